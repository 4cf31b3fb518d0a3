/*
 * Shared do-nothing implementation of a task continuation, a code listener and a scan callback.
 * then and process return null, and the two listener methods ignore their arguments. INSTANCE and
 * EMPTY are separate objects with identical behavior.
 */
package location;

import android.graphics.Bitmap;

import java.util.Map;

import scanning.ScanCallback;
import scanning.ScanRequest;
import scanning.ScanResult;

import tasks.TaskContinuation;
import tasks.TaskResult;

public final class NoOpCallbacks implements TaskContinuation, CodeListener, ScanCallback {

    public static final NoOpCallbacks INSTANCE = new NoOpCallbacks();
    public static final NoOpCallbacks EMPTY = new NoOpCallbacks();

    @Override
    public ScanResult process(ScanRequest barcode) {
        return null;
    }

    @Override
    public void onCode(int status) {
    }

    @Override
    public Object then(TaskResult result) {
        return null;
    }

    @Override
    public void onResult(ScanRequest barcode, Bitmap bitmap, Map metadata, int index) {
    }
}
