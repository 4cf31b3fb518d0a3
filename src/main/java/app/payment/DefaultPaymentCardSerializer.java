package app.payment;

import S8.e_2;

import T8.a_2;
import T8.b_2;
import T8.c_2;
import T8.d_2;

import U8.O_2;
import U8.Z_2;
import U8.z_2;

/**
 * Serializer for DefaultPaymentCard with a single string element.
 */
public final class DefaultPaymentCardSerializer implements z_2 {
    public static final DefaultPaymentCardSerializer INSTANCE;
    public static final O_2 descriptor;

    static {
        DefaultPaymentCardSerializer defaultPaymentCardSerializer = new DefaultPaymentCardSerializer();
        INSTANCE = defaultPaymentCardSerializer;
        O_2 pluginGeneratedSerialDescriptor = new O_2("se.st1.st1mobility.feature.payment.data.datastore.DefaultPaymentCard", defaultPaymentCardSerializer, 1);
        // Element index 0 is paymentCardId; the decoder's index check depends on this order.
        pluginGeneratedSerialDescriptor.k("paymentCardId", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public e_2 a() {
        return descriptor;
    }

    @Override
    public R8.b_2[] b() {
        return new R8.b_2[]{Z_2.a};
    }

    @Override
    public Object c(c_2 decoder) {
        o7.b_2.z(decoder, "decoder");
        O_2 serialDesc = descriptor;
        a_2 dec = decoder.a(serialDesc);
        String paymentCardId = null;
        int bitMask = 0;
        int n;
        int reading = 1;
        // Reads elements until l returns -1; any index other than 0 throws.
        while (reading != 0) {
            n = dec.l(serialDesc);
            if (n != -1) {
                if (n == 0) {
                    paymentCardId = dec.x(serialDesc, 0);
                    // Bit 1 records that paymentCardId was present, so the constructor keeps it
                    // instead of the default.
                    bitMask |= 1;
                    continue;
                }
                throw new R8.e_2(n);
            }
            reading = 0;
        }
        dec.b(serialDesc);
        return new DefaultPaymentCard(bitMask, paymentCardId);
    }

    @Override
    public void d(d_2 encoder, Object value) {
        DefaultPaymentCard defaultPaymentCard = (DefaultPaymentCard)value;
        o7.b_2.z(encoder, "encoder");
        o7.b_2.z(defaultPaymentCard, "value");
        O_2 serialDesc = descriptor;
        b_2 comp0 = encoder.a(serialDesc);
        // When n is false, an id equal to the default is left out, and decoding restores the
        // default.
        if (comp0.n(serialDesc) || !o7.b_2.p(defaultPaymentCard.paymentCardId, "")) {
            ((h3.h_2)comp0).y0(serialDesc, 0, defaultPaymentCard.paymentCardId);
        }
        comp0.b(serialDesc);
    }
}
