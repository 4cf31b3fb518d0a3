/*
 * Encodes and decodes DeletedAccounts as a JSON object with a single optional key, accountIds.
 * deserialize loops over the element indices the decoder reports, marks each key it sees as a bit
 * in a mask and passes the mask to the DeletedAccounts constructor, which turns an absent key into
 * null. serialize leaves the key out when the set is null, unless the format asks for default
 * values to be written. Both directions use the single descriptor built in the static block.
 */
package app.datastore;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class DeletedAccountsSerializer implements GeneratedSerializer {
    public static final DeletedAccountsSerializer INSTANCE = new DeletedAccountsSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor classDesc =
            new PluginGeneratedSerialDescriptor("se.st1.st1mobility.core.data.datastore.DeletedAccounts", INSTANCE, 1);
        // The true flag marks the element optional, so input without accountIds still decodes.
        classDesc.addElement("accountIds", true);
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
        // Wrapped as nullable because accountIds may hold null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(DeletedAccounts.childSerializers[0])};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor classDesc = descriptor;
        CompositeDecoder decoded = decoder.beginStructure(classDesc);
        KSerializer[] builders = DeletedAccounts.childSerializers;
        // Stays null unless the key appears in the input.
        Set<String> accountIds = null;
        boolean has = true;
        int idx = 0;
        int field = 0;
        // decodeElementIndex returns -1 once no keys are left; for example {"accountIds":["a"]}
        // yields 0 and then -1, which leaves field at 1.
        while (has) {
            idx = decoded.decodeElementIndex(classDesc);
            switch (idx) {
                case -1:
                    has = false;
                    break;
                case 0:
                    accountIds = (Set<String>)
                            decoded.decodeNullableSerializableElement(classDesc, 0, builders[0], accountIds);
                    field |= 1;
                    break;
                default:
                    // Any index other than 0 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(idx);
            }
        }
        decoded.endStructure(classDesc);
        // Bit 0 of field tells the constructor whether accountIds was present.
        return new DeletedAccounts(field, accountIds);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        var self = (DeletedAccounts) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        PluginGeneratedSerialDescriptor classDesc = descriptor;
        CompositeEncoder encoded = encoder.beginStructure(classDesc);
        DeletedAccountsCompanion companion = DeletedAccounts.Companion;
        // Asks whether the format wants default values written; for this element the default is
        // null.
        boolean hasDefault = encoded.shouldEncodeElementDefault(classDesc, 0);
        Set<String> accountIds = self.accountIds;
        // A null set is left out unless defaults are requested, so under Json.Default the default
        // value encodes as {}.
        if (!hasDefault && accountIds == null) {
        } else {
            encoded.encodeNullableSerializableElement(classDesc, 0, DeletedAccounts.childSerializers[0], accountIds);
        }
        encoded.endStructure(classDesc);
    }
}
