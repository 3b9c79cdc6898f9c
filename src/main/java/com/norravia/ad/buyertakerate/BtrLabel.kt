/*
 * Shows a label for a BtrResult: nothing for null, NotRequested and NotApplicable, a shimmer bar
 * while Loading, and a line of text with a trailing icon otherwise. BtrLabel picks the branch, and
 * Failed is drawn exactly like a Success whose status is Unknown. The text-and-icon form uses a
 * custom MeasurePolicy that keeps room for the icon before the text wraps. textForBtrLabel picks
 * the string from the status and a rename flag that defaults to a feature flag from
 * LocalExperimentHelper. Two previews render every provided result in compact and full-width form.
 */
package com.norravia.ad.buyertakerate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norravia.design.components.getMaxWidthInPx
import com.norravia.design.components.shimmerBrush
import com.norravia.design.core.compose.LocalExperimentHelper
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.P3
import com.norravia.ui.R
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The default for renameServiceFeeToSafetyPackage is read from the experiment helper in the
 * composition locals on each composition, so callers that pass a value, such as the second
 * preview, skip that lookup.
 */
@Composable
fun BtrLabel(
    btrResult: BtrResult?,
    modifier: Modifier = Modifier,
    compact: Boolean = false,
    renameServiceFeeToSafetyPackage: Boolean = LocalExperimentHelper.current.isFeatureFlagEnabled(
        "DE-2170"
    )
) {
    when (btrResult) {
        // These three cases emit no layout at all, so the label takes no space and the caller's
        // modifier is never applied.
        null,
        BtrResult.NotRequested,
        BtrResult.NotApplicable -> Unit

        BtrResult.Loading -> BtrLoadingPlaceholder(
            compact = compact,
            modifier = modifier
        )

        // A failed request is not hidden; it gets the Unknown status text, the same as a success
        // reporting Unknown.
        BtrResult.Failed -> BtrLabelSuccess(
            status = BtrResult.BtrStatus.Unknown,
            compact = compact,
            modifier = modifier,
            renameServiceFeeToSafetyPackage = renameServiceFeeToSafetyPackage
        )

        is BtrResult.Success -> BtrLabelSuccess(
            status = btrResult.status,
            compact = compact,
            modifier = modifier,
            renameServiceFeeToSafetyPackage = renameServiceFeeToSafetyPackage
        )
    }
}

@Composable
private fun BtrLoadingPlaceholder(
    compact: Boolean,
    modifier: Modifier
) {
    BoxWithConstraints(
        modifier = if (compact) {
            modifier
                .widthIn(max = 170.dp)
                .fillMaxWidth()
        } else {
            modifier.fillMaxWidth()
        }
    ) {
        // Shimmer placeholder as tall as a 20sp text line, spanning the available width, occupies the label's space
        // while loading.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(with(LocalDensity.current) { 20.sp.toDp() })
                .clip(RoundedCornerShape(4.dp))
                .background(
                    brush = shimmerBrush(getMaxWidthInPx())
                )
        )
    }
}

@Composable
private fun BtrLabelSuccess(
    status: BtrResult.BtrStatus,
    compact: Boolean,
    modifier: Modifier,
    renameServiceFeeToSafetyPackage: Boolean
) {
    // The text gets the width left beside the icon; the icon follows the text when compact,
    // otherwise it sits at the end of the row.
    val measurePolicy = remember(compact) {
        // Remembered per value of compact, so the policy object is rebuilt only when compact
        // changes.
        MeasurePolicy { measurables, constraints ->
            val textMeasurable = measurables[0]
            // The indexes depend on the content lambda emitting exactly Text then Icon; swapping
            // them would shrink the icon instead of the text.
            val iconMeasurable = measurables[1]
            // The icon is measured first without a minimum width so its width can be reserved
            // before the text is measured.
            val iconPlaceable = iconMeasurable.measure(constraints.copy(minWidth = 0))
            // A 4dp gap converted to whole pixels for the current density, used both to shrink the
            // text and to offset the compact icon.
            val extraPadding = 4.dp.toPx().roundToInt()
            // Example at density 2 with maxWidth 300px: an 18dp icon is 36px and the gap 8px, so
            // the text may use 256px. The max with 0 keeps the width from going negative when the
            // icon alone fills the row. Only maxWidth is passed on, so minWidth is 0 and height is
            // unbounded, letting the text wrap to as many lines as it needs.
            val textPlaceable = textMeasurable.measure(
                constraints = Constraints(
                    maxWidth = max(
                        0,
                        constraints.maxWidth - iconPlaceable.width - extraPadding
                    )
                )
            )
            // The row always claims the full incoming maxWidth, whatever the text's width, and is
            // as tall as the taller of text and icon.
            layout(
                width = constraints.maxWidth,
                height = max(textPlaceable.height, iconPlaceable.height)
            ) {
                // Both children sit at y = 0, so the icon lines up with the first text line rather
                // than being centred on the block.
                textPlaceable.placeRelative(x = 0, y = 0)
                if (compact) {
                    // Compact puts the icon right after the text: a 120px text places it at x =
                    // 128 with the 8px gap.
                    iconPlaceable.placeRelative(x = textPlaceable.width + extraPadding, y = 0)
                } else {
                    // Full width pins the icon to the right edge: with maxWidth 300px and a 36px
                    // icon it lands at x = 264.
                    iconPlaceable.placeRelative(
                        x = constraints.maxWidth - iconPlaceable.width,
                        y = 0
                    )
                }
            }
        }
    }
    // The modifier goes on the Layout itself, so the caller's size limits become the constraints
    // seen by the policy above.
    Layout(
        modifier = modifier,
        measurePolicy = measurePolicy,
        content = {
            Text(
                text = textForBtrLabel(
                    status = status,
                    renameServiceFeeToSafetyPackage = renameServiceFeeToSafetyPackage
                ),
                style = P3
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_quality_mark),
                contentDescription = null,
                modifier = Modifier
                    .heightIn(
                        min = with(LocalDensity.current) { P3.lineHeight.toDp() }
                    )
                    .size(18.dp)
            )
        }
    )
}

/**
 * Composable only because stringResource reads resources from the composition.
 */
@Composable
private fun textForBtrLabel(
    status: BtrResult.BtrStatus,
    renameServiceFeeToSafetyPackage: Boolean
): String {
    // The flag selects between two sets of strings; within each set, Unknown (which also covers
    // Failed) and Disabled map to different resources.
    val textRes = if (renameServiceFeeToSafetyPackage) {
        when (status) {
            BtrResult.BtrStatus.Unknown -> R.string.ad_card_btr_label_with_safety
            BtrResult.BtrStatus.Disabled -> R.string.ad_card_btr_label_with_safety_free
            BtrResult.BtrStatus.Enabled -> throw NotImplementedError()
        }
    } else {
        when (status) {
            BtrResult.BtrStatus.Unknown -> R.string.ad_card_btr_label_with_fee
            BtrResult.BtrStatus.Disabled -> R.string.ad_card_btr_label_without_fee
            BtrResult.BtrStatus.Enabled -> throw NotImplementedError()
        }
    }

    return stringResource(id = textRes)
}

/**
 * The two annotations render every value from BtrResultProvider at the default font scale and at
 * 1.5x, to check wrapping beside the icon.
 */
@Preview
@Preview(name = "large font", fontScale = 1.5f)
@Composable
private fun BtrLabelPreview(
    @PreviewParameter(BtrResultProvider::class) btrResult: BtrResult
) {
    // The theme wrapper provides the styling and composition locals the label reads, including the
    // experiment helper used by the flag default.
    OlxTheme {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            // Header spans both grid columns to show which BtrResult is being rendered; below it, each row's first
            // cell names the label's form.
            item(span = { GridItemSpan(2) }) {
                // The header prints the result through its toString so each preview shows which
                // case is being drawn.
                Text("btrResult: $btrResult")
            }
            item {
                Text(
                    text = "Compact:"
                )
            }
            item {
                // Each label is wrapped in a Box so it is measured against the grid cell's width.
                Box {
                    BtrLabel(
                        btrResult = btrResult,
                        compact = true
                    )
                }
            }
            item {
                Text(
                    text = "Not compact:"
                )
            }
            item {
                Box {
                    BtrLabel(
                        btrResult = btrResult
                    )
                }
            }
        }
    }
}

/**
 * Same grid as the preview above, but the rename flag is forced to true, so the safety-package
 * strings appear whatever the experiment helper reports.
 */
@Preview
@Composable
private fun Preview_SafetyPackageFeatureFlag(
    @PreviewParameter(BtrResultProvider::class) btrResult: BtrResult
) {
    OlxTheme {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            item(span = { GridItemSpan(2) }) {
                Text("btrResult: $btrResult")
            }
            item {
                Text(
                    text = "Compact:"
                )
            }
            item {
                Box {
                    BtrLabel(
                        btrResult = btrResult,
                        compact = true,
                        renameServiceFeeToSafetyPackage = true
                    )
                }
            }
            item {
                Text(
                    text = "Not compact:"
                )
            }
            item {
                Box {
                    // compact is passed as false explicitly here, which is the same as its
                    // default.
                    BtrLabel(
                        btrResult = btrResult,
                        compact = false,
                        renameServiceFeeToSafetyPackage = true
                    )
                }
            }
        }
    }
}
