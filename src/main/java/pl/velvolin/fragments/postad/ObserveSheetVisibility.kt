/*
 * Mirrors the bottom sheet's visibility into the view model, suspending for as long as collection
 * runs.
 */
package pl.velvolin.fragments.postad

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.snapshotFlow

private suspend fun PostAdFragment.observeSheetVisibility(sheetState: ModalBottomSheetState) {
    // snapshotFlow emits the initial value and then each distinct change.
    snapshotFlow { sheetState.isVisible }.collect { loading ->
        if (loading) {
            bottomSheetViewModel.showBottomSheet()
        } else {
            bottomSheetViewModel.hideBottomSheet()
        }
    }
}
