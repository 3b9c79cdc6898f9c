/*
 * Opens or closes the modal bottom sheet according to `show`. Both sheet calls suspend until the
 * sheet's animation ends, so callers must run this from a coroutine.
 */
package com.norravia.myads.impl.bulk.actions.manage

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.norravia.myads.impl.bulk.actions.manage.ui.sheet.OptInData

@OptIn(ExperimentalMaterialApi::class)
suspend fun toggleSheet(
    show: Boolean,
    bottomSheetState: ModalBottomSheetState,
    optInSheetData: MutableState<OptInData>,
) {
    if (show) {
        bottomSheetState.show()
    } else {
        // The sheet's data stays until the next opening writes its own.
        bottomSheetState.hide()
    }
}
