package se.st1.st1mobility.feature.fueling.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each value equals ordinal + 4001, and the values run from 4001 to 4043 with no gaps or repeats.
 * For example, REGISTER_PAYMENT_FAILED has ordinal 0 and value 4001, and CARD_NOT_WHITELISTED has
 * ordinal 42 and value 4043. An entry appended at the end keeps this pattern only if it takes
 * 4044. Annotation names are not always the constant name in kebab case:
 * LISTEN_FUELING_STATUS_FAILED is "listening-fueling-status-failed", SITES_QUERY_FAILED is
 * "site-query-failed" and UNKNOWN_CODE_SYSTEM_ENCOUNTERED is "unknown-code-system".
 */
enum class FuelingExtendedErrorCode(val value: Int) {
    /**
     * Register payment failed.
     */
    @SerializedName("register-payment-failed")
    REGISTER_PAYMENT_FAILED(4001),

    /**
     * Pre-authorization payment failed.
     */
    @SerializedName("preauthorize-payment-failed")
    PREAUTHORIZE_PAYMENT_FAILED(4002),

    /**
     * Dispenser is invalid.
     */
    @SerializedName("invalid-dispenser-state")
    INVALID_DISPENSER_STATE(4003),

    /**
     * Initialize purchase failed.
     */
    @SerializedName("initialize-purchase-failed")
    INITIALIZE_PURCHASE_FAILED(4004),

    /**
     * Authorization of the dispenser failed.
     */
    @SerializedName("authorize-dispenser-failed")
    AUTHORIZE_DISPENSER_FAILED(4005),

    /**
     * Pre-authorization of the purchase failed.
     */
    @SerializedName("preauthorize-purchase-failed")
    PREAUTHORIZE_PURCHASE_FAILED(4006),

    /**
     * A pre-authorization conflict occurred.
     */
    @SerializedName("preauthorization-conflict")
    PREAUTHORIZATION_CONFLICT(4007),

    /**
     * No allowed grades found.
     */
    @SerializedName("no-allowed-grades-found")
    NO_ALLOWED_GRADES_FOUND(4008),

    /**
     * No nearby site was found.
     */
    @SerializedName("nearby-site-not-found")
    NEARBY_SITE_NOT_FOUND(4009),

    /**
     * Aborting the purchase failed.
     */
    @SerializedName("abort-purchase-failed")
    ABORT_PURCHASE_FAILED(4010),

    /**
     * Site was not found.
     */
    @SerializedName("site-not-found")
    SITE_NOT_FOUND(4011),

    /**
     * Payment cancellation failed.
     */
    @SerializedName("payment-cancellation-failed")
    PAYMENT_CANCELLATION_FAILED(4012),

    /**
     * Fueling cancellation failed.
     */
    @SerializedName("fueling-cancel-failed")
    FUELING_CANCEL_FAILED(4013),

    /**
     * Could not resolve allowed grades.
     */
    @SerializedName("resolve-allowed-grades-failed")
    RESOLVE_ALLOWED_GRADES_FAILED(4014),

    /**
     * A generic error occurred while working with the database
     */
    @SerializedName("generic-database-error")
    GENERIC_DATABASE_ERROR(4015),

    /**
     * Dispenser status request failed.
     */
    @SerializedName("get-dispenser-status-failed")
    GET_DISPENSER_STATUS_FAILED(4016),

    /**
     * Getting pay points failed.
     */
    @SerializedName("get-paypoints-failed")
    GET_PAYPOINTS_FAILED(4017),

    /**
     * Something went wrong with GVR integration.
     */
    @SerializedName("generic-gvr-error")
    GENERIC_GVR_ERROR(4018),

    /**
     * Fueling status could not be listened on to.
     */
    @SerializedName("listening-fueling-status-failed")
    LISTEN_FUELING_STATUS_FAILED(4019),

    /**
     * Contact was not found.
     */
    @SerializedName("contact-not-found")
    CONTACT_NOT_FOUND(4020),

    /**
     * Payment method info was not found.
     */
    @SerializedName("payment-method-info-not-found")
    PAYMENT_METHOD_INFO_NOT_FOUND(4021),

    /**
     * Transaction info was not found.
     */
    @SerializedName("transaction-info-not-found")
    TRANSACTION_INFO_NOT_FOUND(4022),

    /**
     * Site query failed.
     */
    @SerializedName("site-query-failed")
    SITES_QUERY_FAILED(4023),

    /**
     * Payment data was missing after an Apple Pay payment.
     */
    @SerializedName("apple-pay-missing-payment-data")
    APPLE_PAY_MISSING_PAYMENT_DATA(4024),

    /**
     * Fueling process was not found.
     */
    @SerializedName("fueling-process-not-found")
    FUELING_PROCESS_NOT_FOUND(4025),

    /**
     * Fueling could not be completed.
     */
    @SerializedName("fueling-completion-failed")
    FUELING_COMPLETION_FAILED(4026),

    /**
     * Payment could not be completed.
     */
    @SerializedName("payment-completion-failed")
    PAYMENT_COMPLETION_FAILED(4027),

    /**
     * Unknown code system encountered
     */
    @SerializedName("unknown-code-system")
    UNKNOWN_CODE_SYSTEM_ENCOUNTERED(4028),

    /**
     * Unable to end fueling process.
     */
    @SerializedName("failed-to-end-fueling")
    FAILED_TO_END_FUELING(4029),

    /**
     * Unable to finalize fueling process.
     */
    @SerializedName("failed-to-finalize-fueling")
    FAILED_TO_FINALIZE_FUELING(4030),

    /**
     * Unable to resolve nozzles.
     */
    @SerializedName("failed-to-resolve-nozzles")
    FAILED_TO_RESOLVE_NOZZLES(4031),

    /**
     * Unable to start fueling process.
     */
    @SerializedName("fueling-start-failed")
    FUELING_START_FAILED(4032),

    /**
     * Tokheim callback failed.
     */
    @SerializedName("tokheim-callback-failed")
    TOKHEIM_CALLBACK_FAILED(4033),

    /**
     * Could not add product.
     */
    @SerializedName("failed-to-add-product")
    FAILED_TO_ADD_PRODUCT(4034),

    /**
     * Inserting an entry here instead of at the end would shift the ordinal of every later entry,
     * while their values stay fixed.
     */
    @SerializedName("failed-to-cancel-quote")
    FAILED_TO_CANCEL_QUOTE(4035),

    @SerializedName("failed-to-close-quote")
    FAILED_TO_CLOSE_QUOTE(4036),

    @SerializedName("payment-capture-failed")
    PAYMENT_CAPTURE_FAILED(4037),

    /**
     * The annotation name drops "payment" and "selected" from the constant name, so search for
     * "unknown-method-type" when tracing this code.
     */
    @SerializedName("unknown-method-type")
    UNKNOWN_PAYMENT_METHOD_TYPE_SELECTED(4038),

    @SerializedName("dw-message-export-failed")
    DW_MESSAGE_EXPORT_FAILED(4039),

    @SerializedName("invalid-country-code")
    INVALID_COUNTRY_CODE(4040),

    @SerializedName("unknown-discount-type")
    UNKNOWN_DISCOUNT_TYPE(4041),

    @SerializedName("preauthorization-limit-exceeded")
    PREAUTHORIZATION_LIMIT_EXCEEDED(4042),

    @SerializedName("card-not-whitelisted")
    CARD_NOT_WHITELISTED(4043),
}
