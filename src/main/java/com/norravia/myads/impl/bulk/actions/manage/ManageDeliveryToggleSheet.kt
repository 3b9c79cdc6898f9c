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
        // Drops the submit callback before hiding, so a sheet that is closing cannot still fire
        // the previous submit action.
        optInSheetData.value = optInSheetData.value.copy(onSubmit = null)
        bottomSheetState.hide()
    }
}
