package app.ui.compose4

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl

class StateValueReference(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    extra: Int
) : PropertyReference0Impl(receiver, owner, name, signature, extra) {

    override fun get(): Any? {
        // The value is read from the receiver on every call rather than captured once. The
        // receiver must be a State, otherwise the cast throws.
        return (receiver as State<*>).value
    }
}
