/*
 * Holds a preview lambda that renders PointPickerTextSearch with the fake view model and no-op
 * callbacks.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker

import androidx.compose.runtime.Composable

internal val pointPickerTextSearchPreview: @Composable () -> Unit = {
	PointPickerTextSearch(
		viewModel = FakePointPickerTextSearchViewModel(),
		onSubmit = {},
		launchGeolocationPickup = { }
	)
}
