package app.actions

/**
 * One click that runs two callbacks in the order they were given: kind 3 runs the plain callback
 * [first] and then the event callback [second]; kind 4 runs the event callback [first] and then
 * the plain callback [second]. The event callback gets no value (null).
 */
class CombinedAction(private val first: Any, private val second: Any, private val kind: Int) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 3) {
            (first as () -> Unit)()
            (second as (Any?) -> Unit)(null)
        } else {
            (first as (Any?) -> Unit)(null)
            (second as () -> Unit)()
        }
    }
}
