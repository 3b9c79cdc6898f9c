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

/**
 * These take a color yet draw nothing, so they fill an icon-shaped parameter without showing
 * anything.
 */
private val tagPreview1: @Composable (color: Color) -> Unit = {}

private val tagPreview2: @Composable (color: Color) -> Unit = {}

/**
 * The tag supplies the tint at call time, so the icon follows each tag's own color instead of
 * fixing one here.
 */
private val tagWarningIcon: @Composable (color: Color) -> Unit = { color -> OlxTagIcon(painter = painterResource(R.drawable.olx_ic_warning_thick_red), tint = color) }
/**
 * Same drawable and tint as tagWarningIcon, written with the implicit parameter; the two render
 * identically.
 */
private val tagWarningIconAlt: @Composable (color: Color) -> Unit = { OlxTagIcon(painter = painterResource(R.drawable.olx_ic_warning_thick_red), tint = it) }

/**
 * FlowRow is an experimental layout API, so the opt-in is needed for this to compile.
 */
@OptIn(ExperimentalLayoutApi::class)
private val tagPreviewRow: @Composable () -> Unit = {
    FlowRow(
        modifier = Modifier.background(tokens.global.backgroundGlobalPrimary),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // One of each tag variant with its name as text, wrapping onto new lines with 2dp gaps on
        // both axes when the row fills.
        OlxTagPrimary(tagText = "PRIMARY")
        OlxTagSecondary(tagText = "SECONDARY")
        OlxTagTertiary(tagText = "TERTIARY")
        OlxTagHighlight(tagText = "HIGHLIGHT")
        OlxTagRejected(tagText = "REJECTED")
        OlxTagDiscount(tagText = "DISCOUNT")
        OlxTagDisabled(tagText = "DISABLED")
        // Only the narrow variants take an icon here, each tinted by the color the tag passes in.
        OlxTagNarrowDark(tagText = "NARROW-DARK", icon = tagWarningIcon)
        OlxTagNarrowLight(tagText = "NARROW-LIGHT", icon = tagWarningIconAlt)
    }
}
