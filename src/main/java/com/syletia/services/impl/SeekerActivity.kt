/*
 * Shows the `DatePickerCalendar` composable wrapped in `OlxTheme` and a `Surface`, with a
 * companion helper that launches this activity.
 */
package com.syletia.services.impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.Surface
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SeekerActivity: Hilt_SeekerActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContent {
			OlxTheme() {
				Surface {
					DatePickerCalendar()
				}
			}
		}
	}

	companion object {
		/**
		 * The explicit intent carries no extras or flags, and `onCreate` reads nothing from it.
		 */
		fun startActivity(context: Context) {
			context.startActivity(Intent(context, SeekerActivity::class.java))
		}
	}
}
