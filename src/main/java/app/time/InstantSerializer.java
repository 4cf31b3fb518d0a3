/*
 * Serializes a value as one string. Encoding writes the value's toString text, and decoding reads
 * a string and returns what P8.b_2.a makes of it. The descriptor is created by C_2.n under the
 * serial name "Instant".
 */
package app.time;

import G8.C_2;

import R8.b_2;

import S8.e_2;

import T8.c_2;
import T8.d_2;

import U8.T_2;

public final class InstantSerializer implements b_2 {
    public static final InstantSerializer INSTANCE;
    public static final T_2 descriptor;

    static {
        InstantSerializer instantSerializer = new InstantSerializer();
        INSTANCE = instantSerializer;
        descriptor = C_2.n("Instant");
    }

    @Override
    public e_2 a() {
        return descriptor;
    }

    @Override
    public Object c(c_2 decoder) {
        o7.b_2.z(decoder, "decoder");
        String instantString = decoder.v();
        P8.c_2.Companion.getClass();
        // The string that was read is passed along as is, with no trimming or checking in this
        // method.
        return P8.b_2.a(instantString);
    }

    @Override
    public void d(d_2 encoder, Object value) {
        P8.c_2 instantDate = (P8.c_2) value;
        o7.b_2.z(encoder, "encoder");
        o7.b_2.z(instantDate, "value");
        String instantString = instantDate.toString();
        encoder.q(instantString);
    }
}
