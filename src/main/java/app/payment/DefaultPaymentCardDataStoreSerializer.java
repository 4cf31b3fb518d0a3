package app.payment;

import C1.d0_2;
import C1.l0_2;
import C1.v0_2;

import E8.l_2;

import d7.z_2;

import java.io.FileInputStream;
import java.io.IOException;

import s5.i_2;

import V8.b_2;

/**
 * Stores DefaultPaymentCard as encoded text and falls back to the default card when decoding
 * fails.
 */
public final class DefaultPaymentCardDataStoreSerializer implements l0_2 {
    public static final DefaultPaymentCardDataStoreSerializer INSTANCE;

    static {
        DefaultPaymentCardDataStoreSerializer defaultPaymentCardDataStoreSerializer = new DefaultPaymentCardDataStoreSerializer();
        INSTANCE = defaultPaymentCardDataStoreSerializer;
    }

    @Override
    public Object a() {
        // This must match the fallback in c so both paths produce the same value.
        return new DefaultPaymentCard("");
    }

    @Override
    public Object c(FileInputStream input) {
        DefaultPaymentCard card;
        byte[] bytes;
        b_2 json;
        try {
            json = b_2.d;
            bytes = i_2.Z(input);
            card = (DefaultPaymentCard)json.a(DefaultPaymentCard.Companion.serializer(), new String(bytes, E8.a_2.a));
        } catch (R8.d_2 e) {
            e.printStackTrace();
            card = new DefaultPaymentCard("");
        }
        return card;
    }

    @Override
    public Object b(Object t, v0_2 output, d0_2 continuation) throws IOException {
        b_2 format = b_2.d;
        String encoded = format.b(DefaultPaymentCard.Companion.serializer(), (DefaultPaymentCard)t);
        // The encoded text is written as one block; c reads the whole stream back.
        output.write(l_2.K0(encoded));
        return z_2.a;
    }
}
