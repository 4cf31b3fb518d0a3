/*
 * Sets a stored screen brightness when a Compose disposable effect ends, by writing it into the
 * held layout params of the activity's window.
 */
package app.display;

import androidx.compose.runtime.DisposableEffectResult;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class BrightnessUpdater implements DisposableEffectResult {
    public final Activity activity;
    public final WindowManager.LayoutParams layoutParams;
    public final float brightness;

    public BrightnessUpdater(Activity activity, WindowManager.LayoutParams layoutParams, float f) {
        this.activity = activity;
        this.layoutParams = layoutParams;
        this.brightness = f;
    }

    @Override
    public final void dispose() {
        Window window = this.activity.getWindow();
        float f = this.brightness;
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        layoutParams.screenBrightness = f;
        // Editing the params field alone changes nothing on screen; setAttributes pushes the
        // edited params to the window.
        window.setAttributes(layoutParams);
    }
}
