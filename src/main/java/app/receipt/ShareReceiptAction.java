package app.receipt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.dispatch.Content;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.Set;

import se.st1.st1mobility.core.data.model.Resource;

/**
 * Writes the bitmap to a JPEG in the external cache and opens a share chooser. Returns Success or
 * Failure.
 */
public final class ShareReceiptAction extends j7.i_2 implements q7.n_2 {
    public final Bitmap $bitmap;
    public final PaymentContext owner;

    public ShareReceiptAction(PaymentContext paymentContext, Bitmap bitmap, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = paymentContext;
        this.$bitmap = bitmap;
    }

    @Override
    public final h7.f_2 p(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ShareReceiptAction(this.owner, this.$bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns the body's Resource rather than Unit.
        return ((ShareReceiptAction) p((G8.z_2) obj, (h7.f_2) obj2)).t(d7.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        l3.B_2.p1(obj);
        String str = PaymentContext.tag;
        PaymentContext paymentContext = this.owner;
        paymentContext.getClass();
        // Without mounted external storage, nothing is written.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
            return new Resource.Failure<>("Failed to Share", null);
        }
        Context context = paymentContext.context;
        File file = new File(context.getExternalCacheDir(), "receipts/");
        if (!file.exists()) {
            file.mkdir();
        }
        // The file name embeds the ISO local date-time, so shares made at different times get
        // different files.
        File file2 = new File(file, Content.concat("receipt_", LocalDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME), ".jpeg"));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            // Uses quality 100. Write errors are logged and returned as Failure.
            this.$bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            Log.e(PaymentContext.tag, e.getMessage(), e);
            return new Resource.Failure<>("Failed to Share", null);
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // The steps below map the file to a FileProvider content URI. The authority is the package
        // name plus ".provider".
        a1.h_2 pathStrategy = FileProvider.c(context, context.getPackageName() + ".provider", 0);
        String canonicalPath;
        try {
            canonicalPath = file2.getCanonicalPath();
        } catch (IOException e) {
            // This case and the missing-root case throw instead of returning Failure.
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file2);
        }
        // pick the configured root with the longest path that contains the file
        Map.Entry mostSpecificRoot = null;
        for (Map.Entry root : (Set<Map.Entry>) pathStrategy.b.entrySet()) {
            String rootPath = ((File) root.getValue()).getPath();
            if (a1.h_2.a(canonicalPath, rootPath)
                    && (mostSpecificRoot == null || rootPath.length() > ((File) mostSpecificRoot.getValue()).getPath().length())) {
                mostSpecificRoot = root;
            }
        }
        if (mostSpecificRoot == null) {
            throw new IllegalArgumentException(Content.concat("Failed to find configured root that contains ", canonicalPath));
        }
        String rootPath = ((File) mostSpecificRoot.getValue()).getPath();
        // Strips the root and its separator. For example, root /x/cache and file
        // /x/cache/receipts/r.jpeg give receipts/r.jpeg.
        String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                : canonicalPath.substring(rootPath.length() + 1);
        // Slashes stay unencoded so the path keeps its segments.
        String encodedPath = Uri.encode((String) mostSpecificRoot.getKey()) + "/" + Uri.encode(relativePath, "/");
        Uri uri = new Uri.Builder().scheme("content").authority(pathStrategy.a).encodedPath(encodedPath).build();
        o7.b_2.w(uri);
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setType("image/jpeg");
        Intent createChooser = Intent.createChooser(intent, null);
        // This is FLAG_ACTIVITY_NEW_TASK, which is needed when the context is not an Activity.
        createChooser.setFlags(268435456);
        context.startActivity(createChooser);
        return new Resource.Success<>(d7.z_2.a);
    }
}
