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
import androidx.compose.ui.res.stringResource
import app.ui.theme.ContentColors
import app.ui.theme.LocalDimensions
import app.ui.theme.ShapeDefaults
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import se.st1.st1mobility.R
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.model.marketing.Offer

/**
 * Draws only when item is a Success whose data is a non-null Offer. Any other state, or null data,
 * draws nothing, and non-null data must be an Offer for the cast to succeed.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MainOffer(item: Resource, onClick: (OfferCallbackAction) -> Unit) {
    if (item is Resource.Success) {
        (item.data as Offer?)?.let { offer ->

            Card(
                modifier = Modifier
                    .testTag("MainOffer")
                    .fillMaxWidth()
                    .padding(LocalDimensions.current.paddingRegular)
                    .padding(bottom = LocalDimensions.current.paddingRegular)
                    .clickable(enabled = true) {
                        // A null code is passed as an empty string, so the callback always gets
                        // three non-null values.
                        onClick(
                            OfferCallbackAction(
                                offer.type,
                                offer.id,
                                offer.code ?: ""
                            )
                        )
                    },
            ) {
                Box {
                    // The background image is placed first in the Box so the text column is drawn
                    // over it. The bundled banner drawable shows while the image loads, and
                    // DiskCacheStrategy.ALL keeps both the source and the transformed image on
                    // disk.
                    GlideImage(
                        model = offer.backgroundMediaUrl,
                        contentDescription = null,
                        loading = placeholder(R.drawable.bg_banner),
                        requestBuilderTransform = {
                            it.diskCacheStrategy(DiskCacheStrategy.ALL)
                        },
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.clip(ShapeDefaults.shapes.medium),
                    )

                    Column {

                        // A null imageUrl is passed as an empty string.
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
                                    // The expiry line is left out when validUntil is empty.
                                    // Otherwise it reads as the label, a space, and then the date
                                    // formatted with the localized short pattern.
                                    if (offer.validUntil.isNotEmpty()) {
                                        Text(
                                            text = stringResource(id = R.string.generic_valid_until) + " " +
                                                    DateFormatProvider.formatIsoStringToLocalizedDate(
                                                        offer.validUntil,
                                                        stringResource(id = R.string.short_date_format)
                                                    ),
                                            color = ContentColors.current.bodyFill,
                                            style = ContentColors.current.smallBold
                                        )
                                    }

                                    // The title line is always present and is empty when the title
                                    // is null.
                                    Text(
                                        text = offer.title ?: "",
                                        style = ContentColors.current.bodyBold
                                    )
                                    // A null or blank subtitle adds no line at all, rather than an
                                    // empty one.
                                    if (!offer.subtitle.isNullOrBlank()) {
                                        Text(
                                            text = offer.subtitle.orEmpty(), style = ContentColors.current.small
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
