/*
 * Converts PaymentCardNameList to and from a structure with one optional element, list. Each item
 * goes through an ArrayListSerializer of PaymentCardNameSerializer, taken from
 * PaymentCardNameList.childSerializers so that both directions share one instance. Decoding
 * gathers the element and a bitmask and hands both to the bitmask constructor. Encoding omits an
 * empty list unless the format encodes defaults.
 */
package app.payment;

import kotlin.collections.CollectionsKt;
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

import java.util.List;

public final class PaymentCardNameListSerializer implements GeneratedSerializer {
    public static final PaymentCardNameListSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PaymentCardNameListSerializer paymentCardNameListSerializer = new PaymentCardNameListSerializer();
        INSTANCE = paymentCardNameListSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("se.st1.st1mobility.feature.payment.data.datastore.PaymentCardNameList", paymentCardNameListSerializer, 1);
        // Optional, so {} decodes into an empty list instead of failing.
        pluginGeneratedSerialDescriptor.addElement("list", true);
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
        // Returns the same ArrayListSerializer held in PaymentCardNameList.childSerializers
        // instead of building a new one.
        return new KSerializer[]{PaymentCardNameList.childSerializers[0]};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(serialDesc);
        KSerializer[] arr = PaymentCardNameList.childSerializers;
        List list = null;
        int bitMask = 0;
        int n;
        int reading = 1;
        while (reading != 0) {
            n = dec.decodeElementIndex(serialDesc);
            if (n != -1) {
                if (n == 0) {
                    // Passes the list decoded so far as the previous value, which is null the
                    // first time the key appears.
                    list = (List)dec.decodeSerializableElement(serialDesc, 0, arr[0], list);
                    bitMask |= 1;
                    continue;
                }
                // Index 0 is the only index in this descriptor, so any other index aborts
                // decoding.
                throw new UnknownFieldException(n);
            }
            reading = 0;
        }
        dec.endStructure(serialDesc);
        // When bit 1 is clear, the constructor substitutes CollectionsKt.emptyList(), so the null
        // local never reaches the list field.
        return new PaymentCardNameList(bitMask, list);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        PaymentCardNameList paymentCardNameList = (PaymentCardNameList)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(paymentCardNameList, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder comp0 = encoder.beginStructure(serialDesc);
        // When n is false, a list equal to CollectionsKt.emptyList() is omitted; decoding then restores CollectionsKt.emptyList() through
        // bit 1.
        if (comp0.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(paymentCardNameList.list, CollectionsKt.emptyList())) {
            // A list of two names is written as {"list":[{...},{...}]}, and
            // PaymentCardNameSerializer writes each item.
            comp0.encodeSerializableElement(serialDesc, 0, PaymentCardNameList.childSerializers[0], paymentCardNameList.list);
        }
        comp0.endStructure(serialDesc);
    }
}
