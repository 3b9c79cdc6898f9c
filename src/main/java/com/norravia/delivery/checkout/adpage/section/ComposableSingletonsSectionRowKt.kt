/*
 * Holds composable lambdas that render SectionRow in five configurations, each paired with a
 * version placed inside a Material Surface. The rows differ by style (Inline or Headline) and by
 * which optional parameters are set. Each wrapper reads its row lambda from an earlier property,
 * so the declaration order matters.
 */
package com.norravia.delivery.checkout.adpage.section

import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable

// Preview content for SectionRow; each even lambda wraps the preceding row in a Surface.
internal object `ComposableSingletons$SectionRowKt` {

    /**
     * Baseline: an Inline row with a label and three values, with no icon or trailing content.
     */
    internal val lambda_1: @Composable (() -> Unit) =
        @Composable {
            SectionRow(
                label = "Label",
                value = listOf("Option 1", "Option 2", "Option 3"),
                style = SectionRowStyle.Inline
            )
        }

    internal val lambda_2: @Composable (() -> Unit) =
        @Composable {
            // lambda_1 must be declared above this line, because object properties initialize from
            // top to bottom and an earlier reference would still be null.
            Surface(content = lambda_1)
        }

    /**
     * Like lambda_1 but adds a leading Info icon.
     */
    internal val lambda_3: @Composable (() -> Unit) =
        @Composable {
            SectionRow(
                label = "Label",
                value = listOf("Option 1", "Option 2", "Option 3"),
                style = SectionRowStyle.Inline,
                leadingIcon = Icons.Outlined.Info
            )
        }

    internal val lambda_4: @Composable (() -> Unit) =
        @Composable {
            Surface(content = lambda_3)
        }

    internal val lambda_5: @Composable (() -> Unit) =
        @Composable {
            // Builds on the icon variant by also setting trailingText.
            SectionRow(
                label = "Label",
                value = listOf("Option 1", "Option 2", "Option 3"),
                style = SectionRowStyle.Inline,
                leadingIcon = Icons.Outlined.Info,
                trailingText = "Description"
            )
        }

    internal val lambda_6: @Composable (() -> Unit) =
        @Composable {
            Surface(content = lambda_5)
        }

    internal val lambda_7: @Composable (() -> Unit) =
        @Composable {
            // A single price value paired with trailingDiscountPrice, shown in Inline style.
            SectionRow(
                label = "Label",
                value = listOf("500,00 zł"),
                style = SectionRowStyle.Inline,
                trailingDiscountPrice = "1000,00 zł"
            )
        }

    internal val lambda_8: @Composable (() -> Unit) =
        @Composable {
            Surface(content = lambda_7)
        }

    internal val lambda_9: @Composable (() -> Unit) =
        @Composable {
            // The same price pairing as lambda_7, but in Headline style and with smaller amounts.
            SectionRow(
                label = "Label",
                value = listOf("5,00 zł"),
                style = SectionRowStyle.Headline,
                trailingDiscountPrice = "10,00 zł"
            )
        }

    internal val lambda_10: @Composable (() -> Unit) =
        @Composable {
            Surface(content = lambda_9)
        }
}
