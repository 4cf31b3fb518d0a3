/*
 * Hands callers the one serializer instance for UserSettings, which JSON encoding and decoding
 * use.
 */
package app.datastore;

import kotlinx.serialization.KSerializer;

public final class UserSettingsCompanion {
    public KSerializer serializer() {
        return UserSettingsSerializer.INSTANCE;
    }
}
