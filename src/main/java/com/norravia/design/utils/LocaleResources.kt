package com.norravia.design.utils

import android.content.res.Resources
import androidx.compose.runtime.Composable
import java.util.Locale

/** The app's resources as seen in this locale; see [getLocalizedResources]. */
@Composable
fun Locale.getLocalizedResources(): Resources = getLocalizedResources(this)
