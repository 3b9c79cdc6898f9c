/*
 * Holds composable lambdas as shared single instances: two draw drawable images without a content
 * description, and one renders JobsRichTextField with sample text, an empty span list and no-op
 * callbacks.
 */
package com.syletia.jobs.jobposting.description.ui.views

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norravia.design.components.R
import com.syletia.jobs.jobposting.description.ui.model.TextSpansList

internal object JobsRichTextFieldComposableSingletons {

    /**
     * Each access returns the same lambda instance held by this object.
     */
    val lambda1: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.olx_ic_warning_thick_red),
            contentDescription = null
        )
    }

    val lambda2: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.olx_ic_tick_activated),
            contentDescription = null
        )
    }

    /**
     * The trailing lambda returns its argument unchanged.
     */
    val lambda3: @Composable () -> Unit = {
        JobsRichTextField(
            text = "Sample text",
            onValueChange = {},
            spans = TextSpansList(spans = listOf()),
            onStyleChange = { _, _ -> }
        ) { it }
    }
}
