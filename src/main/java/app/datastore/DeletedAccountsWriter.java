/*
 * Encodes a DeletedAccounts as JSON and writes its UTF-8 bytes to a stream.
 * DeletedAccountsFileSerializer.writeTo passes an instance to withContext as the block to run.
 * create builds a fresh instance bound to the continuation that the coroutine machinery supplies,
 * carrying over the same stream and value. invokeSuspend then does all the work in one step and
 * has no suspension point.
 */
package app.datastore;

import java.io.OutputStream;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.text.StringsKt;

import kotlinx.serialization.json.Json;

public final class DeletedAccountsWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeletedAccounts value;
    public final OutputStream stream;

    public DeletedAccountsWriter(OutputStream stream, Continuation continuation, DeletedAccounts self) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.stream = stream;
        this.value = self;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        DeletedAccountsWriter writer = (DeletedAccountsWriter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new DeletedAccountsWriter(stream, continuation, this.value);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the coroutine was resumed with a failure, this throws it instead of going on to
            // write.
            ResultKt.throwOnFailure(obj);
            Json format = Json.Default;
            DeletedAccountsCompanion companion = DeletedAccounts.Companion;
            String json = format.encodeToString(companion.serializer(), value);
            // encodeToByteArray produces UTF-8, the charset that readFrom decodes with.
            byte[] bytes = StringsKt.encodeToByteArray(json);
            stream.write(bytes);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // IOException and other checked exceptions from write leave unwrapped, through
            // rethrow.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions from the stream without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
