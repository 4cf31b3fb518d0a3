/*
 * Wraps a one-argument callback so that callers can fire it with Boolean.TRUE through trigger(),
 * without passing a value themselves.
 */
package app.delegates;

import kotlin.jvm.functions.Function1;

public final class ActionTrigger {
	public final Function1 callback;

	public ActionTrigger(Function1 callback) {
		this.callback = callback;
	}

	public final void trigger() {
		Boolean value = Boolean.TRUE;
		callback.invoke(value);
	}
}
