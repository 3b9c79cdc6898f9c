package com.norravia.ui.common

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.norravia.ui.R

/*
 * Category colours come from the backend for a light page. In night mode the pastel backgrounds
 * are darkened and the foreground colours lightened, so both keep their hue and stay readable.
 */

private const val NIGHT_BACKGROUND_DARKENING = 0.7f
private const val NIGHT_FOREGROUND_LIGHTENING = 0.3f

@ColorInt
fun backgroundColorWithNightMode(context: Context, @ColorInt color: Int): Int =
    if (NightModeUtil.isUiModeNightConfigEnabled(context)) ColorUtils.blendARGB(color, Color.BLACK, NIGHT_BACKGROUND_DARKENING) else color

@ColorInt
fun foregroundColorWithNightMode(context: Context, @ColorInt color: Int): Int =
    if (NightModeUtil.isUiModeNightConfigEnabled(context)) ColorUtils.blendARGB(color, Color.WHITE, NIGHT_FOREGROUND_LIGHTENING) else color

/** Foreground for content without a colour of its own: charcoal by day, white by night. */
@ColorInt
fun defaultForegroundColorWithNightMode(context: Context): Int =
    if (NightModeUtil.isUiModeNightConfigEnabled(context)) Color.WHITE else ContextCompat.getColor(context, R.color.olx_charcoal)
