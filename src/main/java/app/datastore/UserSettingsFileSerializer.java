package app.datastore;

import storage.FileSerializer;
import storage.ScopeContext;
import storage.WritableFile;

import kotlin.Unit;

import text.Charsets;
import text.StringsKt;

import json.Json;

import io.LocaleHelper;

import serialization.KSerializer;
import serialization.SerializationException;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads and writes UserSettings as UTF-8 JSON; unparseable content gives the default settings.
 */
public final class UserSettingsFileSerializer implements FileSerializer {
    public static final UserSettingsFileSerializer INSTANCE = new UserSettingsFileSerializer();

    @Override
    public Object defaultValue() {
        // Matches what decoding {} yields: a null locale and counter 1.
        return new UserSettings(null, 1);
    }

    @Override
    public Object writeTo(Object obj, WritableFile file, ScopeContext context) throws IOException {
        var value = (UserSettings) obj;
        Json format = Json.Default;
        UserSettingsCompanion companion = UserSettings.Companion;
        KSerializer serializer = companion.serializer();
        // Under Json.Default, the default settings serialize as {}.
        String encoded = format.encodeToString(serializer, value);
        byte[] bytes = StringsKt.encodeToByteArray(encoded);
        file.write(bytes);
        return Unit.INSTANCE;
    }

    @Override
    public Object readFrom(FileInputStream fileInputStream) {
        UserSettings deserialized;
        try {
            Json format = Json.Default;
            UserSettingsCompanion companion2 = UserSettings.Companion;
            KSerializer serializer = companion2.serializer();
            byte[] bytes = LocaleHelper.readAll(fileInputStream);
            String decoded = new String(bytes, Charsets.UTF_8);
            Object decoded2 = format.decodeFromString(serializer, decoded);
            deserialized = (UserSettings) decoded2;
        } catch (SerializationException exception) {
            // Only parse failures are recovered; read errors propagate. The fallback must match
            // defaultValue.
            exception.printStackTrace();
            var empty = new UserSettings(null, 1);
            deserialized = empty;
        }
        return deserialized;
    }
}
