package app.refuel2;

public final class SettingsStore {
    public final C1.j_2 dataStore;

    public SettingsStore(C1.j_2 loginApi, int n) {
        // Both branches are the same; n is neither used nor stored.
        if (n != 1) {
            o7.b_2.z(loginApi, "dataStore");
            this.dataStore = loginApi;
        } else {
            o7.b_2.z(loginApi, "dataStore");
            this.dataStore = loginApi;
        }
    }
}
