package se.st1.st1mobility.core.network.serializer

import android.util.Log
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException
import java.util.Date

class DateDeserializer : JsonDeserializer<Date> {

    /**
     * Reads an ISO-8601 date-time with an offset or Z (2024-05-01T10:15:30Z), or a plain date
     * (2024-05-01, taken at midnight UTC). Anything else is logged and read as null.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        val text = json?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        return try {
            Date.from(OffsetDateTime.parse(text).toInstant())
        } catch (e: DateTimeParseException) {
            try {
                Date.from(LocalDate.parse(text).atStartOfDay().toInstant(ZoneOffset.UTC))
            } catch (e2: DateTimeParseException) {
                Log.e(TAG, "Unparseable date: $text", e2)
                null
            }
        }
    }

    companion object {

        // Simple class name, empty when it cannot be resolved
        @JvmField
        val TAG = DateDeserializer::class.simpleName ?: ""
    }
}
