/*
 * Wraps a DataStore and offers one read: loadDeletedAccounts returns the first value of the
 * store's data flow, suspending until one is available.
 */
package app.refuel2;

import androidx.datastore.core.DataStore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;

public final class SettingsStore {
    public final DataStore dataStore;

    public SettingsStore(DataStore loginApi, int n) {
        if (n != 1) {
            Intrinsics.checkNotNullParameter(loginApi, "dataStore");
            this.dataStore = loginApi;
        } else {
            Intrinsics.checkNotNullParameter(loginApi, "dataStore");
            this.dataStore = loginApi;
        }
    }

    /** The stored record of deleted accounts (a suspend call for Kotlin callers). */
    public final Object loadDeletedAccounts(Continuation continuation) {
        // FlowKt.first takes one emission and then stops collecting, so later changes to the store
        // are not seen by this call.
        return FlowKt.first(this.dataStore.getData(), continuation);
    }
}
