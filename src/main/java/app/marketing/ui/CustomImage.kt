/*
 * Lays out a fixed 96 dp square image, loaded by Glide from a URL, in a row followed by a column
 * that holds the caller's content.
 */
package app.marketing.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/** The image at [imageUrl] with [content] beside it, aligned by [alignment]. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CustomImage(
    imageUrl: String,
    content: @Composable () -> Unit,
    alignment: Alignment.Horizontal,
) {
    // Centring vertically keeps content shorter than the image at its mid-height.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Fit keeps the whole image inside the square with its aspect ratio; with no content
        // description, accessibility services skip it.
        GlideImage(
            model = imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier.size(96.dp),
        )
        // The alignment places children only within the column's width, which is that of its
        // widest child.
        Column(horizontalAlignment = alignment) {
            content()
        }
    }
}
