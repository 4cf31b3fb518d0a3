package handler

/**
 * The type of ScreensKt's shared handler field. Nothing in the tree sets or reads the field, so the
 * type has no members.
 */
class SharedHandler
