package app.dispatch

/** Reads [source]'s current value: the block a snapshotFlow reruns when that state changes. */
class FlowSourceReader(private val source: FlowSource, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = source.value
}
