/*
 * Exposes the single FuelingStatusSerializer instance through serializer().
 */
package fueling.status;

import kotlinx.serialization.KSerializer;

public final class FuelingStatusCompanion {
    public final KSerializer serializer() {
        return FuelingStatusSerializer.INSTANCE;
    }
}
