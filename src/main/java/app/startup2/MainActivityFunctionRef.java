package app.startup2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import se.st1.st1mobility.MainActivity;

/**
 * Reference to the activity's system bar callback: called with the dark mode flag, it restyles the
 * status bar through MainActivity.updateSystemBars.
 */
public final class MainActivityFunctionRef extends FunctionReferenceImpl implements Function1 {
    public MainActivityFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object isDarkMode) {
        MainActivity.Companion.updateSystemBars((MainActivity) this.receiver, (Boolean) isDarkMode);
        return Unit.INSTANCE;
    }
}
