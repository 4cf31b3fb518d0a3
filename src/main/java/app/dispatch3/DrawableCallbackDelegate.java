/*
 * Implements Drawable.Callback in three modes chosen by kind: kind 0 forwards scheduling to a
 * target callback and ignores invalidation, kind 1 routes every call to the target drawable's own
 * self methods, and any other kind updates a DrawableHolder's state values and uses the
 * main-thread handler. All three methods switch on the same final kind, so one instance always
 * stays in a single mode.
 */
package app.dispatch3;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import checks.Preconditions;

import composeutil.Composables;

import drawables.CallbackDrawable;

import geometry.PackedSize;

import lazy.LazyRef;

import painting.DrawableHolder;
import painting.MainHandler;

public final class DrawableCallbackDelegate implements Drawable.Callback {
    public final int kind;
    public final Object target;

    public DrawableCallbackDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable drawable) {
        switch (this.kind) {
            // Kind 0 ignores invalidation; only scheduling and unscheduling are forwarded.
            case 0:
                return;
            case 1:
                ((CallbackDrawable) this.target).invalidateSelf();
                return;
            default:
                Preconditions.checkNotNullParameter(drawable, "d");
                DrawableHolder holder = (DrawableHolder) this.target;
                // Raises the invalidation counter by one, so each invalidate call stores a new
                // value even when the drawable object itself is unchanged.
                holder.invalidateTick.setValue(Integer.valueOf(((Number) holder.invalidateTick.getValue()).intValue() + 1));
                DrawableHolder holder2 = (DrawableHolder) this.target;
                Drawable drawable2 = holder2.drawable;
                LazyRef handlerRef = MainHandler.handler;
                // The intrinsic size is recomputed from the held drawable, not the argument; a
                // negative width or height yields PackedSize.UNSPECIFIED. Example: 24 by -1 gives
                // UNSPECIFIED, while 24 by 24 packs both values.
                long size = (drawable2.getIntrinsicWidth() < 0 || drawable2.getIntrinsicHeight() < 0) ? PackedSize.UNSPECIFIED : Composables.packSize(drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                holder2.intrinsicSize.setValue(new PackedSize(size));
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        switch (this.kind) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                // A null target callback makes scheduling a no-op.
                if (callback != null) {
                    callback.scheduleDrawable(drawable, runnable, j);
                    return;
                }
                return;
            case 1:
                ((CallbackDrawable) this.target).scheduleSelf(runnable, j);
                return;
            default:
                // The time j is passed unchanged to Handler.postAtTime, which reads it on the
                // uptimeMillis clock.
                Preconditions.checkNotNullParameter(drawable, "d");
                Preconditions.checkNotNullParameter(runnable, "what");
                ((Handler) MainHandler.handler.getValue()).postAtTime(runnable, j);
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (this.kind) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.unscheduleDrawable(drawable, runnable);
                    return;
                }
                return;
            case 1:
                ((CallbackDrawable) this.target).unscheduleSelf(runnable);
                return;
            default:
                // Removes every pending post of this runnable from the main handler; the drawable
                // argument is checked but not otherwise used.
                Preconditions.checkNotNullParameter(drawable, "d");
                Preconditions.checkNotNullParameter(runnable, "what");
                ((Handler) MainHandler.handler.getValue()).removeCallbacks(runnable);
                return;
        }
    }
}
