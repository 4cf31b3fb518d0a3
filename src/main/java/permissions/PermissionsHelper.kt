package permissions

/**
 * The location-permission helper of the station map. Location is not rebuilt here (see
 * LocationTracker), so it holds nothing.
 */
class PermissionsHelper
