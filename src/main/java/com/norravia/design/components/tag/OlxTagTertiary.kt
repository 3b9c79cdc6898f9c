package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

/**
 * Color-taking slots with empty bodies, so they draw nothing.
 */
private val tertiaryPreview1: @Composable (color: Color) -> Unit = {}

private val tertiaryPreview2: @Composable (color: Color) -> Unit = {}

/**
 * A tertiary tag with a [text] as its value surrounded by an optional [prefix] and [suffix].
 *
 * @param text text to be displayed as text for the tag.
 * @param modifier of the tag composable, by default the tag wraps its content.
 * @param prefix slot for the left part of the tag, it is generally made for icons. By default,
 * it uses the approved prefix, [OlxTagDefaults.olxTagApproveIcon].
 * @param suffix slot for the right part of the tag. By default, it is empty.
 */
@Composable
fun OlxTagTertiary(
    text: String,
    modifier: Modifier = Modifier,
    prefix: (@Composable (Color) -> Unit)? = { OlxTagDefaults.olxTagApproveIcon(contentColor = it) },
    suffix: (@Composable (Color) -> Unit)? = { },
) {
    // Fixes the type to TERTIARY and forwards the slots unchanged. The default suffix is an empty
    // lambda rather than null, so a suffix slot is still passed. Pass null to drop the prefix or
    // suffix entirely.
    OlxTag(
        text = text,
        type = OlxTagType.TERTIARY,
        modifier = modifier,
        prefix = prefix,
        suffix = suffix,
    )
}
