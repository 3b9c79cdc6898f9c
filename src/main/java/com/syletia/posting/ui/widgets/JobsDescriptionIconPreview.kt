/*
 * Previews JobsDescriptionIcon with a drawable from the design components R class, passed as
 * iconRes, in light and dark themes.
 */
package com.syletia.posting.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.norravia.design.components.R

@PreviewLightDark
@Composable
private fun JobsDescriptionIconPreview() {
    JobsDescriptionIcon(iconRes = R.drawable.olx_ic_tick_activated)
}
