package com.norravia.buyoptions

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat

/** Draws the screen behind the status and navigation bars: its content pads itself by their insets. */
internal fun setUpDecorFitsSystemWindowAndBarColors(activity: Activity) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
}

internal fun ComponentActivity.setUpDecorFitsSystemWindowAndBarColors() = setUpDecorFitsSystemWindowAndBarColors(this as Activity)
