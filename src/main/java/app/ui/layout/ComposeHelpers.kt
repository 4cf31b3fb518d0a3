package app.ui.layout

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composer

/** Small app helpers shared by the screens, for lowered (Composer-passing) and plain callers. */
object ComposeHelpers {
    /** Opens url in whatever app handles ACTION_VIEW for it. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** The string resource id, read in the composition of the given composer. */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String =
        composer.callComposable(0) { androidx.compose.ui.res.stringResource(id) }
}
