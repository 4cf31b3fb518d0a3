package app.dispatch

/** A value backed by Compose state, read inside a snapshot flow (FlowCollectCoroutine). */
interface FlowSource {
    val value: Any?
}
