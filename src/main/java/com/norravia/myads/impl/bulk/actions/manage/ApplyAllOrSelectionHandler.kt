/*
 * Completes the opt-in sheet and then closes it with toggleSheet(false). When isForAllAds is true,
 * onApplyAll gets three things: the setting, the ads loaded in the paging snapshot, and the
 * sheet's selected delivery data. Otherwise onSelectionChanged gets a single-ad OptInSelection
 * built from the same sheet data.
 */
package com.norravia.myads.impl.bulk.actions.manage

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.norravia.myads.impl.bulk.actions.manage.models.DeliveryData
import com.norravia.myads.impl.bulk.actions.manage.models.MyAdBulkUi
import com.norravia.myads.impl.bulk.actions.manage.ui.sheet.OptInData

internal class ApplyAllOrSelectionHandler(
    private val onApplyAll: (Int?, List<MyAdBulkUi>, DeliveryData?) -> Unit,
    private val ads: LazyPagingItems<MyAdBulkUi>,
    private val onSelectionChanged: (OptInSelection) -> Unit,
    private val toggleSheet: (Boolean) -> Unit,
    private val optInSheetData: MutableState<OptInData>,
): Function2<Int?, Boolean, Unit> {

    override fun invoke(setting: Int?, isForAllAds: Boolean) {
        if (isForAllAds) {
            // itemSnapshotList.items holds only items that are already loaded, with placeholders
            // left out, so ads that were never paged in are not passed on.
            onApplyAll.invoke(
                setting,
                ads.itemSnapshotList.items,
                optInSheetData.readOptInSheetData().selectedDeliveryData,
            )
        } else {
            onSelectionChanged.invoke(
                OptInSelection(
                    adId = optInSheetData.readOptInSheetData().adId,
                    deliveryData = optInSheetData.readOptInSheetData().selectedDeliveryData,
                    originalDeliveryData = optInSheetData.readOptInSheetData().originalDeliveryData,
                )
            )
        }
        toggleSheet.invoke(false)
    }
}
