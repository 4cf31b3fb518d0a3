/*
 * Theme choices DARK, LIGHT or PHONESETTING, held as a plain enum.
 */
package se.st1.st1mobility.core.data.model.theme

enum class CustomAppTheme {
    DARK,
    LIGHT,
    PHONESETTING
}
