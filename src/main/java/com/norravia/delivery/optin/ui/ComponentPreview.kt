package com.norravia.delivery.optin.ui

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a component in the light and the dark theme.
 */
@Preview(name = "Light mode", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ComponentPreview
