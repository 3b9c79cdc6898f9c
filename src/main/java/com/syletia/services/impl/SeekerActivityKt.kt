/*
 * Builds the content shown by `SeekerActivity`: a start-aligned column holding only the app name,
 * plus previews of it.
 */
package com.syletia.services.impl

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme

@Composable
internal fun DatePickerCalendar() {
	// The 8 dp gap goes only between children, so a single `Text` shows no spacing.
	Column(
		verticalArrangement = Arrangement.spacedBy(8.dp),
		horizontalAlignment = Alignment.Start
	) {
		Text(text = stringResource(id = R.string.app_name))

	}
}

/**
 * The two preview annotations render the same content, the second with the night UI mode set.
 */
@Preview(name = "Light", showBackground = true)
@Preview(
	name = "Dark",
	uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun DefaultPreview() {
  OlxTheme(){
		Surface {
			DatePickerCalendar()
		}
  }
}
