package com.syletia.olx.monetization.presentation.promote

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.domain.model.Vases
import kotlinx.collections.immutable.ImmutableList

/**
 * Draws the enabled features of a bundle, each with an info icon and its description.
 */
@Composable
fun VasBundleFeatures(
    modifier: Modifier,
    bundleFeatures: List<Vases.Product.Bundle.Feature>,
    selector: Selector,
    onInfoClicked: (Vases.Product.Bundle.Feature) -> Unit
) {
    // Disabled features are dropped before layout, so the index and lastIndex used for spacing
    // count only the rows that are drawn.
    val enabledFeatures = bundleFeatures.filter { feature -> feature.enabled }
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            enabledFeatures.fastForEachIndexed { index, it ->
                val tintColor = selector.color(
                    enabledColor = tokens.icon.iconGlobalPrimary,
                    disabledColor = tokens.icon.iconGlobalDisabled,
                    tokens.icon.iconGlobalPrimary
                )
                val colorFilter = ColorFilter.tint(tintColor)
                val textColor = selector.color(
                    enabledColor = tokens.text.textBrandPrimary,
                    disabledColor = tokens.text.textGlobalDisabled,
                    tokens.text.textBrandPrimary
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The interaction source is remembered per row inside the loop, so each row
                    // keeps its own instance across recompositions as long as the order stays the
                    // same.
                    val interactionSource = remember { MutableInteractionSource() }

                    Image(
                        painter = painterResource(id = R.drawable.ic_info),
                        colorFilter = colorFilter,
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = rememberRipple(bounded = false),
                                onClick = {
                                    onInfoClicked(it)
                                }
                            )
                    )
                    // The weight makes the description take the remaining width and wrap, instead
                    // of pushing the icon out of the row.
                    Text(
                        text = it.description,
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 16.dp),
                        style = p2.copy(color = textColor)
                    )
                }
                // The gap goes only between rows, so the last enabled feature has no trailing
                // space below it.
                if (index < enabledFeatures.lastIndex) {
                    Spacer(modifier = Modifier.padding(bottom = 24.dp))
                }
            }
        }
}

@Composable
internal fun MonetizationUpsellVasFeatures(
    modifier: Modifier,
    features: ImmutableList<Vases.MvpFeature>
) {

    Row(modifier = modifier) {
        Column(modifier = Modifier.weight(1F)) {

            // Splits the list into two halves, with the first half taking the extra item when the
            // count is odd. Five features give a chunk size of 3, so the columns are [0..2] and
            // [3..4]. An empty list gives a chunk size of 0, and chunked rejects that with an
            // IllegalArgumentException.
            features.chunked((features.size + 1) / 2).let { listsFeatures ->
                val firstList = listsFeatures.first()

                FeatureList(featureList = firstList, modifier = Modifier.padding(end = 12.dp))
            }
        }
        Column(modifier = Modifier.weight(1F)) {

            // The same split is computed again and the last chunk is taken. With a single feature
            // there is only one chunk, so first() and last() are the same list and that feature is
            // drawn in both columns.
            features.chunked((features.size + 1) / 2).let { listsFeatures ->
                val secondList = listsFeatures.last()

                FeatureList(featureList = secondList, modifier = Modifier.padding(start = 12.dp))
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NoHorizontalPadding(content: @Composable () -> Unit) {
    // The name speaks of padding, but the code only removes the overscroll configuration for the
    // content by providing null.
    CompositionLocalProvider(
        LocalOverscrollConfiguration provides null,
        content = content
    )
}

@Composable
private fun FeatureList(
    featureList: List<Vases.MvpFeature>,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        featureList.forEachIndexed { index, mvpFeature ->
            Row(modifier = if (index == featureList.lastIndex) Modifier else Modifier.padding(bottom = 16.dp)) {
                Icon(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(20.dp),
                    painter = painterResource(id = com.norravia.design.core.R.drawable.ds_ic_success_filled),
                    tint = Color.Unspecified,
                    contentDescription = null,
                )
                Text(
                    text = mvpFeature.text,
                    style = p3.copy(color = tokens.text.textGlobalSecondary)
                )
            }
        }
    }
}
