package app.permission

/** Asks the screen to check its permissions again. */
object CheckPermission

/** Whether the permission asked for is granted. */
class PermissionResult(val granted: Boolean)
