package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The image at [imageUrl], shifted sideways by [offset] (0 for a page at rest, up to 1 for a
 * neighbouring page) so that it scrolls slower than its page.
 */
@Composable
fun ParallaxImage(imageUrl: String?, contentDescription: String?, offset: Float) {
    AsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .height(164.dp)
            .graphicsLayer { translationX = size.width * offset / 2 },
    )
}
