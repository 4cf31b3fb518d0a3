package se.st1.st1mobility.feature.fueling.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each constructor string matches its annotation name exactly, in lower case with hyphens, and
 * getState returns it. Change both together so they stay equal.
 */
enum class FuelingState(private val state: String) {
    /**
     * Awaiting authorization.
     */
    @SerializedName("awaiting-authorization")
    AWAITING_AUTHORIZATION("awaiting-authorization"),

    /**
     * Awaiting payment cancellation.
     */
    @SerializedName("awaiting-payment-cancellation")
    AWAITING_PAYMENT_CANCELLATION("awaiting-payment-cancellation"),

    /**
     * Awaiting payment capture.
     */
    @SerializedName("awaiting-payment-capture")
    AWAITING_PAYMENT_CAPTURE("awaiting-payment-capture"),

    /**
     * The dispenser has been initialized.
     */
    @SerializedName("dispenser-initialized")
    DISPENSER_INITIALIZED("dispenser-initialized"),

    /**
     * The dispenser has been authorized.
     */
    @SerializedName("dispenser-authorized")
    DISPENSER_AUTHORIZED("dispenser-authorized"),

    /**
     * Fueling has started.
     */
    @SerializedName("fueling-started")
    FUELING_STARTED("fueling-started"),

    /**
     * Fueling has ended.
     */
    @SerializedName("fueling-ended")
    FUELING_ENDED("fueling-ended"),

    /**
     * Payment has been authorized.
     */
    @SerializedName("payment-authorized")
    PAYMENT_AUTHORIZED("payment-authorized"),

    /**
     * Payment has been canceled.
     */
    @SerializedName("payment-canceled")
    PAYMENT_CANCELED("payment-canceled"),

    /**
     * Payment has been captured.
     */
    @SerializedName("payment-captured")
    PAYMENT_CAPTURED("payment-captured"),

    /**
     * Payment has been registered.
     */
    @SerializedName("payment-registered")
    PAYMENT_REGISTERED("payment-registered");

    fun getState(): String {
        return state
    }

    /**
     * It is empty, but it lets extension functions be declared on FuelingState.Companion, and
     * removing it breaks any such extension.
     */
    companion object
}
