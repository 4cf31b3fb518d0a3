package app.delegates

import androidx.compose.runtime.ProvidableCompositionLocal

/** The EventForwarder in effect (CommonStyles.primaryStyle); reading it unprovided throws. */
@Suppress("UNCHECKED_CAST")
val LocalEventForwarder: ProvidableCompositionLocal<EventForwarder> =
    CommonStyles.primaryStyle as ProvidableCompositionLocal<EventForwarder>
