package fueling.status;

import C1.d0_2;
import C1.l0_2;
import C1.v0_2;

import E8.l_2;

import android.util.Log;

import d7.z_2;

import java.io.FileInputStream;
import java.io.IOException;

import s5.i_2;

import V8.b_2;

public final class FuelingStatusFileSerializer implements l0_2 {
    public static final FuelingStatusFileSerializer INSTANCE = new FuelingStatusFileSerializer();

    @Override
    public final Object a() {
        // Mask 255 yields empty strings, DISPENSER_INITIALIZED and start time 0. This is the value
        // used when nothing has been stored.
        return new FuelingStatus((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 255);
    }

    @Override
    public final Object b(Object obj, v0_2 output, d0_2 continuation) throws IOException {
        FuelingStatus fuelingStatus = (FuelingStatus) obj;
        output.write(l_2.K0(b_2.d.b(FuelingStatus.Companion.serializer(), fuelingStatus)));
        return z_2.a;
    }

    @Override
    public final Object c(FileInputStream fileInputStream) {
        try {
            b_2 json = b_2.d;
            R8.b_2 serializer = FuelingStatus.Companion.serializer();
            byte[] readBytes = i_2.Z(fileInputStream);
            return (FuelingStatus) json.a(serializer, new String(readBytes, E8.a_2.a));
        } catch (R8.d_2 e) {
            Log.d("Fueling State Serializer", e.getMessage(), e);
            return new FuelingStatus((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 255);
        }
    }
}
