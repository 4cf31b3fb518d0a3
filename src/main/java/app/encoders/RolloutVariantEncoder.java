/*
 * Singleton encoder that passes a RolloutVariant's four fields to an I5.e_2 context in descriptor
 * order: rollout, parameterKey, parameterValue, templateVersion.
 */
package app.encoders;

import java.io.IOException;

public final class RolloutVariantEncoder implements I5.d_2 {
    public static final RolloutVariantEncoder instance = new RolloutVariantEncoder();
    public static final I5.c_2 rolloutVariantDescriptor = I5.c_2.b("rolloutVariant");
    public static final I5.c_2 parameterKeyDescriptor = I5.c_2.b("parameterKey");
    public static final I5.c_2 parameterValueDescriptor = I5.c_2.b("parameterValue");
    public static final I5.c_2 templateVersionDescriptor = I5.c_2.b("templateVersion");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        RolloutVariant rolloutVariant = (RolloutVariant) obj;
        I5.e_2 context = (I5.e_2) obj2;
        // The nested rollout object itself goes to context.d under the "rolloutVariant"
        // descriptor, not its separate ids.
        context.d(rolloutVariantDescriptor, ((RolloutVariantData) rolloutVariant).rollout);
        context.d(parameterKeyDescriptor, ((RolloutVariantData) rolloutVariant).parameterKey);
        context.d(parameterValueDescriptor, ((RolloutVariantData) rolloutVariant).parameterValue);
        // templateVersion is the only field passed through context.b rather than d.
        context.b(templateVersionDescriptor, ((RolloutVariantData) rolloutVariant).templateVersion);
    }
}
