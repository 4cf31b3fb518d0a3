/*
 * Card payment methods named by their brand strings in JSON, plus a helper that builds a display
 * form of the name.
 */
package se.st1.st1mobility.feature.payment.data.model

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import com.google.gson.annotations.SerializedName

enum class PaymentMethod(val value: String) {

    @SerializedName("MasterCard")
    MASTERCARD("MasterCard"),

    @SerializedName("Visa")
    VISA("Visa");
}

/**
 * Returns a capitalized string representation of the [PaymentMethod].
 */
fun PaymentMethod.capitalize(): String? {
    // Lowercases the value and then capitalizes it with the current locale, so the value
    // "MasterCard" becomes "Mastercard".
    return value?.lowercase()?.capitalize(Locale.current)
}
