package app.datastore;

import internal.GeneratedSerializer;
import internal.IntSerializer;
import internal.PluginGeneratedSerialDescriptor;
import internal.StringSerializer;

import descriptors.SerialDescriptor;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;
import encoding.Decoder;
import encoding.Encoder;

import serialization.KSerializer;
import protobuf.UnknownFieldException;

import runtime.SerializerBuiltins;

import encoders.HeaderRow;

import jvm.Intrinsics;

/**
 * Serializer for UserSettings: a nullable locale and an int counter whose default is 1.
 */
public final class UserSettingsSerializer implements GeneratedSerializer {
    public static final UserSettingsSerializer INSTANCE = new UserSettingsSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor classDesc =
            new PluginGeneratedSerialDescriptor("se.st1.st1mobility.core.data.datastore.UserSettings", INSTANCE, 2);
        // Both elements are optional: a missing locale decodes to null and a missing counter to 1.
        classDesc.addElement("locale", true);
        classDesc.addElement("unratedCounter", true);
        descriptor = classDesc;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer provider = StringSerializer.INSTANCE;
        // Locale gets a nullable wrapper; the counter is a plain int.
        return new KSerializer[]{SerializerBuiltins.nullable(provider), IntSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor classDesc = descriptor;
        CompositeDecoder decoded = decoder.beginStructure(classDesc);
        boolean has = true;
        String locale = null;
        // 0 is only a placeholder here; if bit 1 stays clear, the constructor substitutes 1.
        int unrated = 0;
        int idx = 0;
        int field = 0;
        while (has) {
            idx = decoded.decodeElementIndex(classDesc);
            switch (idx) {
                case -1:
                    has = false;
                    break;
                case 0:
                    locale = (String)
                            decoded.decodeNullableSerializableElement(classDesc, 0, StringSerializer.INSTANCE, locale);
                    field |= 1;
                    break;
                case 1:
                    unrated = decoded.decodeIntElement(classDesc, 1);
                    field |= 2;
                    break;
                default:
                    // Indexes outside 0..1 are rejected.
                    throw new UnknownFieldException(idx);
            }
        }
        decoded.endStructure(classDesc);
        return new UserSettings(field, locale, unrated);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        var self = (UserSettings) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        PluginGeneratedSerialDescriptor classDesc = descriptor;
        CompositeEncoder encoded = encoder.beginStructure(classDesc);
        boolean hasDefault = encoded.shouldEncodeElementDefault(classDesc);
        String locale = self.locale;
        if (!hasDefault && locale == null) {
        } else {
            encoded.encodeNullableSerializableElement(classDesc, 0, StringSerializer.INSTANCE, locale);
        }
        hasDefault = encoded.shouldEncodeElementDefault(classDesc);
        int unrated = self.unratedCounter;
        // 1 is the counter's default and is omitted unless defaults are requested; any other
        // value, including 0, is written.
        if (!hasDefault && unrated == 1) {
        } else {
            HeaderRow row = (HeaderRow) encoded;
            // The element marker must be written before the int value.
            row.encodeElement(classDesc, 1);
            row.encodeInt(unrated);
        }
        encoded.endStructure(classDesc);
    }
}
