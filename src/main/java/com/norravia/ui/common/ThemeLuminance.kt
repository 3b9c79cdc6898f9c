/*
 * Wraps a context in the app theme with night mode on for dark backgrounds and off for light ones,
 * leaving the rest of the configuration unchanged.
 */
package com.norravia.ui.common

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.ColorInt
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.graphics.ColorUtils
import com.norravia.ui.R

object ThemeLuminance {

	// Picks night or day mode depending on the background's luminance
	fun contextForBackgroundColor(
		context: Context,
		@ColorInt backgroundColor: Int,
	): Context {
		return ContextThemeWrapper(
			context.createConfigurationContext(
				with(Configuration(context.resources.configuration)) {
					// Only the night bits of uiMode are cleared before YES or NO is set, so the
					// other mode bits keep their values.
					uiMode =
						uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or
								if (ColorUtils.calculateLuminance(backgroundColor) < LUMINANCE_THRESHOLD) {
									Configuration.UI_MODE_NIGHT_YES
								} else {
									Configuration.UI_MODE_NIGHT_NO
								}
					this
				},
			),
			R.style.Theme_Olx,
		)
	}

	/**
	 * Luminance runs from 0 for black to 1 for white, and a value of exactly 0.5 selects day mode.
	 */
	private const val LUMINANCE_THRESHOLD = 0.5
}
