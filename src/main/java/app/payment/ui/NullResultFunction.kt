package app.payment.ui

/**
 * Content-type function for the card list items; always returns `null`.
 */
internal object NullResultFunction : (Any?) -> Any? {

    /**
     * Every item gets the same null result, so no item is told apart by its type.
     */
    override fun invoke(value: Any?): Any? = null
}
