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
 * Serializer for PaymentCardName with two string elements, paymentCardId and paymentCardName.
 */
public final class PaymentCardNameSerializer implements z_2 {
    public static final PaymentCardNameSerializer INSTANCE;
    public static final O_2 descriptor;

    static {
        PaymentCardNameSerializer paymentCardNameSerializer = new PaymentCardNameSerializer();
        INSTANCE = paymentCardNameSerializer;
        O_2 pluginGeneratedSerialDescriptor = new O_2("se.st1.st1mobility.feature.payment.data.datastore.PaymentCardName", paymentCardNameSerializer, 2);
        // Registration order fixes indices: paymentCardId is 0 and paymentCardName is 1. The
        // decoder switch uses these indices.
        pluginGeneratedSerialDescriptor.k("paymentCardId", true);
        pluginGeneratedSerialDescriptor.k("paymentCardName", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public e_2 a() {
        return descriptor;
    }

    @Override
    public R8.b_2[] b() {
        // One entry per element, in index order; both elements use the same string serializer.
        Z_2 stringSerializer = Z_2.a;
        return new R8.b_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public Object c(c_2 decoder) {
        o7.b_2.z(decoder, "decoder");
        O_2 serialDesc = descriptor;
        a_2 dec = decoder.a(serialDesc);
        String paymentCardId = null;
        String paymentCardName = null;
        int bitMask = 0;
        int n;
        int reading = 1;
        while (reading != 0) {
            n = dec.l(serialDesc);
            // Elements may arrive in any order. Example: only the name present gives mask 2, so
            // the id takes its default.
            switch (n) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    paymentCardId = dec.x(serialDesc, 0);
                    bitMask |= 1;
                    break;
                case 1:
                    paymentCardName = dec.x(serialDesc, 1);
                    bitMask |= 2;
                    break;
                default:
                    // An unknown index aborts decoding instead of being skipped.
                    throw new R8.e_2(n);
            }
        }
        dec.b(serialDesc);
        return new PaymentCardName(bitMask, paymentCardId, paymentCardName);
    }

    @Override
    public void d(d_2 encoder, Object value) {
        PaymentCardName paymentCardName = (PaymentCardName)value;
        o7.b_2.z(encoder, "encoder");
        o7.b_2.z(paymentCardName, "value");
        O_2 serialDesc = descriptor;
        b_2 comp0 = encoder.a(serialDesc);
        // Each field is checked on its own, so one can be omitted while the other is written.
        if (comp0.n(serialDesc) || !o7.b_2.p(paymentCardName.paymentCardId, "")) {
            ((h3.h_2)comp0).y0(serialDesc, 0, paymentCardName.paymentCardId);
        }
        if (comp0.n(serialDesc) || !o7.b_2.p(paymentCardName.paymentCardName, "")) {
            ((h3.h_2)comp0).y0(serialDesc, 1, paymentCardName.paymentCardName);
        }
        comp0.b(serialDesc);
    }
}
