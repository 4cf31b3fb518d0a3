/*
 * Draws a wash code inside a white, bordered card centred in the screen. Its spacing, sizes and
 * colours come from the theme's composition locals. A system back press goes to onBack. A null
 * title or code shows as empty text. A null url leaves out the picture, so the card holds only the
 * two texts.
 */
package app.carwashcode

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import coil.compose.AsyncImage

/**
 * A wash code to show at the car wash (car_wash_use_code_route): its title, the code's picture
 * from url and the code itself. Back leaves through onBack. Missing arguments show as empty.
 */
@Composable
fun CarWashCodeCard(onBack: () -> Unit, code: String?, title: String?, url: String?) {
    // While this composable is on screen, BackHandler takes the system back press and calls onBack
    // instead of the default back handling.
    BackHandler(onBack = onBack)
    // Padding, corner radius and image height all come from this dimensions object, and the text
    // and border colours from colors.
    val dimensions = LocalDimensions.current
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensions.paddingRegular),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The card fills the width, with a 1 dp border in the theme's border colour and a fixed
        // white background.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(dimensions.borderRadius),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            border = BorderStroke(1.dp, colors.border)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensions.paddingRegular),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = title ?: "", style = MaterialTheme.typography.titleLarge, color = colors.textPrimary)
                if (url != null) {
                    // The code doubles as the image's content description for screen readers; a
                    // null code gives the image none.
                    AsyncImage(
                        model = url,
                        contentDescription = code,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensions.carouselImageHeight)
                            .padding(vertical = dimensions.paddingSmall)
                    )
                }
                // The code is shown below the picture in the larger headline style, so it stays
                // readable even when no picture loads.
                Text(text = code ?: "", style = MaterialTheme.typography.headlineMedium, color = colors.textPrimary)
            }
        }
    }
}
