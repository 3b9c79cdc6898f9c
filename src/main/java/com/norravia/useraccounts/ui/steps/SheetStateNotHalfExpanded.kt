/*
 * A predicate that accepts every modal bottom sheet value except HalfExpanded, so Hidden and
 * Expanded pass.
 */
package com.norravia.useraccounts.ui.steps

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
internal object SheetStateNotHalfExpanded : (ModalBottomSheetValue) -> Boolean {

    override fun invoke(state: ModalBottomSheetValue): Boolean {
        return state != ModalBottomSheetValue.HalfExpanded
    }
}
