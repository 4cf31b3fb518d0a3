package app.marketing.ui

/** Size of a station action button's round icon box, in dp. */
enum class ButtonSize(@get:JvmName("getValue") val value: Float) {
    DEFAULT(64f),
    LARGE(80f),
}
