/*
 * Holds the status of one fueling session as read from JSON: who is fueling, at which site and
 * dispenser, the session state, the payment amounts and the timestamps. Gson fills each property
 * from the JSON key named in its @SerializedName.
 */
package se.st1.st1mobility.feature.fueling.data.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Fields typed with ? may be missing or null in the payload. Dates are kept as raw strings. The
 * JSON key "state" fills fuelingState, not a property of the same name.
 */
@Serializable data class FuelingStatusResponse(
    @SerializedName("id") val id: String,
    @SerializedName("st1UserId") val st1UserId: String,
    @SerializedName("st1CustomerNumber") val st1CustomerNumber: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("siteId") val siteId: String,
    @SerializedName("dispenserId") val dispenserId: String,
    @SerializedName("odometerReading") val odometerReading: Int?,
    @SerializedName("discountType") val discountType: String?,
    @SerializedName("discountAmount") val discountAmount: Float?,
    @SerializedName("state") val fuelingState: FuelingState,
    @SerializedName("transactionId") val transactionId: String?,
    @SerializedName("paymentMethodType") val paymentMethodType: String?,
    @SerializedName("paymentMethodId") val paymentMethodId: String?,
    @SerializedName("preauthorizedPaymentAmount") val preauthorizedPaymentAmount: Float?,
    @SerializedName("chargedPaymentAmount") val chargedPaymentAmount: Float?,
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("dateCreated") val dateCreated: String?,
    @SerializedName("dateUpdated") val dateUpdated: String?,
    @SerializedName("dateFuelingCompleted") val dateFuelingCompleted: String?,
)
