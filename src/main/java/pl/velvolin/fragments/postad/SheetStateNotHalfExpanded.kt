/*
 * Predicate rejecting only the half-expanded state, allowing hidden and expanded states.
 */
package pl.velvolin.fragments.postad

import androidx.compose.material.ModalBottomSheetValue

private val sheetStateNotHalfExpanded: (ModalBottomSheetValue) -> Boolean = {
    it != ModalBottomSheetValue.HalfExpanded
}
