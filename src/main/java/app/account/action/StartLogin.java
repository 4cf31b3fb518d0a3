/*
 * Login action carrying an Android Context; equality, hash and string form all delegate to that
 * context, so two StartLogin actions match only when their contexts are equal by the context's own
 * equals.
 */
package app.account.action;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class StartLogin extends LoginAction {
    public final Context context;

    public StartLogin(Context context) {
        super();
        // A null context fails here, so hashCode and toString need no null handling.
        Intrinsics.checkNotNull(context, "context");
        this.context = context;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartLogin)) {
            return false;
        }
        StartLogin startLogin = (StartLogin) other;
        if (!Intrinsics.areEqual(this.context, startLogin.context)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.context.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "StartLogin(context=" + this.context + ")";
    }
}
