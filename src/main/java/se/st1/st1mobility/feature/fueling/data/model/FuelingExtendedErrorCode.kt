package se.st1.st1mobility.feature.fueling.data.model

import localization.LocalizedName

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
    @LocalizedName("register-payment-failed")
    REGISTER_PAYMENT_FAILED(4001),

    /**
     * Pre-authorization payment failed.
     */
    @LocalizedName("preauthorize-payment-failed")
    PREAUTHORIZE_PAYMENT_FAILED(4002),

    /**
     * Dispenser is invalid.
     */
    @LocalizedName("invalid-dispenser-state")
    INVALID_DISPENSER_STATE(4003),

    /**
     * Initialize purchase failed.
     */
    @LocalizedName("initialize-purchase-failed")
    INITIALIZE_PURCHASE_FAILED(4004),

    /**
     * Authorization of the dispenser failed.
     */
    @LocalizedName("authorize-dispenser-failed")
    AUTHORIZE_DISPENSER_FAILED(4005),

    /**
     * Pre-authorization of the purchase failed.
     */
    @LocalizedName("preauthorize-purchase-failed")
    PREAUTHORIZE_PURCHASE_FAILED(4006),

    /**
     * A pre-authorization conflict occurred.
     */
    @LocalizedName("preauthorization-conflict")
    PREAUTHORIZATION_CONFLICT(4007),

    /**
     * No allowed grades found.
     */
    @LocalizedName("no-allowed-grades-found")
    NO_ALLOWED_GRADES_FOUND(4008),

    /**
     * No nearby site was found.
     */
    @LocalizedName("nearby-site-not-found")
    NEARBY_SITE_NOT_FOUND(4009),

    /**
     * Aborting the purchase failed.
     */
    @LocalizedName("abort-purchase-failed")
    ABORT_PURCHASE_FAILED(4010),

    /**
     * Site was not found.
     */
    @LocalizedName("site-not-found")
    SITE_NOT_FOUND(4011),

    /**
     * Payment cancellation failed.
     */
    @LocalizedName("payment-cancellation-failed")
    PAYMENT_CANCELLATION_FAILED(4012),

    /**
     * Fueling cancellation failed.
     */
    @LocalizedName("fueling-cancel-failed")
    FUELING_CANCEL_FAILED(4013),

    /**
     * Could not resolve allowed grades.
     */
    @LocalizedName("resolve-allowed-grades-failed")
    RESOLVE_ALLOWED_GRADES_FAILED(4014),

    /**
     * A generic error occurred while working with the database
     */
    @LocalizedName("generic-database-error")
    GENERIC_DATABASE_ERROR(4015),

    /**
     * Dispenser status request failed.
     */
    @LocalizedName("get-dispenser-status-failed")
    GET_DISPENSER_STATUS_FAILED(4016),

    /**
     * Getting pay points failed.
     */
    @LocalizedName("get-paypoints-failed")
    GET_PAYPOINTS_FAILED(4017),

    /**
     * Something went wrong with GVR integration.
     */
    @LocalizedName("generic-gvr-error")
    GENERIC_GVR_ERROR(4018),

    /**
     * Fueling status could not be listened on to.
     */
    @LocalizedName("listening-fueling-status-failed")
    LISTEN_FUELING_STATUS_FAILED(4019),

    /**
     * Contact was not found.
     */
    @LocalizedName("contact-not-found")
    CONTACT_NOT_FOUND(4020),

    /**
     * Payment method info was not found.
     */
    @LocalizedName("payment-method-info-not-found")
    PAYMENT_METHOD_INFO_NOT_FOUND(4021),

    /**
     * Transaction info was not found.
     */
    @LocalizedName("transaction-info-not-found")
    TRANSACTION_INFO_NOT_FOUND(4022),

    /**
     * Site query failed.
     */
    @LocalizedName("site-query-failed")
    SITES_QUERY_FAILED(4023),

    /**
     * Payment data was missing after an Apple Pay payment.
     */
    @LocalizedName("apple-pay-missing-payment-data")
    APPLE_PAY_MISSING_PAYMENT_DATA(4024),

    /**
     * Fueling process was not found.
     */
    @LocalizedName("fueling-process-not-found")
    FUELING_PROCESS_NOT_FOUND(4025),

    /**
     * Fueling could not be completed.
     */
    @LocalizedName("fueling-completion-failed")
    FUELING_COMPLETION_FAILED(4026),

    /**
     * Payment could not be completed.
     */
    @LocalizedName("payment-completion-failed")
    PAYMENT_COMPLETION_FAILED(4027),

    /**
     * Unknown code system encountered
     */
    @LocalizedName("unknown-code-system")
    UNKNOWN_CODE_SYSTEM_ENCOUNTERED(4028),

    /**
     * Unable to end fueling process.
     */
    @LocalizedName("failed-to-end-fueling")
    FAILED_TO_END_FUELING(4029),

    /**
     * Unable to finalize fueling process.
     */
    @LocalizedName("failed-to-finalize-fueling")
    FAILED_TO_FINALIZE_FUELING(4030),

    /**
     * Unable to resolve nozzles.
     */
    @LocalizedName("failed-to-resolve-nozzles")
    FAILED_TO_RESOLVE_NOZZLES(4031),

    /**
     * Unable to start fueling process.
     */
    @LocalizedName("fueling-start-failed")
    FUELING_START_FAILED(4032),

    /**
     * Tokheim callback failed.
     */
    @LocalizedName("tokheim-callback-failed")
    TOKHEIM_CALLBACK_FAILED(4033),

    /**
     * Could not add product.
     */
    @LocalizedName("failed-to-add-product")
    FAILED_TO_ADD_PRODUCT(4034),

    /**
     * Inserting an entry here instead of at the end would shift the ordinal of every later entry,
     * while their values stay fixed.
     */
    @LocalizedName("failed-to-cancel-quote")
    FAILED_TO_CANCEL_QUOTE(4035),

    @LocalizedName("failed-to-close-quote")
    FAILED_TO_CLOSE_QUOTE(4036),

    @LocalizedName("payment-capture-failed")
    PAYMENT_CAPTURE_FAILED(4037),

    /**
     * The annotation name drops "payment" and "selected" from the constant name, so search for
     * "unknown-method-type" when tracing this code.
     */
    @LocalizedName("unknown-method-type")
    UNKNOWN_PAYMENT_METHOD_TYPE_SELECTED(4038),

    @LocalizedName("dw-message-export-failed")
    DW_MESSAGE_EXPORT_FAILED(4039),

    @LocalizedName("invalid-country-code")
    INVALID_COUNTRY_CODE(4040),

    @LocalizedName("unknown-discount-type")
    UNKNOWN_DISCOUNT_TYPE(4041),

    @LocalizedName("preauthorization-limit-exceeded")
    PREAUTHORIZATION_LIMIT_EXCEEDED(4042),

    @LocalizedName("card-not-whitelisted")
    CARD_NOT_WHITELISTED(4043),
}
