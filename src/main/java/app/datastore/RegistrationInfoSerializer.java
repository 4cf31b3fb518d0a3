/*
 * Maps RegistrationInfo to a JSON object with ten optional keys and back. The static block fixes
 * the key names at indexes 0 to 9. deserialize, serialize, the bit masks in RegistrationInfo and
 * its childSerializers array all use these same indexes, so their orders must stay aligned.
 * deserialize accepts keys in any order: it stores each value and sets its bit, then passes the
 * mask to the RegistrationInfo constructor, which fills in defaults. serialize writes each field
 * unless it holds its default and the format does not ask for defaults.
 */
package app.datastore;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.AbstractEncoder;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationInfoSerializer implements GeneratedSerializer {
    public static final RegistrationInfoSerializer INSTANCE = new RegistrationInfoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor classDesc =
            new PluginGeneratedSerialDescriptor("se.st1.st1mobility.core.data.datastore.UserAccount", INSTANCE, 10);
        // Every key is marked optional, so any subset of them decodes. Under Json.Default, a key
        // outside this list makes decoding fail, and readFrom then returns the default record.
        classDesc.addElement("accountProvider", true);
        classDesc.addElement("accountType", true);
        classDesc.addElement("email", true);
        classDesc.addElement("firstname", true);
        classDesc.addElement("lastname", true);
        classDesc.addElement("phone", true);
        classDesc.addElement("processId", true);
        classDesc.addElement("st1UserId", true);
        classDesc.addElement("termsOfService", true);
        classDesc.addElement("token", true);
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
        // The enum serializers are taken from RegistrationInfo so that both classes share one
        // instance per enum; slots 2 to 9 are the eight string fields in index order.
        KSerializer[] builders0 = RegistrationInfo.childSerializers;
        KSerializer provider = builders0[0];
        KSerializer status = builders0[1];

        var builders = new KSerializer[10];
        builders[0] = provider;
        builders[1] = status;
        builders[2] = StringSerializer.INSTANCE;
        builders[3] = StringSerializer.INSTANCE;
        builders[4] = StringSerializer.INSTANCE;
        builders[5] = StringSerializer.INSTANCE;
        builders[6] = StringSerializer.INSTANCE;
        builders[7] = StringSerializer.INSTANCE;
        builders[8] = StringSerializer.INSTANCE;
        builders[9] = StringSerializer.INSTANCE;
        return builders;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor classDesc = descriptor;
        CompositeDecoder decoded = decoder.beginStructure(classDesc);
        // Only slots 0 and 1 are used below; the strings go through decodeStringElement.
        KSerializer[] builders = RegistrationInfo.childSerializers;
        boolean has = true;
        // Each local stays null until its key is seen. The constructor decides defaults from the
        // mask, not from these nulls.
        RegistrationProvider provider = null;
        RegistrationStatus status = null;
        String email = null;
        String firstname = null;
        String lastname = null;
        String phone = null;
        String processId = null;
        String st1UserId = null;
        String terms = null;
        String token = null;
        int idx = 0;
        int field = 0;
        // Example: {"email":"x","token":"y"} yields index 2, then 9, then -1. field becomes 4 |
        // 512 = 516, so the constructor keeps email and token and gives the other eight fields
        // their defaults.
        while (has) {
            idx = decoded.decodeElementIndex(classDesc);
            switch (idx) {
                case -1:
                    has = false;
                    break;
                case 0:
                    provider = (RegistrationProvider)
                            decoded.decodeSerializableElement(classDesc, 0, builders[0], provider);
                    // Each bit equals 1 shifted left by the element index, which matches the
                    // checks in the RegistrationInfo mask constructor.
                    field |= 1;
                    break;
                case 1:
                    status = (RegistrationStatus)
                            decoded.decodeSerializableElement(classDesc, 1, builders[1], status);
                    field |= 2;
                    break;
                case 2:
                    email = decoded.decodeStringElement(classDesc, 2);
                    field |= 4;
                    break;
                case 3:
                    firstname = decoded.decodeStringElement(classDesc, 3);
                    field |= 8;
                    break;
                case 4:
                    lastname = decoded.decodeStringElement(classDesc, 4);
                    field |= 16;
                    break;
                case 5:
                    phone = decoded.decodeStringElement(classDesc, 5);
                    field |= 32;
                    break;
                case 6:
                    processId = decoded.decodeStringElement(classDesc, 6);
                    field |= 64;
                    break;
                case 7:
                    st1UserId = decoded.decodeStringElement(classDesc, 7);
                    field |= 128;
                    break;
                case 8:
                    terms = decoded.decodeStringElement(classDesc, 8);
                    field |= 256;
                    break;
                case 9:
                    token = decoded.decodeStringElement(classDesc, 9);
                    field |= 512;
                    break;
                default:
                    // An index outside 0 to 9 ends decoding with UnknownFieldException.
                    throw new UnknownFieldException(idx);
            }
        }
        // Must follow the loop so that the decoder finishes the object before the result is built.
        decoded.endStructure(classDesc);
        return new RegistrationInfo(field, provider, status, email, firstname, lastname, phone, processId, st1UserId, terms, token);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        var self = (RegistrationInfo) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        PluginGeneratedSerialDescriptor classDesc = descriptor;
        CompositeEncoder encoded = encoder.beginStructure(classDesc);
        RegistrationInfoCompanion companion = RegistrationInfo.Companion;
        // Each element asks shouldEncodeElementDefault again. The field is skipped only when the
        // answer is false and the value equals its default, which is NONE for the enums and an
        // empty string for the strings.
        boolean hasDefault = encoded.shouldEncodeElementDefault(classDesc, 0);
        KSerializer[] builders = RegistrationInfo.childSerializers;
        RegistrationProvider provider = self.accountProvider;
        if (!hasDefault && provider == RegistrationProvider.NONE) {
        } else {
            ((AbstractEncoder) encoded).encodeSerializableElement(classDesc, 0, builders[0], provider);
        }
        hasDefault = encoded.shouldEncodeElementDefault(classDesc, 1);
        RegistrationStatus status = self.accountType;
        if (!hasDefault && status == RegistrationStatus.NONE) {
        } else {
            ((AbstractEncoder) encoded).encodeSerializableElement(classDesc, 1, builders[1], status);
        }
        hasDefault = encoded.shouldEncodeElementDefault(classDesc, 2);
        String email = self.email;
        // Example: a record whose only non-empty field is email, with both enums NONE, encodes
        // under Json.Default as an object with just the email key.
        if (!hasDefault && Intrinsics.areEqual((Object) email, (Object) "")) {
        } else {
            ((AbstractEncoder) encoded).encodeStringElement(classDesc, 2, email);
        }
        hasDefault = encoded.shouldEncodeElementDefault(classDesc, 3);
        String firstname = self.firstname;
        if (!hasDefault && Intrinsics.areEqual((Object) firstname, (Object) "")) {
        } else {
            ((AbstractEncoder) encoded).encodeStringElement(classDesc, 3, firstname);
        }
        hasDefault = encoded.shouldEncodeElementDefault(classDesc, 4);
        String lastname = self.lastname;
        if (!hasDefault && Intrinsics.areEqual((Object) lastname, (Object) "")) {
        } else {
            ((AbstractEncoder) encoded).encodeStringElement(classDesc, 4, lastname);
        }
        hasDefault = encoded.shouldEncodeElementDefault(classDesc, 5);
        String phone = self.phone;
        if (!hasDefault && Intrinsics.areEqual((Object) phone, (Object) "")) {
        } else {
            ((AbstractEncoder) encoded).encodeStringElement(classDesc, 5, phone);
        }
        hasDefault = encoded.shouldEncodeElementDefault(classDesc, 6);
        String processId = self.processId;
        if (!hasDefault && Intrinsics.areEqual((Object) processId, (Object) "")) {
        } else {
            ((AbstractEncoder) encoded).encodeStringElement(classDesc, 6, processId);
        }
        hasDefault = encoded.shouldEncodeElementDefault(classDesc, 7);
        String st1UserId = self.st1UserId;
        if (!hasDefault && Intrinsics.areEqual((Object) st1UserId, (Object) "")) {
        } else {
            ((AbstractEncoder) encoded).encodeStringElement(classDesc, 7, st1UserId);
        }
        hasDefault = encoded.shouldEncodeElementDefault(classDesc, 8);
        String terms = self.termsOfService;
        if (!hasDefault && Intrinsics.areEqual((Object) terms, (Object) "")) {
        } else {
            ((AbstractEncoder) encoded).encodeStringElement(classDesc, 8, terms);
        }
        hasDefault = encoded.shouldEncodeElementDefault(classDesc, 9);
        String token = self.token;
        if (!hasDefault && Intrinsics.areEqual((Object) token, (Object) "")) {
        } else {
            ((AbstractEncoder) encoded).encodeStringElement(classDesc, 9, token);
        }
        // Closes the object once all ten elements have been handled.
        encoded.endStructure(classDesc);
    }
}
