package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norravia.design.core.compose.tokens

/**
 * Tag variants, each providing the text color and the (nullable) background color of the tag
 * as composable lambdas that read from the theme tokens.
 *
 * @property OlxTagType.PRIMARY the highest variation of tag color
 * @property OlxTagType.SECONDARY the second highest variation of tag color
 * @property OlxTagType.TERTIARY the third highest variation of tag color
 * @property OlxTagType.HIGHLIGHT a completely different tag color and can be widely used for highlighting certain information
 * @property OlxTagType.REJECTED tag with error background color used to notify some error like rejected
 * @property OlxTagType.DISCOUNT tag with the notification dot background color
 * @property OlxTagType.DISABLED tag for disabled state, apply for disabled tag background and text
 * @property OlxTagType.NARROW_DARK a tag without tag background color, only use text color, in this case is dark color
 * @property OlxTagType.NARROW_LIGHT a tag without tag background color, only use text color, in this case is light color
 *
 * @param textColor the color of the text used in the tag
 * @param backgroundColor the color of the tag background. it can be nullable, in this case there is no background
 *
 * */
internal enum class OlxTagType(val textColor: @Composable () -> Color, val backgroundColor: (@Composable () -> Color)?) {
    /**
     * Colors are held as composable lambdas rather than values so each read goes through the
     * current theme tokens at composition time; an enum entry is built once, so a plain Color
     * would freeze whichever theme was active then.
     */
    PRIMARY(textColor = { tokens.text.textGlobalInverse }, backgroundColor = { tokens.global.backgroundBrandPrimary }),
    SECONDARY(textColor = { tokens.text.textGlobalInverse }, backgroundColor = { tokens.global.backgroundBrandPrimaryLight }),
    TERTIARY(textColor = { tokens.text.textBrandPrimary }, backgroundColor = { tokens.global.backgroundBrandTertiary }),
    HIGHLIGHT(textColor = { tokens.text.textBrandPrimary }, backgroundColor = { tokens.global.backgroundBrandSecondary }),
    REJECTED(textColor = { tokens.text.textGlobalInverse }, backgroundColor = { tokens.misc.backgroundBrandError }),
    DISCOUNT(textColor = { tokens.text.textBrandPrimary }, backgroundColor = { tokens.notifications.backgroundBrandNotificationDot }),
    DISABLED(textColor = { tokens.text.textGlobalDisabled }, backgroundColor = { tokens.misc.backgroundBrandDisabled }),
    /**
     * A null background means no background is drawn, so callers must null-check before invoking
     * it; only the two NARROW entries take this path.
     */
    NARROW_DARK(textColor = { tokens.text.textGlobalPrimary }, backgroundColor = null),
    /**
     * Uses the disabled text token, the same one DISABLED uses, so the two share a text color and
     * differ only in the background.
     */
    NARROW_LIGHT(textColor = { tokens.text.textGlobalDisabled }, backgroundColor = null)
}
