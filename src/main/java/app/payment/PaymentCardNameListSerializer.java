package app.payment;

import U8.O_2;
import U8.z_2;

import S8.e_2;

import T8.a_2;
import T8.b_2;
import T8.c_2;
import T8.d_2;

import java.util.List;

/**
 * Serializer for PaymentCardNameList with one element, list, at index 0.
 */
public final class PaymentCardNameListSerializer implements z_2 {
    public static final PaymentCardNameListSerializer INSTANCE;
    public static final O_2 descriptor;

    static {
        PaymentCardNameListSerializer paymentCardNameListSerializer = new PaymentCardNameListSerializer();
        INSTANCE = paymentCardNameListSerializer;
        O_2 pluginGeneratedSerialDescriptor = new O_2("se.st1.st1mobility.feature.payment.data.datastore.PaymentCardNameList", paymentCardNameListSerializer, 1);
        pluginGeneratedSerialDescriptor.k("list", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public e_2 a() {
        return descriptor;
    }

    @Override
    public R8.b_2[] b() {
        // It reuses the shared list serializer so encoding and decoding use the same instance.
        return new R8.b_2[]{PaymentCardNameList.childSerializers[0]};
    }

    @Override
    public Object c(c_2 decoder) {
        o7.b_2.z(decoder, "decoder");
        O_2 serialDesc = descriptor;
        a_2 dec = decoder.a(serialDesc);
        R8.b_2[] arr = PaymentCardNameList.childSerializers;
        List list = null;
        int bitMask = 0;
        int n;
        int reading = 1;
        while (reading != 0) {
            n = dec.l(serialDesc);
            if (n != -1) {
                if (n == 0) {
                    // The previous value is passed back in, so a repeated index 0 hands the
                    // earlier list to dec.n.
                    list = (List)dec.n(serialDesc, 0, arr[0], list);
                    bitMask |= 1;
                    continue;
                }
                // Any index other than 0 aborts decoding.
                throw new R8.e_2(n);
            }
            reading = 0;
        }
        dec.b(serialDesc);
        return new PaymentCardNameList(bitMask, list);
    }

    @Override
    public void d(d_2 encoder, Object value) {
        PaymentCardNameList paymentCardNameList = (PaymentCardNameList)value;
        o7.b_2.z(encoder, "encoder");
        o7.b_2.z(paymentCardNameList, "value");
        O_2 serialDesc = descriptor;
        b_2 comp0 = encoder.a(serialDesc);
        // When n is false, a list equal to w_2.d is omitted; decoding then restores w_2.d through
        // bit 1.
        if (comp0.n(serialDesc) || !o7.b_2.p(paymentCardNameList.list, e7.w_2.d)) {
            ((h3.h_2)comp0).x0(serialDesc, 0, PaymentCardNameList.childSerializers[0], paymentCardNameList.list);
        }
        comp0.b(serialDesc);
    }
}
