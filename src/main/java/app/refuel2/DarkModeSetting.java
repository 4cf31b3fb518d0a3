/*
 * Reads and writes one preference in a DataStore, with the key name chosen by kind when the object
 * is built. queue maps the store's data flow through MappedFlow, using mode 2 for kind 0 and mode
 * 3 for every other kind. saveValue either clears the whole store or writes the string through
 * SavePreferenceAction. When the edit suspends it hands the suspension marker back to the caller,
 * and otherwise it returns Unit.
 */
package app.refuel2;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;

import app.ui.layout.MappedFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class DarkModeSetting {
    public final int kind;
    public final DataStore dataStore;
    public final Preferences.Key key;

    public DarkModeSetting(DataStore loginApi, int n) {
        this.kind = n;
        // Kinds 1 and 2 use "last_valid_amount" and every other kind, 0 and 3 included, uses
        // "dark_mode"; every branch requires a non-null store.
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    Intrinsics.checkNotNullParameter(loginApi, "dataStore");
                    this.dataStore = loginApi;
                    this.key = new Preferences.Key("dark_mode");
                } else {
                    Intrinsics.checkNotNullParameter(loginApi, "dataStore");
                    this.dataStore = loginApi;
                    this.key = new Preferences.Key("dark_mode");
                }
            } else {
                Intrinsics.checkNotNullParameter(loginApi, "dataStore");
                this.dataStore = loginApi;
                this.key = new Preferences.Key("last_valid_amount");
            }
        } else {
            Intrinsics.checkNotNullParameter(loginApi, "dataStore");
            this.dataStore = loginApi;
            this.key = new Preferences.Key("last_valid_amount");
        }
    }

    public final MappedFlow queue() {
        int n = this.kind;
        DataStore loginApi = this.dataStore;
        // Only kind 0 gets mode 2, so kind 1, for example, falls through to default and gets mode
        // 3 even though its key differs from kind 3's.
        switch (n) {
            case 0: {
                Flow data = loginApi.getData();
                return new MappedFlow(data, this, 2);
            }
            default: {
                Flow data = loginApi.getData();
                return new MappedFlow(data, this, 3);
            }
        }
    }

    // A null value clears the stored preferences, any other value is saved under the key.
    public final Object saveValue(String object, Continuation object2) {
        Unit unit = Unit.INSTANCE;
        DataStore loginApi = this.dataStore;
        if (object == null) {
            // clear empties every entry in the store, not only this object's key.
            Object edited = PreferencesKt.edit(loginApi, new ClearPreferencesAction(2, null), object2);
            // COROUTINE_SUSPENDED is passed straight back so that the caller suspends; any
            // completed edit result is replaced by Unit.
            if (edited == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return edited;
            }
            return unit;
        }
        Object edited = PreferencesKt.edit(loginApi, new SavePreferenceAction(this, object, null), object2);
        if (edited == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return edited;
        }
        return unit;
    }
}
