package encoding

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Puts a phone number in the form the backend takes (E.164, e.g. "+46701234567"). Numbers
 * without a country prefix are read as Swedish, the country every enrolment request names.
 */
class HttpEncoder {

    /**
     * Null for an empty or unreadable number.
     */
    fun encode(phone: String): String? {
        if (phone.isEmpty()) return null
        val util = PhoneNumberUtil.getInstance()
        return try {
            util.format(util.parse(phone, "SE"), PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e: NumberParseException) {
            null
        }
    }
}
