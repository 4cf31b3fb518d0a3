/*
 * Maps UserSettings to a JSON object with the optional keys locale and unratedCounter. deserialize
 * records the keys it sees in a two-bit mask, and the UserSettings constructor supplies null and 1
 * for any that are missing. serialize leaves out a field equal to that same default unless the
 * format asks for defaults. The descriptor built in the static block fixes locale at index 0 and
 * the counter at index 1 for both directions.
 */
package app.datastore;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.AbstractEncoder;

import kotlin.jvm.internal.Intrinsics;

public final class UserSettingsSerializer implements GeneratedSerializer {
    public static final UserSettingsSerializer INSTANCE = new UserSettingsSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor classDesc =
            new PluginGeneratedSerialDescriptor("se.st1.st1mobility.core.data.datastore.UserSettings", INSTANCE, 2);
        classDesc.addElement("locale", true);
        classDesc.addElement("unratedCounter", true);
        descriptor = classDesc;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer provider = StringSerializer.INSTANCE;
        // The locale may be null, so its serializer is wrapped as nullable; the counter is a plain
        // int.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(provider), IntSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor classDesc = descriptor;
        CompositeDecoder decoded = decoder.beginStructure(classDesc);
        boolean has = true;
        String locale = null;
        // 0 is only a placeholder: if the key is absent, bit 1 stays clear and the constructor
        // uses 1 instead.
        int unrated = 0;
        int idx = 0;
        int field = 0;
        // Example: {"unratedCounter":3} yields index 1 and then -1, so field is 2, locale stays
        // null and the counter is 3.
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
                    // Any index other than 0 or 1 ends decoding with UnknownFieldException.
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
        boolean hasDefault = encoded.shouldEncodeElementDefault(classDesc, 0);
        String locale = self.locale;
        if (!hasDefault && locale == null) {
        } else {
            encoded.encodeNullableSerializableElement(classDesc, 0, StringSerializer.INSTANCE, locale);
        }
        hasDefault = encoded.shouldEncodeElementDefault(classDesc, 1);
        int unrated = self.unratedCounter;
        // 1 is the counter's default, matching the UserSettings mask constructor. If one changes
        // without the other, a stored counter of 1 is left out and reads back as the other
        // default.
        if (!hasDefault && unrated == 1) {
        } else {
            AbstractEncoder row = (AbstractEncoder) encoded;
            // Moves the encoder to element 1 so that the following encodeInt is written as that
            // element's value.
            row.encodeElement(classDesc, 1);
            row.encodeInt(unrated);
        }
        encoded.endStructure(classDesc);
    }
}
