/*
 * Converts PaymentCardName to and from a structure with two optional string elements:
 * paymentCardId at index 0 and paymentCardName at index 1. Decoding reads the elements in whatever
 * order the input gives them and records each index it sees as a bit. It then passes the mask to
 * PaymentCardName's bitmask constructor, so absent fields become empty strings. Encoding writes
 * each field unless the field is empty and the format skips defaults.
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

public final class PaymentCardNameSerializer implements GeneratedSerializer {
    public static final PaymentCardNameSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PaymentCardNameSerializer paymentCardNameSerializer = new PaymentCardNameSerializer();
        INSTANCE = paymentCardNameSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("se.st1.st1mobility.feature.payment.data.datastore.PaymentCardName", paymentCardNameSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("paymentCardId", true);
        // The order of elements here fixes the indices used by decodeElementIndex, the switch
        // below and the mask bits, so reordering them means changing all three together.
        pluginGeneratedSerialDescriptor.addElement("paymentCardName", true);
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
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One String serializer for each element, in descriptor order.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(serialDesc);
        String paymentCardId = null;
        String paymentCardName = null;
        int bitMask = 0;
        int n;
        int reading = 1;
        while (reading != 0) {
            // Yields 0 or 1 for a key that is present, and -1 when no elements remain.
            n = dec.decodeElementIndex(serialDesc);
            switch (n) {
                case -1:
                    // Clearing the flag is what leaves the loop; break on its own exits only the
                    // switch.
                    reading = 0;
                    break;
                case 0:
                    paymentCardId = dec.decodeStringElement(serialDesc, 0);
                    bitMask |= 1;
                    break;
                case 1:
                    paymentCardName = dec.decodeStringElement(serialDesc, 1);
                    bitMask |= 2;
                    break;
                default:
                    // Indices beyond the two declared elements abort decoding.
                    throw new UnknownFieldException(n);
            }
        }
        dec.endStructure(serialDesc);
        // Input {"paymentCardName":"Work"} sets only bit 2, so the mask is 2, giving id "" and
        // name "Work".
        return new PaymentCardName(bitMask, paymentCardId, paymentCardName);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        PaymentCardName paymentCardName = (PaymentCardName)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(paymentCardName, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder comp0 = encoder.beginStructure(serialDesc);
        // With Json.Default, an id "a" and a name "" are written as {"paymentCardId":"a"}, and
        // decoding that restores the empty name.
        if (comp0.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(paymentCardName.paymentCardId, "")) {
            comp0.encodeStringElement(serialDesc, 0, paymentCardName.paymentCardId);
        }
        if (comp0.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(paymentCardName.paymentCardName, "")) {
            comp0.encodeStringElement(serialDesc, 1, paymentCardName.paymentCardName);
        }
        comp0.endStructure(serialDesc);
    }
}
