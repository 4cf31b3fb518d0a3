@file:JvmName("AppDataStores")

package app.startup2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import app.datastore.DeletedAccounts
import app.datastore.DeletedAccountsFileSerializer
import app.datastore.RegistrationInfo
import app.datastore.RegistrationInfoFileSerializer
import app.datastore.UserSettings
import app.datastore.UserSettingsFileSerializer

/*
 * The data stores the view-model component reads besides the application component's: one
 * instance per file for the whole process, as a data store must be.
 */

@Suppress("UNCHECKED_CAST")
val Context.registrationInfoStore: DataStore<RegistrationInfo> by dataStore(
    "registration_info.json",
    RegistrationInfoFileSerializer.INSTANCE as Serializer<RegistrationInfo>
)

@Suppress("UNCHECKED_CAST")
val Context.userSettingsStore: DataStore<UserSettings> by dataStore(
    "user_settings.json",
    UserSettingsFileSerializer.INSTANCE as Serializer<UserSettings>
)

@Suppress("UNCHECKED_CAST")
val Context.deletedAccountsStore: DataStore<DeletedAccounts> by dataStore(
    "deleted_accounts.json",
    DeletedAccountsFileSerializer.INSTANCE as Serializer<DeletedAccounts>
)
