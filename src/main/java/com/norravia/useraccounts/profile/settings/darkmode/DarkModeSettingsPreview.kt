/*
 * Android Studio preview of DarkModeSettingsContent with no current value and a selection callback
 * that does nothing.
 */
package com.norravia.useraccounts.profile.settings.darkmode

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun DarkModeSettingsPreview() {
    DarkModeSettingsContent(modifier = Modifier, currentValue = null, onValueSelected = {})
}
