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
 * Reads and writes RegistrationInfo as UTF-8 JSON; unreadable JSON yields the all-default record.
 */
public final class RegistrationInfoFileSerializer implements FileSerializer {
    public static final RegistrationInfoFileSerializer INSTANCE = new RegistrationInfoFileSerializer();

    @Override
    public Object defaultValue() {
        // Equals what decoding an empty JSON object produces, since every element is optional.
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
    public Object writeTo(Object obj, WritableFile file, ScopeContext context) throws IOException {
        var value = (RegistrationInfo) obj;
        Json format = Json.Default;
        RegistrationInfoCompanion companion = RegistrationInfo.Companion;
        KSerializer serializer = companion.serializer();
        // Json.Default does not encode defaults, so fields equal to their defaults are omitted and
        // the default record writes as {}.
        String encoded = format.encodeToString(serializer, value);
        byte[] bytes = StringsKt.encodeToByteArray(encoded);
        file.write(bytes);
        return Unit.INSTANCE;
    }

    @Override
    public Object readFrom(FileInputStream fileInputStream) {
        RegistrationInfo deserialized;
        try {
            Json format = Json.Default;
            RegistrationInfoCompanion companion2 = RegistrationInfo.Companion;
            KSerializer serializer = companion2.serializer();
            byte[] bytes = LocaleHelper.readAll(fileInputStream);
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
