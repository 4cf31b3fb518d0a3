/*
 * Stores UserSettings in an androidx DataStore file as UTF-8 JSON, with a null locale and a
 * counter of 1 as the default. writeTo encodes and writes on the calling thread and rethrows a
 * stream failure unchecked. readFrom decodes the whole stream; if the serializer rejects the
 * content, it prints the stack trace and returns that same default.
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

public final class UserSettingsFileSerializer implements Serializer {
    public static final UserSettingsFileSerializer INSTANCE = new UserSettingsFileSerializer();

    @Override
    public Object getDefaultValue() {
        // Equal to what decoding {} gives, because the mask constructor uses the same two
        // defaults.
        return new UserSettings(null, 1);
    }

    @Override
    public Object writeTo(Object obj, OutputStream file, Continuation context) {
        var value = (UserSettings) obj;
        Json format = Json.Default;
        UserSettingsCompanion companion = UserSettings.Companion;
        KSerializer serializer = companion.serializer();
        // Under Json.Default, the default settings encode as {} because both fields match their
        // defaults.
        String encoded = format.encodeToString(serializer, value);
        byte[] bytes = StringsKt.encodeToByteArray(encoded);
        try {
            file.write(bytes);
        } catch (IOException exception) {
            // Wrapped unchecked because this override declares no checked exceptions.
            throw new UncheckedIOException(exception);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object readFrom(InputStream fileInputStream, Continuation continuation) {
        UserSettings deserialized;
        try {
            Json format = Json.Default;
            UserSettingsCompanion companion2 = UserSettings.Companion;
            KSerializer serializer = companion2.serializer();
            byte[] bytes = ByteStreamsKt.readBytes(fileInputStream);
            String decoded = new String(bytes, Charsets.UTF_8);
            Object decoded2 = format.decodeFromString(serializer, decoded);
            deserialized = (UserSettings) decoded2;
        } catch (SerializationException exception) {
            exception.printStackTrace();
            var empty = new UserSettings(null, 1);
            deserialized = empty;
        }
        return deserialized;
    }
}
