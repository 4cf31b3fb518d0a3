package app.payment

import androidx.datastore.core.Serializer
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.InputStream
import java.io.OutputStream
import se.st1.st1mobility.feature.payment.data.model.PaymentCard

/** Stores the list of payment cards as JSON text and falls back to an empty list when decoding fails. */
object PaymentCardDataStoreSerializer : Serializer<List<PaymentCard>> {

  private val type = object : TypeToken<List<PaymentCard>>() {}.type

  override val defaultValue: List<PaymentCard> = emptyList()

  override suspend fun readFrom(input: InputStream): List<PaymentCard> =
      try {
        Gson().fromJson<List<PaymentCard>>(input.readBytes().toString(Charsets.UTF_8), type) ?: defaultValue
      } catch (e: JsonParseException) {
        e.printStackTrace()
        defaultValue
      }

  override suspend fun writeTo(t: List<PaymentCard>, output: OutputStream) {
    output.write(Gson().toJson(t, type).encodeToByteArray())
  }
}
