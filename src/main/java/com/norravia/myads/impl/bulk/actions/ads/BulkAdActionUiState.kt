/*
 * Immutable screen state for bulk ad actions; its defaults describe an unselected select-all
 * control and a hidden bottom sheet.
 */
package com.norravia.myads.impl.bulk.actions.ads

import androidx.compose.ui.state.ToggleableState
import com.norravia.myads.impl.bulk.actions.ads.models.BulkAdActionBottomSheetConfig

internal data class BulkAdActionUiState(
    val selectAllButtonState: ToggleableState = ToggleableState.Off,
    val isSelectAllMostRecentlyToggledOn: Boolean = false,
    val bulkAdActionBottomSheetConfig: BulkAdActionBottomSheetConfig = BulkAdActionBottomSheetConfig.Hidden,
)
