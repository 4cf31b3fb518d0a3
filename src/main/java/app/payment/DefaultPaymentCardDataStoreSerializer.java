/*
 * Plugs DefaultPaymentCard into an androidx DataStore. Reading decodes the whole input stream as
 * UTF-8 JSON with Json.Default, and writing encodes the card the same way and writes its bytes.
 * Content that cannot be decoded becomes an empty-id card, the same value getDefaultValue supplies
 * for a new store.
 */
package app.payment;

import androidx.datastore.core.Serializer;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import java.io.IOException;

public final class DefaultPaymentCardDataStoreSerializer implements Serializer {
    public static final DefaultPaymentCardDataStoreSerializer INSTANCE;

    static {
        DefaultPaymentCardDataStoreSerializer defaultPaymentCardDataStoreSerializer = new DefaultPaymentCardDataStoreSerializer();
        INSTANCE = defaultPaymentCardDataStoreSerializer;
    }

    @Override
    public Object getDefaultValue() {
        // A store with no data yet reads as a card whose id is empty.
        return new DefaultPaymentCard("");
    }

    @Override
    public Object readFrom(InputStream input, Continuation continuation) {
        DefaultPaymentCard card;
        byte[] bytes;
        Json json;
        try {
            json = Json.Default;
            bytes = ByteStreamsKt.readBytes(input);
            card = (DefaultPaymentCard)json.decodeFromString(DefaultPaymentCard.Companion.serializer(), new String(bytes, Charsets.UTF_8));
        } catch (SerializationException e) {
            e.printStackTrace();
            // A SerializationException, such as one from malformed JSON, yields the empty-id card
            // instead of failing the read; I/O exceptions are not caught here and still propagate.
            card = new DefaultPaymentCard("");
        }
        return card;
    }

    @Override
    public Object writeTo(Object t, OutputStream output, Continuation continuation) {
        Json format = Json.Default;
        String encoded = format.encodeToString(DefaultPaymentCard.Companion.serializer(), (DefaultPaymentCard)t);
        try {
            output.write(StringsKt.encodeToByteArray(encoded));
        } catch (IOException exception) {
            // Rethrown unchecked because this method declares no checked exceptions.
            throw new UncheckedIOException(exception);
        }
        return Unit.INSTANCE;
    }
}
