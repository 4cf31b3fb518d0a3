/*
 * Connects DeletedAccounts to an androidx DataStore file stored as UTF-8 JSON. writeTo hands the
 * encoding to a DeletedAccountsWriter that runs on the IO dispatcher through withContext, while
 * readFrom decodes the whole stream on the calling thread. Content that fails to decode yields a
 * value with a null set rather than an error, the same as getDefaultValue.
 */
package app.datastore;

import androidx.datastore.core.Serializer;
import kotlin.coroutines.Continuation;
import java.io.OutputStream;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

import kotlin.text.Charsets;

import kotlinx.serialization.json.Json;

import kotlin.io.ByteStreamsKt;

import java.io.InputStream;

public final class DeletedAccountsFileSerializer implements Serializer {
    public static final DeletedAccountsFileSerializer INSTANCE = new DeletedAccountsFileSerializer();

    @Override
    public Object getDefaultValue() {
        return new DeletedAccounts(null);
    }

    @Override
    public Object writeTo(Object obj, OutputStream file, Continuation context) {
        var value = (DeletedAccounts) obj;
        // withContext returns the COROUTINE_SUSPENDED marker if it suspends; that marker must be
        // passed back so the caller waits for the resume instead of treating the write as
        // finished.
        var withContextResult = BuildersKt.withContext(Dispatchers.getIO(), new DeletedAccountsWriter(file, null, value), context);
        if (withContextResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContextResult;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object readFrom(InputStream fileInputStream, Continuation continuation) {
        DeletedAccounts deserialized;
        try {
            Json format = Json.Default;
            DeletedAccountsCompanion companion2 = DeletedAccounts.Companion;
            KSerializer serializer = companion2.serializer();
            // The whole stream is read into one byte array before decoding starts.
            byte[] bytes = ByteStreamsKt.readBytes(fileInputStream);
            String decoded = new String(bytes, Charsets.UTF_8);
            Object decoded2 = format.decodeFromString(serializer, decoded);
            deserialized = (DeletedAccounts) decoded2;
        } catch (SerializationException exception) {
            exception.printStackTrace();
            var emptyDeleted = new DeletedAccounts(null);
            deserialized = emptyDeleted;
        }
        return deserialized;
    }
}
