/*
 * Touch listener that returns the same fixed answer for every touch, so true swallows all touches
 * on the view and false lets them through.
 */
package eu.quamera.pia.ui.webview.base;

import android.view.MotionEvent;
import android.view.View;

public final class ConstantTouchListener implements View.OnTouchListener {
    public final boolean consume;

    public ConstantTouchListener(boolean z) {
        this.consume = z;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.consume;
    }
}
