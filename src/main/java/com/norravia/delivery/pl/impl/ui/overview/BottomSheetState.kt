/*
 * Models whether a bottom sheet shows one transaction or is hidden.
 */
package com.norravia.delivery.pl.impl.ui.overview

import com.norravia.delivery.pl.impl.domain.models.Transaction

sealed interface BottomSheetState {
    data class Visible(val transaction: Transaction) : BottomSheetState
    data object Gone : BottomSheetState
}
