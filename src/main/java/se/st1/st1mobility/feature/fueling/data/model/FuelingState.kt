package se.st1.st1mobility.feature.fueling.data.model

import localization.LocalizedName

/**
 * Each constructor string matches its annotation name exactly, in lower case with hyphens, and
 * getState returns it. Change both together so they stay equal.
 */
enum class FuelingState(private val state: String) {
    /**
     * Awaiting authorization.
     */
    @LocalizedName("awaiting-authorization")
    AWAITING_AUTHORIZATION("awaiting-authorization"),

    /**
     * Awaiting payment cancellation.
     */
    @LocalizedName("awaiting-payment-cancellation")
    AWAITING_PAYMENT_CANCELLATION("awaiting-payment-cancellation"),

    /**
     * Awaiting payment capture.
     */
    @LocalizedName("awaiting-payment-capture")
    AWAITING_PAYMENT_CAPTURE("awaiting-payment-capture"),

    /**
     * The dispenser has been initialized.
     */
    @LocalizedName("dispenser-initialized")
    DISPENSER_INITIALIZED("dispenser-initialized"),

    /**
     * The dispenser has been authorized.
     */
    @LocalizedName("dispenser-authorized")
    DISPENSER_AUTHORIZED("dispenser-authorized"),

    /**
     * Fueling has started.
     */
    @LocalizedName("fueling-started")
    FUELING_STARTED("fueling-started"),

    /**
     * Fueling has ended.
     */
    @LocalizedName("fueling-ended")
    FUELING_ENDED("fueling-ended"),

    /**
     * Payment has been authorized.
     */
    @LocalizedName("payment-authorized")
    PAYMENT_AUTHORIZED("payment-authorized"),

    /**
     * Payment has been canceled.
     */
    @LocalizedName("payment-canceled")
    PAYMENT_CANCELED("payment-canceled"),

    /**
     * Payment has been captured.
     */
    @LocalizedName("payment-captured")
    PAYMENT_CAPTURED("payment-captured"),

    /**
     * Payment has been registered.
     */
    @LocalizedName("payment-registered")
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
