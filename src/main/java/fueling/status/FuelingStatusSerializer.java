/*
 * Converts FuelingStatus to and from any kotlinx encoder, such as the JSON used for file storage.
 * serialize writes the eight fields in index order and omits each field that holds its default
 * unless the encoder asks for defaults. deserialize accepts fields in whatever order the decoder
 * reports them, records them in locals and a seen bit set, and hands both to the seen constructor
 * of FuelingStatus, which supplies defaults for absent fields. The descriptor is built once in the
 * static block and shared by both directions.
 */
package fueling.status;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;

import se.st1.st1mobility.feature.fueling.data.model.FuelingState;

/**
 * Eight fields with fixed indexes 0 to 7. The descriptor order, the serializers from childSerializers(), the
 * cases in deserialize() and the seen bits in FuelingStatus must all agree.
 */
public final class FuelingStatusSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so it is already set when passed to the descriptor
     * constructor; moving it below would pass null.
     */
    public static final FuelingStatusSerializer INSTANCE = new FuelingStatusSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the shared descriptor from the static block, whose element names and indexes the
        // format uses for both reading and writing.
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        FuelingStatus fuelingStatus = (FuelingStatus) obj;
        KSerializer[] serializers;
        // Both arguments must be non-null, or checkNotNullParameter throws before anything is
        // written.
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(fuelingStatus, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        // Every element write goes through this composite encoder, and the endStructure call at
        // the end must close it.
        CompositeEncoder output = encoder.beginStructure(desc);
        FuelingStatusCompanion fuelingStatusCompanion = FuelingStatus.Companion;
        // A field is written only when output.shouldEncodeElementDefault holds or its value differs from its default.
        // Default-valued fields are left out and restored by the constructor on read.
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(fuelingStatus.dispenserId, "")) {
            output.encodeStringElement(desc, 0, fuelingStatus.dispenserId);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(fuelingStatus.fuelingProcessId, "")) {
            output.encodeStringElement(desc, 1, fuelingStatus.fuelingProcessId);
        }
        // The enum is compared by identity with its default and encoded with the serializer at
        // index 2 of FuelingStatus.childSerializers.
        if (output.shouldEncodeElementDefault(desc, 2) || fuelingStatus.fuelingState != FuelingState.DISPENSER_INITIALIZED) {
            serializers = FuelingStatus.childSerializers;
            output.encodeSerializableElement(desc, 2, serializers[2], fuelingStatus.fuelingState);
        }
        // Only a start time of exactly 0 is skipped; negative values are written.
        if (output.shouldEncodeElementDefault(desc, 3) || fuelingStatus.fuelingStartTime != 0) {
            output.encodeLongElement(desc, 3, fuelingStatus.fuelingStartTime);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(fuelingStatus.redirectUrl, "")) {
            output.encodeStringElement(desc, 4, fuelingStatus.redirectUrl);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(fuelingStatus.stationId, "")) {
            output.encodeStringElement(desc, 5, fuelingStatus.stationId);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || !Intrinsics.areEqual(fuelingStatus.stationName, "")) {
            output.encodeStringElement(desc, 6, fuelingStatus.stationName);
        }
        if (output.shouldEncodeElementDefault(desc, 7) || !Intrinsics.areEqual(fuelingStatus.transactionId, "")) {
            output.encodeStringElement(desc, 7, fuelingStatus.transactionId);
        }
        output.endStructure(desc);
    }

    static {
        // The order of the addElement calls fixes each field's index, so inserting or reordering names
        // shifts every index below it.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("se.st1.st1mobility.feature.fueling.data.datastore.FuelingStatus", INSTANCE, 8);
        // Passing true marks each element optional, so the decoder accepts input missing any of
        // them; absent fields then take defaults through the seen bits.
        serialDesc.addElement("dispenserId", true);
        serialDesc.addElement("fuelingProcessId", true);
        serialDesc.addElement("fuelingState", true);
        serialDesc.addElement("fuelingStartTime", true);
        serialDesc.addElement("redirectUrl", true);
        serialDesc.addElement("stationId", true);
        serialDesc.addElement("stationName", true);
        serialDesc.addElement("transactionId", true);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // FuelingStatus is not generic, so there are no type-parameter serializers.
        return new KSerializer[0];
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers;
        serializers = FuelingStatus.childSerializers;
        // One serializer per descriptor index: strings at 0, 1 and 4 to 7, the shared enum
        // serializer at 2 and a long serializer at 3.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, serializers[2], LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KSerializer[] serializers;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        serializers = FuelingStatus.childSerializers;
        // These start as null or 0 and are passed on even when unseen; the seen bits tell the
        // constructor which ones to ignore.
        String dispenserId = null;
        String fuelingProcessId = null;
        FuelingState fuelingState = null;
        String redirectUrl = null;
        String stationId = null;
        String stationName = null;
        String transactionId = null;
        long fuelingStartTime = 0;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            // The decoder reports the next field present in the input, and -1
            // (CompositeDecoder.DECODE_DONE) ends the loop. For example the JSON
            // {"stationId":"S1","fuelingStartTime":42} yields 5, then 3, then -1, giving seen = 32
            // | 8 = 40.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    dispenserId = input.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    fuelingProcessId = input.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The current local is passed as the old value, which is null unless the field
                    // appeared earlier in the input.
                    fuelingState = (FuelingState) input.decodeSerializableElement(desc, 2, serializers[2], fuelingState);
                    seen |= 4;
                    break;
                case 3:
                    fuelingStartTime = input.decodeLongElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    redirectUrl = input.decodeStringElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    stationId = input.decodeStringElement(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    stationName = input.decodeStringElement(desc, 6);
                    seen |= 64;
                    break;
                case 7:
                    transactionId = input.decodeStringElement(desc, 7);
                    seen |= 128;
                    break;
                default:
                    // Any index outside 0 to 7 that is not -1 is rejected.
                    throw new UnknownFieldException(index);
            }
        }
        // Runs only after the loop has seen -1, so the decoder can finish the object, for JSON its
        // closing brace.
        input.endStructure(desc);
        return new FuelingStatus(seen, dispenserId, fuelingProcessId, fuelingState, fuelingStartTime, redirectUrl, stationId, stationName, transactionId);
    }
}
