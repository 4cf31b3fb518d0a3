package se.st1.st1mobility.feature.payment.data.model

/**
 * Supported payment languages that are accepted by the payment terminal.
 */
enum class PaymentTerminalLanguage(val tag: String) {
    DANISH("da_DK"),
    DUTCH("nl_NL"),
    ENGLISH("en_GB"),
    ESTONIAN("et_EE"),
    FINNISH("fi_FI"),
    FRENCH("fr_FR"),
    GERMAN("de_DE"),
    ITALIAN("it_IT"),
    LATVIAN("lv_LV"),
    LITHUANIAN("lt_LT"),
    NORWEGIAN("no_NO"),
    POLISH("pl_PL"),
    PORTUGUESE("pt_PT"),
    RUSSIAN("ru_RU"),
    SPANISH("es_ES"),
    SWEDISH("sv_SE");
}
