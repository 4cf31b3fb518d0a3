/*
 * Singleton encoder that passes a Rollout's rolloutId and then its variantId to context.d, each
 * with the descriptor of the same name.
 */
package app.encoders;

import java.io.IOException;

public final class RolloutIdEncoder implements I5.d_2 {
    public static final RolloutIdEncoder instance = new RolloutIdEncoder();
    public static final I5.c_2 rolloutIdDescriptor = I5.c_2.b("rolloutId");
    public static final I5.c_2 variantIdDescriptor = I5.c_2.b("variantId");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // The value must be a RolloutData, since both fields are read through that cast.
        Rollout rollout = (Rollout) obj;
        I5.e_2 context = (I5.e_2) obj2;
        context.d(rolloutIdDescriptor, ((RolloutData) rollout).rolloutId);
        context.d(variantIdDescriptor, ((RolloutData) rollout).variantId);
    }
}
