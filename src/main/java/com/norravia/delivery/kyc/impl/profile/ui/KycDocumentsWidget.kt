/*
 * Shows a muted caption and then one brand-coloured line for each file name. No container wraps
 * these texts, so the caller's layout decides how they are stacked.
 */
package com.norravia.delivery.kyc.impl.profile.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.norravia.delivery.kyc.impl.api.File
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p5

@Composable
internal fun KycDocumentsWidget(
    title: String,
    files: List<File>,
) {
    Text(
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        text = title,
        style = p5.copy(color = tokens.text.textGlobalDisabled),
    )

    // Names appear in list order, and an empty list leaves only the caption.
    files.forEach { file ->
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = file.filename,
            style = p2.copy(color = tokens.text.textBrandPrimary)
        )
    }
}
