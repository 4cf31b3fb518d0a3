package app.payment.card.datastore

import androidx.datastore.core.Serializer
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.InputStream
import java.io.OutputStream
import se.st1.st1mobility.feature.payment.data.model.Receipt

/** Stores the list of tickets (receipts of paid fuelings) as JSON text and falls back to an empty list when decoding fails. */
object TicketDataStoreSerializer : Serializer<List<Receipt>> {

  private val type = object : TypeToken<List<Receipt>>() {}.type

  override val defaultValue: List<Receipt> = emptyList()

  override suspend fun readFrom(input: InputStream): List<Receipt> =
      try {
        Gson().fromJson<List<Receipt>>(input.readBytes().toString(Charsets.UTF_8), type) ?: defaultValue
      } catch (e: JsonParseException) {
        e.printStackTrace()
        defaultValue
      }

  override suspend fun writeTo(t: List<Receipt>, output: OutputStream) {
    output.write(Gson().toJson(t, type).encodeToByteArray())
  }
}
