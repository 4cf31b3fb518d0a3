package se.st1.st1mobility.feature.fueling.data.model

import f6.c_2
import kotlinx.serialization.Serializable

/**
 * Wire key "state" maps to fuelingState; the other keys match their property names. Dates stay raw
 * strings and amounts are Float, so parsing and rounding fall to callers. A null in any
 * non-nullable field fails decoding.
 */
@Serializable data class FuelingStatusResponse(
    @c_2("id") val id: String,
    @c_2("st1UserId") val st1UserId: String,
    @c_2("st1CustomerNumber") val st1CustomerNumber: String,
    @c_2("countryCode") val countryCode: String,
    @c_2("siteId") val siteId: String,
    @c_2("dispenserId") val dispenserId: String,
    @c_2("odometerReading") val odometerReading: Int?,
    @c_2("discountType") val discountType: String?,
    @c_2("discountAmount") val discountAmount: Float?,
    @c_2("state") val fuelingState: FuelingState,
    @c_2("transactionId") val transactionId: String?,
    @c_2("paymentMethodType") val paymentMethodType: String?,
    @c_2("paymentMethodId") val paymentMethodId: String?,
    @c_2("preauthorizedPaymentAmount") val preauthorizedPaymentAmount: Float?,
    @c_2("chargedPaymentAmount") val chargedPaymentAmount: Float?,
    @c_2("orderId") val orderId: String?,
    @c_2("dateCreated") val dateCreated: String?,
    @c_2("dateUpdated") val dateUpdated: String?,
    @c_2("dateFuelingCompleted") val dateFuelingCompleted: String?,
)
