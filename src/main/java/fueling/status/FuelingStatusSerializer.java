package fueling.status;

import S8.e_2;

import U8.I;
import U8.O_2;
import U8.Z_2;
import U8.z_2;

import h3.h_2;

import T8.a_2;
import T8.b_2;
import T8.c_2;
import T8.d_2;

import se.st1.st1mobility.feature.fueling.data.model.FuelingState;

/**
 * Eight fields with fixed indexes 0 to 7. The descriptor order, the serializers from b(), the
 * cases in c() and the seen bits in FuelingStatus must all agree.
 */
public final class FuelingStatusSerializer implements z_2 {
    public static final FuelingStatusSerializer INSTANCE = new FuelingStatusSerializer();
    public static final O_2 descriptor;

    @Override
    public final e_2 a() {
        return descriptor;
    }

    @Override
    public final void d(d_2 encoder, Object obj) {
        FuelingStatus fuelingStatus = (FuelingStatus) obj;
        R8.b_2[] serializers;
        o7.b_2.z(encoder, "encoder");
        o7.b_2.z(fuelingStatus, "value");
        O_2 desc = descriptor;
        b_2 output = encoder.a(desc);
        FuelingStatusCompanion fuelingStatusCompanion = FuelingStatus.Companion;
        // A field is written only when output.n(desc) holds or its value differs from its default.
        // Default-valued fields are left out and restored by the constructor on read.
        if (output.n(desc) || !o7.b_2.p(fuelingStatus.dispenserId, "")) {
            ((h_2) output).y0(desc, 0, fuelingStatus.dispenserId);
        }
        if (output.n(desc) || !o7.b_2.p(fuelingStatus.fuelingProcessId, "")) {
            ((h_2) output).y0(desc, 1, fuelingStatus.fuelingProcessId);
        }
        // The default checked here, DISPENSER_INITIALIZED, matches the state the constructor
        // assumes when index 2 is absent.
        if (output.n(desc) || fuelingStatus.fuelingState != FuelingState.DISPENSER_INITIALIZED) {
            serializers = FuelingStatus.childSerializers;
            ((h_2) output).x0(desc, 2, serializers[2], fuelingStatus.fuelingState);
        }
        // A start time of 0 counts as the default and is omitted like the empty strings.
        if (output.n(desc) || fuelingStatus.fuelingStartTime != 0) {
            h_2 writer = (h_2) output;
            writer.v0(desc, 3);
            writer.m(fuelingStatus.fuelingStartTime);
        }
        if (output.n(desc) || !o7.b_2.p(fuelingStatus.redirectUrl, "")) {
            ((h_2) output).y0(desc, 4, fuelingStatus.redirectUrl);
        }
        if (output.n(desc) || !o7.b_2.p(fuelingStatus.stationId, "")) {
            ((h_2) output).y0(desc, 5, fuelingStatus.stationId);
        }
        if (output.n(desc) || !o7.b_2.p(fuelingStatus.stationName, "")) {
            ((h_2) output).y0(desc, 6, fuelingStatus.stationName);
        }
        if (output.n(desc) || !o7.b_2.p(fuelingStatus.transactionId, "")) {
            ((h_2) output).y0(desc, 7, fuelingStatus.transactionId);
        }
        output.b(desc);
    }

    static {
        // The order of the k calls fixes each field's index, so inserting or reordering names
        // shifts every index below it.
        O_2 serialDesc = new O_2("se.st1.st1mobility.feature.fueling.data.datastore.FuelingStatus", INSTANCE, 8);
        serialDesc.k("dispenserId", true);
        serialDesc.k("fuelingProcessId", true);
        serialDesc.k("fuelingState", true);
        serialDesc.k("fuelingStartTime", true);
        serialDesc.k("redirectUrl", true);
        serialDesc.k("stationId", true);
        serialDesc.k("stationName", true);
        serialDesc.k("transactionId", true);
        descriptor = serialDesc;
    }

    @Override
    public final R8.b_2[] b() {
        R8.b_2[] serializers;
        serializers = FuelingStatus.childSerializers;
        // One serializer per field in index order. Only the enum slot at index 2 comes from
        // childSerializers.
        return new R8.b_2[]{Z_2.a, Z_2.a, serializers[2], I.a, Z_2.a, Z_2.a, Z_2.a, Z_2.a};
    }

    @Override
    public final Object c(c_2 decoder) {
        R8.b_2[] serializers;
        o7.b_2.z(decoder, "decoder");
        O_2 desc = descriptor;
        a_2 input = decoder.a(desc);
        serializers = FuelingStatus.childSerializers;
        String dispenserId = null;
        String fuelingProcessId = null;
        FuelingState fuelingState = null;
        String redirectUrl = null;
        String stationId = null;
        String stationName = null;
        String transactionId = null;
        // Unread fields keep these placeholders. The constructor swaps them for defaults because
        // their seen bit stays clear.
        long fuelingStartTime = 0;
        boolean reading = true;
        // Bit 1 << n is set once index n is read. For example, reading fields 0 and 3 gives 1 + 8
        // = 9.
        int seen = 0;
        while (reading) {
            // If an index repeats, the later value overwrites the earlier one.
            int index = input.l(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    dispenserId = input.x(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    fuelingProcessId = input.x(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    fuelingState = (FuelingState) input.n(desc, 2, serializers[2], fuelingState);
                    seen |= 4;
                    break;
                case 3:
                    fuelingStartTime = input.z(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    redirectUrl = input.x(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    stationId = input.x(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    stationName = input.x(desc, 6);
                    seen |= 64;
                    break;
                case 7:
                    transactionId = input.x(desc, 7);
                    seen |= 128;
                    break;
                default:
                    // Any index other than -1 or 0 to 7 stops decoding with this exception.
                    throw new R8.e_2(index);
            }
        }
        input.b(desc);
        // seen comes first so the bit-mask constructor is chosen.
        return new FuelingStatus(seen, dispenserId, fuelingProcessId, fuelingState, fuelingStartTime, redirectUrl, stationId, stationName, transactionId);
    }
}
