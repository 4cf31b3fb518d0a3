/*
 * Exposes one shared platform Canvas instance and a helper that returns the platform canvas
 * wrapped by a Compose canvas.
 */
package canvas

import android.graphics.Canvas
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.Canvas as ComposeCanvas

public abstract class CanvasAdapter {
    public companion object {
        @JvmField
        public val identifier = Canvas()

        // Unwraps the platform canvas backing a Compose canvas
        @JvmStatic
        public fun asAndroidCanvas(canvas: ComposeCanvas): Canvas {
            // Throws ClassCastException if the Compose canvas is not an AndroidCanvas.
            return (canvas as AndroidCanvas).internalCanvas
        }
    }
}
