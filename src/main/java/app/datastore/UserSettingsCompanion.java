package app.datastore;

import serialization.KSerializer;

public final class UserSettingsCompanion {
    public KSerializer serializer() {
        return UserSettingsSerializer.INSTANCE;
    }
}
