package app.data

import androidx.datastore.core.DataStore
import app.datastore.RegistrationInfo
import kotlinx.coroutines.flow.first

/**
 * The car wash view model's [SuspendDataSource]: the account is active for a car wash purchase when
 * the stored registration holds a phone number (without one the no-phone dialog shows).
 */
class RegisteredPhoneSource(private val registrationStore: DataStore<RegistrationInfo>) : SuspendDataSource {
    override suspend fun isActive(): Boolean = registrationStore.data.first().phone.isNotEmpty()
}
