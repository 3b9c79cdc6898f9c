/*
 * Builds one ad card for a grid list from plain text and image inputs. AdGridCard wraps a
 * clickable Material Card around AdContent, which stacks an image panel above a padded text
 * column. That column holds the title beside a favorite button, then an optional condition badge,
 * price row, location and date. AdImage loads the picture through Coil and resizes its box to the
 * loaded image's shape, clamped to a fixed range. Presses on the favorite button are forwarded to
 * the OnFavoriteListener with adId, and each optional section is left out when its text is null or
 * empty.
 */
package com.norravia.cyrolia.impl.view.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.impl.view.ui.typography.bold
import com.norravia.cyrolia.impl.view.ui.typography.p2
import com.norravia.cyrolia.impl.view.ui.typography.p3
import com.norravia.cyrolia.impl.view.ui.typography.p4
import com.norravia.cyrolia.view.ui.interfaces.OnFavoriteListener

/**
 * Represents the single grid-layout card in an ads list.
 *
 * Shows the ad image on top and below it the texts:
 * title, condition, price, location and date,
 * together with a favorite-icon button to mark the ad as a favorite.
 *
 * @param adId id of the ad, passed to the favorite listener
 * @param modifier the Modifier to be applied to this card
 * @param imagePlaceholderColor an optional background color shown behind the ad image
 * @param onClick called when the card is clicked
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AdGridCard(
    adId: String,
    modifier: Modifier = Modifier,
    titleText: String = "",
    imagePlaceholderColor: Color = Color.Unspecified,
    imageUrl: String? = null,
    imageSquareRatio: Boolean = false,
    conditionText: String? = null,
    dateText: String = "",
    locationText: String = "",
    priceText: String? = null,
    previousPriceText: String? = null,
    isFavorite: Boolean = false,
    onClick: () -> Unit = { },
    onFavoriteListener: OnFavoriteListener? = null,
) {
    // Card with an onClick parameter is an experimental Material API, which is why the function
    // opts in; the 4dp horizontal padding sits outside the card, so neighbouring cells in a grid
    // get an 8dp gap.
    Card(
        modifier = modifier
            .padding(horizontal = 4.dp),
        onClick = onClick,
        elevation = 0.dp,
    ) {

    Column {
        AdContent(
            modifier = Modifier
                .fillMaxWidth(),
            titleText = titleText,
            imagePlaceholderColor = imagePlaceholderColor,
            imageUrl = imageUrl,
            imageSquareRatio = imageSquareRatio,
            conditionText = conditionText,
            dateText = dateText,
            locationText = locationText,
            priceText = priceText,
            previousPriceText = previousPriceText,
            isFavorite = isFavorite,
            onFavoriteListener = onFavoriteListener,
            adId = adId
        )
    }

    }
}

/**
 * Draws the card body without any click handling of its own; clicks on the body reach the
 * enclosing Card, while the favorite button consumes its own taps.
 */
@Composable
private fun AdContent(
    adId: String,
    modifier: Modifier = Modifier,
    titleText: String = "",
    imagePlaceholderColor: Color = Color.Unspecified,
    imageUrl: String? = null,
    imageSquareRatio: Boolean = false,
    conditionText: String? = null,
    dateText: String = "",
    locationText: String = "",
    priceText: String? = null,
    previousPriceText: String? = null,
    isFavorite: Boolean = false,
    onFavoriteListener: OnFavoriteListener? = null,
    ) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Image panel |
        Box(modifier = Modifier.background(imagePlaceholderColor)) {
            AdImage(
                modifier = Modifier
                    .fillMaxWidth(),
                imageUrl = imageUrl,
                imageSquareRatio = imageSquareRatio,
            )
        }

        Column(
            modifier = Modifier
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title Text |
            Row(
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the title all width left after the 32dp icon, so a long title
                // wraps to at most two lines instead of pushing the icon out of the row.
                Text(
                    text = titleText,
                    modifier = Modifier.weight(1f),
                    maxLines = 2,
                    style = p3,
                )

                // Modifiers apply outside-in: a 32dp touch box, an 8dp inset that leaves 16dp for
                // the icon, then a shift 4dp right and 4dp up to align it with the card edge and
                // the first text line.
                FavoriteIcon(
                    onClick = { onFavoriteListener?.onFavoriteButtonPressed(adId) },
                    isFavorite = isFavorite,
                    modifier = Modifier
                        .size(32.dp)
                        .padding(8.dp)
                        .offset(4.dp, (-4).dp)
                )
            }

            // Condition Label |
            conditionText?.let {
                AdConditionBadge(
                    modifier = Modifier
                        .padding(vertical = 4.dp),
                    condition = it
                )
            }

            // Price Label |
            priceText?.let {
                // PriceLabel emits its texts with no layout of its own, so this Row with 8dp
                // spacing is what places the current and previous prices side by side.
                Row(
                    modifier = Modifier
                        .padding(top = 4.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PriceLabel(priceText = priceText, previousPriceText = previousPriceText)
                }
            }

            // Location Text |
            if (locationText.isNotEmpty()) {
                Text(
                    text = locationText,
                    modifier = Modifier.padding(top = 4.dp),
                    style = p4,
                )
            }

            // Date Text |
            if (dateText.isNotEmpty()) {
                Text(
                    text = dateText,
                    style = p4,
                )
            }
        }
    }
}

/**
 * Uses a long title to exercise the two-line limit and sets both prices so the crossed pair
 * renders; a null imageUrl shows the fallback drawable.
 */
@Preview(showBackground = true)
@Composable
private fun AdGridCardPreview() {
    AdGridCard(
        adId = "some.id",
        modifier = Modifier
            .fillMaxWidth(),
        titleText = "Samsung Galaxy S22 with the latest Android OS and a very long ad title to test",
        imagePlaceholderColor = Color.Blue,
        imageUrl = null,
        imageSquareRatio = true,
        conditionText = "Brand New",
        dateText = "Feb 3, 2022",
        locationText = "Pasig City",
        priceText = "900$",
        previousPriceText = "1000$",
        isFavorite = false,
        onFavoriteListener = null
    )
}

@Composable
fun AdImage(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    imageSquareRatio: Boolean = false,
) {
    // Starts at 1f, so the box is square until a load finishes; the value is remembered across
    // recompositions and updated only by the callbacks below.
    var loadedAspectRatio by remember { mutableStateOf(1f) }

    // Coil shows the fallback drawable when imageUrl is null, in which case no network request is
    // made.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .fallback(R.drawable.olx_ic_x_noimg)
            .build(),
        contentDescription = null,
        // Square images keep a 1:1 ratio, others follow the loaded image within the allowed range
        modifier = modifier.aspectRatio(if (!imageSquareRatio) loadedAspectRatio else 1f),
        onSuccess = { state ->
            loadedAspectRatio = state.painter.intrinsicSize.aspectRatio
                .takeIf { it > 0f }
                ?.coerceIn(MIN_ASPECT_RATIO, MAX_ASPECT_RATIO)
                ?: 1f
        },
        onError = { loadedAspectRatio = 1f },
        contentScale = if (imageSquareRatio) ContentScale.Crop else ContentScale.FillWidth,
    )
}

@Composable
fun FavoriteIcon(
    onClick: () -> Unit,
    isFavorite: Boolean = false,
    modifier: Modifier = Modifier,
) {
    val context: Context = LocalContext.current

    // The semantics block gives the button its accessible role and label, which is why the inner
    // Icon passes a null contentDescription.
    IconButton(
        onClick = onClick,
        modifier = modifier.semantics {
            role = Role.Button
            contentDescription = "Follow"
        },
    ) {
        Icon(
            painter = painterResource(
                if (isFavorite) R.drawable.olx_ic_like_filled else R.drawable.olx_ic_like_thick
            ),
            contentDescription = null,
        )
    }
}

@Composable
fun AdConditionBadge(modifier: Modifier = Modifier, condition: String) {
    // Clip comes before background so the cyan fill takes the rounded 4dp corners, and padding
    // comes last so it insets the text inside the coloured area.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(Color.Cyan)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = condition,
            style = p4,
        )
    }
}

/**
 * Emits one or two Text nodes directly into the caller's layout, so it must be placed inside a Row
 * or Column that arranges them.
 */
@Composable
fun PriceLabel(
    priceText: String,
    previousPriceText: String? = null,
) {
    Text(
        text = priceText,
        style = p2.bold(MaterialTheme.colors.primary),
    )
    previousPriceText?.let {
        Text(
            text = it,
            style = p4,
        )
    }
}

/**
 * Divides width by height; a zero height gives infinity, which passes the positive check in
 * AdImage and is clamped to the maximum ratio.
 */
val Size.aspectRatio: Float
    get() = width / height

/**
 * Bounds used by AdImage to clamp the width-to-height ratio, keeping very wide or very tall images
 * from making the card extremely short or long.
 */
private const val MAX_ASPECT_RATIO = 10f / 7f
private const val MIN_ASPECT_RATIO = 2f / 3f
