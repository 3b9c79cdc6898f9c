/*
 * Prepares the opt-in sheet for one ad and opens it. The sheet data is built from the ad's own
 * delivery data, or from an Enabled delivery state's data when the ad has none. It is written to
 * optInSheetData before toggleSheet(true) is called.
 */
package com.norravia.myads.impl.bulk.actions.manage

import androidx.compose.runtime.MutableState
import com.norravia.myads.impl.bulk.actions.manage.models.DeliveryData
import com.norravia.myads.impl.bulk.actions.manage.models.DeliveryState
import com.norravia.myads.impl.bulk.actions.manage.models.MyAdBulkUi
import com.norravia.myads.impl.bulk.actions.manage.ui.sheet.OptInData

internal class AdDeliveryEditHandler(
    private val toggleSheet: (Boolean) -> Unit,
    private val optInSheetData: MutableState<OptInData>,
): Function1<MyAdBulkUi, Unit> {

    override fun invoke(ad: MyAdBulkUi) {
        val enabledDeliveryState = ad.deliveryState as? DeliveryState.Enabled
        // Selected and original data start equal. initialDeliveryData comes only from an Enabled
        // state, so it is null for any other state. expandedBand is set only when the chosen data
        // is Bands.
        optInSheetData.writeOptInSheetData(
            optInSheetData = OptInData(
                adId = ad.id,
                selectedDeliveryData = ad.deliveryData ?: enabledDeliveryState?.deliveryData,
                originalDeliveryData = ad.deliveryData ?: enabledDeliveryState?.deliveryData,
                initialDeliveryData = enabledDeliveryState?.deliveryData,
                expandedBand = (ad.deliveryData as? DeliveryData.Bands)?.band
                    ?: (enabledDeliveryState?.deliveryData as? DeliveryData.Bands)?.band,
                enableAll = false,
            )
        )
        toggleSheet.invoke(true)
    }
}
