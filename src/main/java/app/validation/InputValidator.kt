package app.validation

/** Decides whether a text field accepts the text it would hold after a change. */
fun interface InputValidator {
    fun isValid(text: String): Boolean
}
