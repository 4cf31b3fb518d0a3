/*
 * Saves a receipt bitmap as a JPEG in the app's external cache and opens a system share chooser
 * for it, running as a coroutine body. invoke builds a copy bound to the given continuation and
 * returns the body's Resource at once, since the body never suspends. Success(Unit) means the
 * chooser was started. Failure with "Failed to Share" and no code means storage was not mounted or
 * the file could not be written.
 */
package app.receipt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import se.st1.st1mobility.core.data.model.Resource;

public final class ShareReceiptAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final PaymentContext owner;

    public ShareReceiptAction(PaymentContext paymentContext, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.owner = paymentContext;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShareReceiptAction(this.owner, this.$bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShareReceiptAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = PaymentContext.Companion.getTag();
        PaymentContext paymentContext = this.owner;
        // Throws NullPointerException when no PaymentContext was captured, before any storage is
        // touched.
        paymentContext.getClass();
        // Returns a failure early when the external storage state is not "mounted", since the
        // cache directory used below lives on that storage.
        if (!Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
            return new Resource.Failure<>("Failed to Share", null);
        }
        Context context = paymentContext.getContext();
        File file = new File(context.getExternalCacheDir(), "receipts/");
        if (!file.exists()) {
            // mkdir creates only this one level, and its result is not checked. If the directory
            // is still missing, opening the stream below throws and the catch turns that into a
            // Failure.
            file.mkdir();
        }
        // The name carries the local date and time in ISO form, including fractions of a second,
        // so separate shares normally write separate files.
        File file2 = new File(file, "receipt_" + LocalDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME) + ".jpeg");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            // Quality 100 is the top of the 0 to 100 JPEG scale.
            this.$bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            Log.e(PaymentContext.Companion.getTag(), e.getMessage(), e);
            return new Resource.Failure<>("Failed to Share", null);
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // FileProvider maps the file to a content URI under the configured root that contains it
        // (it throws when none does). The authority is the package name plus ".provider".
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file2);
        // Throws if the provider returned null, so the intent never carries a null stream.
        Intrinsics.checkNotNull(uri);
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setType("image/jpeg");
        // A null title lets the system show its default chooser title.
        Intent createChooser = Intent.createChooser(intent, null);
        // setFlags replaces any flags already on the chooser intent with this single value.
        createChooser.setFlags(268435456);
        context.startActivity(createChooser);
        return new Resource.Success<>(Unit.INSTANCE);
    }
}
