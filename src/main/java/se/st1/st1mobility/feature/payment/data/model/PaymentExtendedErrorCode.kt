/*
 * Extended payment error codes: Gson matches the hyphenated JSON strings, while each constant also
 * carries a separate numeric value that Gson does not use when mapping.
 */
package se.st1.st1mobility.feature.payment.data.model

import com.google.gson.annotations.SerializedName

enum class PaymentExtendedErrorCode(val value: Int) {

    @SerializedName("try-again")
    TRY_AGAIN(5001),

    @SerializedName("contact-card-issuer")
    CONTACT_CARD_ISSUER(5002),

    @SerializedName("soft-decline")
    SOFT_DECLINE(5003),

    @SerializedName("internal-service-error")
    INTERNAL_SERVICE_ERROR(5004);

}
