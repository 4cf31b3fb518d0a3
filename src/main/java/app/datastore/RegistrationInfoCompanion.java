/*
 * Hands callers the one serializer instance for RegistrationInfo, which JSON encoding and decoding
 * use.
 */
package app.datastore;

import kotlinx.serialization.KSerializer;

public final class RegistrationInfoCompanion {
    public KSerializer serializer() {
        return RegistrationInfoSerializer.INSTANCE;
    }
}
