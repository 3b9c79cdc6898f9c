/*
 * Draws a label tag as a Surface with the theme's small shape, filled with the tag type's
 * background color or left transparent, holding a centered row of prefix slot, optional text and
 * suffix slot. The type's text color styles the label and is also handed to both slots, so icons
 * placed there can tint to match. A second overload takes nullable slots, turns null into an empty
 * slot, and delegates to the first. The rest supplies preview content showing each variant and a
 * default tick icon for slot use.
 */
package com.norravia.design.components.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.R
import com.norravia.design.core.compose.tokens
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.label2

private val tagPreview1: @Composable (color: Color) -> Unit = {}

private val tagPreview2: @Composable (color: Color) -> Unit = {}

/**
 * Warning icon tinted with whatever color the tag passes in, which is the type's text color.
 */
private val tagWarningIcon: @Composable (color: Color) -> Unit = { color -> OlxTagIcon(painter = painterResource(R.drawable.olx_ic_warning_thick_red), tint = color) }
/**
 * Same icon as above, written with the implicit it parameter.
 */
private val tagWarningIconAlt: @Composable (color: Color) -> Unit = { OlxTagIcon(painter = painterResource(R.drawable.olx_ic_warning_thick_red), tint = it) }

@OptIn(ExperimentalLayoutApi::class)
private val tagPreviewRow: @Composable () -> Unit = {
    FlowRow(
        modifier = Modifier.background(tokens.global.backgroundGlobalPrimary),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        OlxTagPrimary(text = "PRIMARY")
        OlxTagSecondary(text = "SECONDARY")
        OlxTagTertiary(text = "TERTIARY")
        OlxTagHighlight(text = "HIGHLIGHT")
        OlxTagRejected(text = "REJECTED")
        OlxTagDiscount(text = "DISCOUNT")
        OlxTagDisabled(text = "DISABLED")
        // The narrow variants get a warning prefix, so the preview shows slot tinting for each
        // type.
        OlxTagNarrowDark(text = "NARROW-DARK", prefix = tagWarningIcon)
        OlxTagNarrowLight(text = "NARROW-LIGHT", prefix = tagWarningIconAlt)
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    OlxTheme {
        OlxTag(
            "Text",
            tagType = OlxTagType.NARROW_DARK
        )
    }
}

/**
 * A [Surface] representing a tag label.
 *
 * @param text label text.
 */
@Composable
internal fun OlxTag(
    text: String,
    tagType: OlxTagType,
    modifier: Modifier = Modifier,
    prefix: @Composable (Color) -> Unit = {},
    suffix: @Composable (Color) -> Unit = {},
) {
    val textColor = tagType.textColor()
    // backgroundColor is optional per type; when it is absent the surface is transparent and
    // whatever lies behind it shows through.
    val backgroundColor = tagType.backgroundColor?.invoke() ?: Color.Transparent

    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        color = backgroundColor
    ) {
        // Spacing of 8dp goes only between children that are present, so an empty slot or skipped
        // text adds no gap.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontal = 8.dp)
        ) {
            prefix(textColor)

            // Blank text, such as an empty or whitespace-only string, is skipped, leaving an
            // icon-only tag.
            if (text.isNotBlank()) {
                // Only the text is weighted, so the 8f value has no relative effect; fill = false
                // lets it shrink to the width left after the slots instead of stretching.
                Text(
                    text = text,
                    modifier = Modifier.weight(8f, fill = false),
                    textAlign = TextAlign.Center,
                    style = label2.bold().copy(color = textColor)
                )
            }

            suffix(textColor)
        }

    }
}

/**
 * Form with optional slots: a null prefix or suffix leaves that side empty.
 */
@Composable
@JvmName("OlxTagOptionalSlots")
internal fun OlxTag(
    text: String,
    type: OlxTagType,
    modifier: Modifier = Modifier,
    prefix: (@Composable (Color) -> Unit)?,
    suffix: (@Composable (Color) -> Unit)?,
) = OlxTag(
    text = text,
    tagType = type,
    modifier = modifier,
    prefix = prefix ?: {},
    suffix = suffix ?: {},
)

object OlxTagDefaults {
    /**
     * Tick icon in the tag's content color.
     */
    @Composable
    fun olxTagApproveIcon(contentColor: Color) {
        // Tertiary tags use this as their default prefix.
        OlxTagIcon(painter = painterResource(R.drawable.olx_ic_tick_activated), tint = contentColor)
    }
}
