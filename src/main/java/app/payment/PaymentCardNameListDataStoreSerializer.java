/*
 * Plugs PaymentCardNameList into an androidx DataStore. Reading decodes the full input stream as
 * UTF-8 JSON through Json.Default, and writing encodes the list the same way and writes its bytes.
 * A decoding failure gives an empty list, the same value getDefaultValue returns, so callers see a
 * new store and unreadable content the same way.
 */
package app.payment;

import androidx.datastore.core.Serializer;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import java.io.IOException;

public final class PaymentCardNameListDataStoreSerializer implements Serializer {
    public static final PaymentCardNameListDataStoreSerializer INSTANCE;

    static {
        PaymentCardNameListDataStoreSerializer paymentCardNameListDataStoreSerializer = new PaymentCardNameListDataStoreSerializer();
        INSTANCE = paymentCardNameListDataStoreSerializer;
    }

    @Override
    public Object getDefaultValue() {
        // A store with no data yet reads as a list with no card names.
        return new PaymentCardNameList(CollectionsKt.emptyList());
    }

    @Override
    public Object readFrom(InputStream input, Continuation continuation) {
        PaymentCardNameList cardNames;
        byte[] bytes;
        Json json;
        try {
            json = Json.Default;
            // All bytes are read before decoding, so the stream must hold one complete JSON
            // document.
            bytes = ByteStreamsKt.readBytes(input);
            cardNames = (PaymentCardNameList)json.decodeFromString(PaymentCardNameList.Companion.serializer(), new String(bytes, Charsets.UTF_8));
        } catch (SerializationException e) {
            e.printStackTrace();
            // A SerializationException, for example one from malformed JSON, becomes an empty
            // list; I/O exceptions still propagate.
            cardNames = new PaymentCardNameList(CollectionsKt.emptyList());
        }
        return cardNames;
    }

    @Override
    public Object writeTo(Object t, OutputStream output, Continuation continuation) {
        Json format = Json.Default;
        String encoded = format.encodeToString(PaymentCardNameList.Companion.serializer(), (PaymentCardNameList)t);
        try {
            output.write(StringsKt.encodeToByteArray(encoded));
        } catch (IOException exception) {
            // Wrapped unchecked because this method declares no checked exceptions.
            throw new UncheckedIOException(exception);
        }
        return Unit.INSTANCE;
    }
}
