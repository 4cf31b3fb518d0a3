package app.startup2

import kotlin.jvm.internal.FunctionReferenceImpl
import se.st1.st1mobility.MainActivity

/**
 * Reference to the activity's system bar callback: called with the dark mode flag, it restyles the
 * status bar through MainActivity.updateSystemBars.
 */
class MainActivityFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Boolean) -> Unit {

    override fun invoke(isDarkMode: Boolean) {
        MainActivity.updateSystemBars(receiver as MainActivity, isDarkMode)
    }
}
