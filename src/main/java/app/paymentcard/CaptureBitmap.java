/*
 * ReceiptAction holding a Bitmap that may be null, since the constructor does not reject null;
 * instances compare and hash by that bitmap.
 */
package app.paymentcard;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureBitmap extends ReceiptAction {
    public final Bitmap bitmap;

    public CaptureBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaptureBitmap)) {
            return false;
        }
        return Intrinsics.areEqual(this.bitmap, ((CaptureBitmap)other).bitmap);
    }

    @Override
    public final int hashCode() {
        // A null bitmap hashes to 0, which matches equals, because Intrinsics.areEqual treats two
        // nulls as equal.
        Bitmap bitmap = this.bitmap;
        return bitmap == null ? 0 : bitmap.hashCode();
    }

    @Override
    public final String toString() {
        return "CaptureBitmap(bitmap=" + this.bitmap + ")";
    }
}
