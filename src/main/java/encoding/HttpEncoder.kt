package encoding

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Puts the phone number of a sign-up into the form the backend takes: E.164, e.g. "070 123 45 67"
 * becomes "+46701234567" (numbers without a country code are read as Swedish). An empty or
 * unreadable number gives null.
 */
class HttpEncoder {

    fun encode(phone: String): String? {
        return try {
            val util = PhoneNumberUtil.getInstance()
            util.format(util.parse(phone, "SE"), PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e: NumberParseException) {
            null
        }
    }
}
