package app.viewmodel;

import android.os.Looper;

import androidx.activity.compose.BackHandlerKt$BackHandler$2$$ExternalSyntheticThrowCCEIfNotNull1;

import app.threads.ThreadChecks;

import java.util.HashSet;
import java.util.Iterator;

/** Set of entries cleared together; {@link #closeAll()} must run on the main thread. */
public final class CloseableSet {
    public final HashSet closeables = new HashSet<>();

    public final void closeAll() {
        // The main thread is looked up once and then kept.
        if (ThreadChecks.mainThread == null) {
            ThreadChecks.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != ThreadChecks.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        // Returns normally only when the set is empty. It must be called on the main thread.
        Iterator it = closeables.iterator();
        // Any entry fails the cast check and throws.
        if (it.hasNext()) {
            BackHandlerKt$BackHandler$2$$ExternalSyntheticThrowCCEIfNotNull1.m(it.next());
            throw null;
        }
    }
}
