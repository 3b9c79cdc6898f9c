/*
 * Shows a job ad's description section: an uppercased heading above the description, which is
 * passed through htmlString and shown in a classic Android TextView hosted inside Compose so the
 * text can be selected. When the description is null, nothing is emitted, and its padding is
 * skipped too.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections

import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.label1
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.extensions.htmlString
import java.util.Locale

@Composable
fun DescriptionView(description: String?) {
    // A null description produces no heading and takes no space; an empty string still shows the
    // heading over an empty TextView.
    description?.let { desc ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 12.dp,
                    bottom = 8.dp,
                )
        ) {
            // Locale.ROOT makes the uppercasing the same whatever locale the device uses, instead
            // of following locale-specific case rules.
            Text(text = stringResource(R.string.description).uppercase(Locale.ROOT), style = label1.bold())
            // factory creates the TextView once; update runs after that and again whenever desc
            // changes, so the text is refreshed without recreating the view.
            AndroidView(
                modifier = Modifier.padding(top = 12.dp),
                factory = {
                    TextView(it).apply {
                        // Selection together with the click and long-click flags lets the user
                        // long-press inside the description to select its text.
                        setTextIsSelectable(true)
                        isClickable = true
                        isLongClickable = true
                    }
                },
                update = {
                    it.text = desc.htmlString()
                },
            )
        }
    }
}

/**
 * Renders the section in light and dark themes with a long plain-text sample.
 */
@PreviewLightDark
@Composable
private fun DescriptionPreview() {
    OlxTheme(content = {
        DescriptionView(
            description = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the" +
                    " industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type" +
                    " specimen book. It has survived not only five centuries, but also the leap into electronic typesetting, remaining essentially" +
                    " unchanged.",
        )
    })
}
