/*
 * Persists the access and refresh tokens with their expirations in a DataStore of UserCredential.
 * Writes go through updateData, which applies the transform to the current value and returns the
 * value it stored. Reads take the first emitted snapshot, and observeUserCredentials exposes the
 * live data flow.
 */
package se.st1.st1mobility.core.network.data.repository

import androidx.datastore.core.DataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import se.st1.st1mobility.core.network.data.datastore.UserCredential

class UserCredentialRepository(private val dataStore: DataStore<UserCredential>) {
    suspend fun saveUserCredentials(
        accessToken: String,
        accessTokenExpiration: String,
        refreshToken: String,
        refreshTokenExpiration: String
    ): UserCredential {
        return withContext(Dispatchers.IO) {
            // copy keeps any other fields of the existing UserCredential and replaces only the
            // four token fields.
            val result =
                dataStore.updateData { oldCredentials ->
                    oldCredentials.copy(
                        accessToken = accessToken,
                        accessTokenExpiration = accessTokenExpiration,
                        refreshToken = refreshToken,
                        refreshTokenExpiration = refreshTokenExpiration
                    )
                }
            return@withContext result
        }
    }

    suspend fun deleteUserCredentials(): UserCredential {
        return withContext(Dispatchers.IO) {
            // The lambda ignores the current value and writes all four fields as empty strings,
            // and the blanked credential is returned.
            return@withContext dataStore.updateData {
                UserCredential(
                    accessTokenExpiration = "",
                    accessToken = "",
                    refreshToken = "",
                    refreshTokenExpiration = ""
                )
            }
        }
    }

    suspend fun getUserCredentials(): UserCredential {
        return withContext(Dispatchers.IO) {
            dataStore.data.first()
        }
    }

    fun observeUserCredentials(): Flow<UserCredential> {
        return dataStore.data
    }
}
