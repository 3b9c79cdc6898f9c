/*
 * Renders the point picker text search with the fake view model and no-op callbacks.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker

import androidx.compose.runtime.Composable

@Composable
fun PointPickerTextSearchPreview() {
    PointPickerTextSearch(FakePointPickerTextSearchViewModel(), {}, { })
}
