/*
 * Android DataStore serializer that stores one FuelingStatus as UTF-8 JSON text through
 * Json.Default and the generated FuelingStatusSerializer. The default value is a status with empty
 * strings, DISPENSER_INITIALIZED and start time 0, and malformed stored JSON yields that same
 * status instead of an exception.
 */
package fueling.status;

import androidx.datastore.core.Serializer;
import java.io.UncheckedIOException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.Charsets;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

import android.util.Log;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.io.ByteStreamsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;

import java.io.IOException;

public final class FuelingStatusFileSerializer implements Serializer {
    public static final FuelingStatusFileSerializer INSTANCE = new FuelingStatusFileSerializer();

    @Override
    public final Object getDefaultValue() {
        // Mask 255 sets all six string bits, so the null arguments become "" before the checking
        // constructor runs.
        return new FuelingStatus((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 255);
    }

    @Override
    public final Object writeTo(Object obj, OutputStream output, Continuation continuation) {
        FuelingStatus fuelingStatus = (FuelingStatus) obj;
        try {
            // Writes the whole JSON string in one call; an IOException from the stream is rethrown
            // as an unchecked exception.
            output.write(StringsKt.encodeToByteArray(Json.Default.encodeToString(FuelingStatus.Companion.serializer(), fuelingStatus)));
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object readFrom(InputStream fileInputStream, Continuation continuation) {
        try {
            Json json = Json.Default;
            KSerializer serializer = FuelingStatus.Companion.serializer();
            // Reads the entire stream into memory before decoding.
            byte[] readBytes = ByteStreamsKt.readBytes(fileInputStream);
            return (FuelingStatus) json.decodeFromString(serializer, new String(readBytes, Charsets.UTF_8));
        } catch (SerializationException e) {
            Log.d("Fueling State Serializer", e.getMessage(), e);
            return new FuelingStatus((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 255);
        }
    }
}
