package app.payment;

import C1.d0_2;
import C1.l0_2;
import C1.v0_2;

import E8.l_2;

import d7.z_2;

import e7.w_2;

import java.io.FileInputStream;
import java.io.IOException;

import s5.i_2;

import V8.b_2;

/**
 * Stores PaymentCardNameList as encoded text and falls back to the default list when decoding
 * fails.
 */
public final class PaymentCardNameListDataStoreSerializer implements l0_2 {
    public static final PaymentCardNameListDataStoreSerializer INSTANCE;

    static {
        PaymentCardNameListDataStoreSerializer paymentCardNameListDataStoreSerializer = new PaymentCardNameListDataStoreSerializer();
        INSTANCE = paymentCardNameListDataStoreSerializer;
    }

    @Override
    public Object a() {
        // This must stay equal to the fallback in c so a first read and a corrupt read give the
        // same value.
        return new PaymentCardNameList(w_2.d);
    }

    @Override
    public Object c(FileInputStream input) {
        PaymentCardNameList cardNames;
        byte[] bytes;
        b_2 json;
        try {
            json = b_2.d;
            bytes = i_2.Z(input);
            cardNames = (PaymentCardNameList)json.a(PaymentCardNameList.Companion.serializer(), new String(bytes, E8.a_2.a));
        } catch (R8.d_2 e) {
            e.printStackTrace();
            cardNames = new PaymentCardNameList(w_2.d);
        }
        return cardNames;
    }

    @Override
    public Object b(Object t, v0_2 output, d0_2 continuation) throws IOException {
        b_2 format = b_2.d;
        String encoded = format.b(PaymentCardNameList.Companion.serializer(), (PaymentCardNameList)t);
        output.write(l_2.K0(encoded));
        return z_2.a;
    }
}
