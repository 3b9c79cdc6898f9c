/*
 * Starts the enable-all flow. It tracks a click event, then replaces the sheet data with a fresh
 * OptInData that has enableAll set to true and no ad-specific values. Finally it opens the sheet.
 */
package com.norravia.myads.impl.bulk.actions.manage

import androidx.compose.runtime.MutableState
import com.norravia.myads.impl.bulk.actions.manage.ui.sheet.OptInData

internal class EnableAllClickHandler(
    private val onTrackEvent: (String, Map<String, Any?>?) -> Unit,
    private val toggleSheet: (Boolean) -> Unit,
    private val optInSheetData: MutableState<OptInData>,
): Function0<Unit> {

    override fun invoke() {
        onTrackEvent("bulk_delivery_enable_all_click", null)
        optInSheetData.writeOptInSheetData(
            optInSheetData = OptInData(enableAll = true)
        )
        toggleSheet.invoke(true)
    }
}
