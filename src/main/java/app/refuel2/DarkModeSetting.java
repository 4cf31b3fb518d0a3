package app.refuel2;

import app.ui.layout.MappedFlow;

public final class DarkModeSetting {
    public final int kind;
    public final C1.j_2 dataStore;
    public final G1.e_2 key;

    public DarkModeSetting(C1.j_2 loginApi, int n) {
        this.kind = n;
        // Kinds 1 and 2 store under "last_valid_amount"; 3 and any other value, 0 included, use
        // "dark_mode". Every branch requires a non-null dataStore.
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    o7.b_2.z(loginApi, "dataStore");
                    this.dataStore = loginApi;
                    this.key = new G1.e_2("dark_mode");
                } else {
                    o7.b_2.z(loginApi, "dataStore");
                    this.dataStore = loginApi;
                    this.key = new G1.e_2("dark_mode");
                }
            } else {
                o7.b_2.z(loginApi, "dataStore");
                this.dataStore = loginApi;
                this.key = new G1.e_2("last_valid_amount");
            }
        } else {
            o7.b_2.z(loginApi, "dataStore");
            this.dataStore = loginApi;
            this.key = new G1.e_2("last_valid_amount");
        }
    }

    public final MappedFlow createFlow() {
        int n = this.kind;
        C1.j_2 loginApi = this.dataStore;
        // Only kind 0 passes 2; every other kind passes 3. Each call builds a new flow.
        switch (n) {
            case 0: {
                J8.h_2 data = loginApi.b();
                return new MappedFlow(data, this, 2);
            }
            default: {
                J8.h_2 data = loginApi.b();
                return new MappedFlow(data, this, 3);
            }
        }
    }

    // A null value clears the stored preferences, any other value is saved under the key.
    public final Object saveValue(String object, j7.c_2 object2) {
        d7.z_2 unit = d7.z_2.a;
        C1.j_2 loginApi = this.dataStore;
        if (object == null) {
            // The clear action reads no key, so all stored entries go, not just this setting's.
            Object edited = k5.b_2.u(loginApi, new ClearPreferencesAction(2, null), object2);
            // The suspension marker is handed back as is; otherwise the edit's result is dropped
            // and unit returned.
            if (edited == i7.a_2.COROUTINE_SUSPENDED) {
                return edited;
            }
            return unit;
        }
        Object edited = k5.b_2.u(loginApi, new SavePreferenceAction(this, object, null), object2);
        if (edited == i7.a_2.COROUTINE_SUSPENDED) {
            return edited;
        }
        return unit;
    }
}
