/*
 * Shows the highlighted offer as a clickable card, but only when the resource is a Success holding
 * a non-null Offer; every other case renders nothing. Inside the card a Box stacks a cropped,
 * clipped large image with a CustomImage drawn over it that carries the title and an optional
 * description. A click builds an OfferCallbackAction from onClick and the offer and invokes it at
 * once.
 */
package app.marketing.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.material3.MaterialTheme
import app.ui.theme.LocalCustomTypography
import app.ui.theme.LocalDimensions
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import se.st1.st1mobility.R
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.model.marketing.Offer

/**
 * Opt-in is needed because GlideImage is an experimental Glide compose API.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MainOffer(item: Resource<*>, onClick: (Offer) -> Unit) {
    // Precondition: the data is an Offer or null; null gives no card, while any other type makes
    // the cast throw.
    if (item is Resource.Success) {
        (item.data as Offer?)?.let { offer ->

            Card(
                modifier = Modifier
                    .testTag("MainOffer")
                    .fillMaxWidth()
                    .padding(LocalDimensions.current.paddingRegular)
                    .padding(bottom = LocalDimensions.current.paddingRegular)
                    .clickable(enabled = true) {
                        // The callback gets the offer of this card.
                        OfferCallbackAction(onClick, offer)()
                    },
            ) {
                Box {
                    // Shows the bg_banner drawable while the large image loads, and
                    // DiskCacheStrategy.ALL lets Glide keep both the source and the transformed
                    // image on disk. Crop fills the bounds and cuts off what overflows, and the
                    // clip rounds the image to the theme's medium shape.
                    GlideImage(
                        model = offer.imageLargeUrl,
                        contentDescription = null,
                        loading = placeholder(R.drawable.bg_banner),
                        requestBuilderTransform = {
                            it.diskCacheStrategy(DiskCacheStrategy.ALL)
                        },
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.clip(MaterialTheme.shapes.medium),
                    )

                    // Declared after the image in the same Box, so it is drawn on top of it.
                    Column {

                        // A null imageUrl is passed on as an empty string, and the text column is
                        // aligned to the start.
                        CustomImage(
                            imageUrl = offer.imageUrl ?: "",
                            content = {
                                Column(
                                    verticalArrangement = Arrangement.Center,
                                    modifier = Modifier.padding(
                                        horizontal = LocalDimensions.current.paddingSmall,
                                        vertical = LocalDimensions.current.paddingLarge
                                    )
                                ) {
                                    // The title line is always added, with an empty string when
                                    // the title is null.
                                    Text(
                                        text = offer.title ?: "",
                                        style = LocalCustomTypography.current.body16Bold
                                    )
                                    // A null or blank description adds no line at all, rather than
                                    // an empty one.
                                    if (!offer.description.isNullOrBlank()) {
                                        // orEmpty only satisfies the String parameter, since the
                                        // check above already rules out null.
                                        Text(
                                            text = offer.description.orEmpty(), style = LocalCustomTypography.current.body12
                                        )
                                    }
                                }
                            },
                            alignment = Alignment.Start
                        )
                    }

                }
            }

        }
    }

}
