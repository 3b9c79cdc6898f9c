/*
 * Returns false for HalfExpanded and true for every other ModalBottomSheetValue.
 */
package com.norravia.myads.impl.bulk.actions.manage

import androidx.compose.material.ModalBottomSheetValue

internal object ManageDeliveryBottomSheetStateCheck: Function1<ModalBottomSheetValue, Boolean> {

    override fun invoke(value: ModalBottomSheetValue): Boolean {
        return value != ModalBottomSheetValue.HalfExpanded
    }
}
