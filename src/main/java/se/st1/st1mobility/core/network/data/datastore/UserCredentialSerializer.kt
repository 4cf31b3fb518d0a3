/*
 * DataStore persists the stored session through this object: readFrom loads the file and writeTo
 * saves it. A file that cannot be decoded yields defaultValue, so callers see empty tokens, which
 * means no session.
 */
package se.st1.st1mobility.core.network.data.datastore

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Reads and writes UserCredential as UTF-8 JSON; unparseable content gives the empty credential.
 */
object UserCredentialSerializer : Serializer<UserCredential> {

    override val defaultValue: UserCredential = UserCredential()

    override suspend fun readFrom(input: InputStream): UserCredential {
        return try {
            // Keys missing from the file take the class defaults, which are empty strings. Only
            // SerializationException falls back to the default; any other failure reaches
            // DataStore.
            Json.decodeFromString(UserCredential.serializer(), input.readBytes().decodeToString())
        } catch (exception: SerializationException) {
            exception.printStackTrace()
            defaultValue
        }
    }

    override suspend fun writeTo(t: UserCredential, output: OutputStream) {
        output.write(Json.encodeToString(UserCredential.serializer(), t).encodeToByteArray())
    }
}
