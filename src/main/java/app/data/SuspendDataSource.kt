package app.data

/**
 * The car wash view model's source: whether the user's account is active for a car wash purchase.
 * CarWashViewModel asks it once when it starts; an inactive account gets the no-phone dialog.
 */
interface SuspendDataSource {
    suspend fun isActive(): Boolean
}
