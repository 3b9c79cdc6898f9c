/*
 * Previews JobsDescriptionIcon with a warning drawable, passed through the parameter named icon,
 * in light and dark themes.
 */
package com.syletia.posting.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.norravia.design.components.R

@PreviewLightDark
@Composable
private fun JobsDescriptionWarningIconPreview() {
    JobsDescriptionIcon(icon = R.drawable.olx_ic_warning_thick_red)
}
