/*
 * Stores a RegistrationInfo in an androidx DataStore file as UTF-8 JSON. writeTo encodes and
 * writes on the calling thread, and wraps a failing write in UncheckedIOException. readFrom
 * decodes the whole stream; if the content does not decode, it prints the error and returns the
 * same all-empty record that getDefaultValue builds. Neither method suspends, so each returns its
 * result straight to the caller.
 */
package app.datastore;

import androidx.datastore.core.Serializer;
import kotlin.coroutines.Continuation;
import java.io.OutputStream;

import kotlin.Unit;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.Json;

import kotlin.io.ByteStreamsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

import java.io.InputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class RegistrationInfoFileSerializer implements Serializer {
    public static final RegistrationInfoFileSerializer INSTANCE = new RegistrationInfoFileSerializer();

    @Override
    public Object getDefaultValue() {
        // Both enums are NONE and every string is empty, which equals what the mask constructor
        // gives for a JSON object with no keys.
        return new RegistrationInfo(RegistrationProvider.NONE,
            RegistrationStatus.NONE,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "");
    }

    @Override
    public Object writeTo(Object obj, OutputStream file, Continuation context) {
        var value = (RegistrationInfo) obj;
        Json format = Json.Default;
        RegistrationInfoCompanion companion = RegistrationInfo.Companion;
        KSerializer serializer = companion.serializer();
        // Under Json.Default, fields that still hold their default are left out, so this default
        // record encodes as {}.
        String encoded = format.encodeToString(serializer, value);
        byte[] bytes = StringsKt.encodeToByteArray(encoded);
        try {
            // An IOException is rethrown unchecked because this override declares no checked
            // exceptions.
            file.write(bytes);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object readFrom(InputStream fileInputStream, Continuation continuation) {
        RegistrationInfo deserialized;
        try {
            Json format = Json.Default;
            RegistrationInfoCompanion companion2 = RegistrationInfo.Companion;
            KSerializer serializer = companion2.serializer();
            byte[] bytes = ByteStreamsKt.readBytes(fileInputStream);
            String decoded = new String(bytes, Charsets.UTF_8);
            Object decoded2 = format.decodeFromString(serializer, decoded);
            deserialized = (RegistrationInfo) decoded2;
        } catch (SerializationException exception) {
            exception.printStackTrace();
            deserialized = new RegistrationInfo(RegistrationProvider.NONE,
                RegistrationStatus.NONE,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "");
        }
        return deserialized;
    }
}
