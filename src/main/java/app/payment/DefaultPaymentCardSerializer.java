/*
 * Converts DefaultPaymentCard to and from a structure with the single optional element
 * paymentCardId. Decoding collects the element into a local and a bitmask, then lets the bitmask
 * constructor fill in defaults. Encoding skips an empty id unless the format asks for defaults.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DefaultPaymentCardSerializer implements GeneratedSerializer {
    public static final DefaultPaymentCardSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        DefaultPaymentCardSerializer defaultPaymentCardSerializer = new DefaultPaymentCardSerializer();
        INSTANCE = defaultPaymentCardSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("se.st1.st1mobility.feature.payment.data.datastore.DefaultPaymentCard", defaultPaymentCardSerializer, 1);
        // Marked optional, so input without paymentCardId decodes instead of failing for a missing
        // field.
        pluginGeneratedSerialDescriptor.addElement("paymentCardId", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public KSerializer[] childSerializers() {
        // Matches the descriptor's single element at index 0, a String.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(serialDesc);
        String paymentCardId = null;
        int bitMask = 0;
        int n;
        int reading = 1;
        while (reading != 0) {
            // Returns the index of the next element present in the input, or -1 once the structure
            // is exhausted, which ends the loop.
            n = dec.decodeElementIndex(serialDesc);
            if (n != -1) {
                if (n == 0) {
                    paymentCardId = dec.decodeStringElement(serialDesc, 0);
                    // Records that index 0 was seen; a repeated key overwrites the id and sets the
                    // same bit again.
                    bitMask |= 1;
                    continue;
                }
                // Any index other than 0 is outside the one-element descriptor and aborts
                // decoding.
                throw new UnknownFieldException(n);
            }
            reading = 0;
        }
        dec.endStructure(serialDesc);
        return new DefaultPaymentCard(bitMask, paymentCardId);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        DefaultPaymentCard defaultPaymentCard = (DefaultPaymentCard)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(defaultPaymentCard, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder comp0 = encoder.beginStructure(serialDesc);
        // Json.Default does not encode defaults, so a card with id "" is written as {} and one
        // with id "7" as {"paymentCardId":"7"}; both decode back to equal cards.
        if (comp0.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(defaultPaymentCard.paymentCardId, "")) {
            comp0.encodeStringElement(serialDesc, 0, defaultPaymentCard.paymentCardId);
        }
        comp0.endStructure(serialDesc);
    }
}
