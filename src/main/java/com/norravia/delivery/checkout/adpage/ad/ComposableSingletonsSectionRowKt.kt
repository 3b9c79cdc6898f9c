/*
 * Holds composable lambdas that render SectionRow in five configurations, each followed by a
 * lambda that places it in a Surface with default settings. The Inline cases grow step by step on
 * the same three options: plain, then with an icon, then with an icon and a description. The last
 * two show one price next to a struck-through higher price, once Inline and once Headline.
 */
package com.norravia.delivery.checkout.adpage.ad

import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable

object `ComposableSingletons$SectionRowKt` {
    internal val lambda_1: @Composable () -> Unit = {
        SectionRow(
            SectionRowStyle.Inline,
            "Label",
            listOf("Option 1", "Option 2", "Option 3")
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        Surface(content = lambda_1)
    }

    /**
     * Differs from lambda_1 only by the icon argument.
     */
    internal val lambda_3: @Composable () -> Unit = {
        SectionRow(
            SectionRowStyle.Inline,
            "Label",
            listOf("Option 1", "Option 2", "Option 3"),
            icon = Icons.Outlined.Info
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        Surface(content = lambda_3)
    }

    /**
     * Adds the description on top of lambda_3's icon, making this the fullest Inline row here.
     */
    internal val lambda_5: @Composable () -> Unit = {
        SectionRow(
            SectionRowStyle.Inline,
            "Label",
            listOf("Option 1", "Option 2", "Option 3"),
            icon = Icons.Outlined.Info,
            description = "Description"
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        Surface(content = lambda_5)
    }

    /**
     * The price strings go in as literal text; no number formatting happens here.
     */
    internal val lambda_7: @Composable () -> Unit = {
        SectionRow(
            SectionRowStyle.Inline,
            "Label",
            listOf("500,00 zł"),
            strikethroughValue = "1000,00 zł"
        )
    }

    internal val lambda_8: @Composable () -> Unit = {
        Surface(content = lambda_7)
    }

    /**
     * Same shape as lambda_7 but in Headline style, so the two styles can be compared on the same
     * kind of data.
     */
    internal val lambda_9: @Composable () -> Unit = {
        SectionRow(
            SectionRowStyle.Headline,
            "Label",
            listOf("5,00 zł"),
            strikethroughValue = "10,00 zł"
        )
    }

    internal val lambda_10: @Composable () -> Unit = {
        Surface(content = lambda_9)
    }
}
