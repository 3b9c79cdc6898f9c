/*
 * Handles a click on a band option in the opt-in sheet. It updates the selected Bands data and
 * recomputes isApplyAllEnabled from three sources: the state before the click, the result after
 * it, and initialDeliveryData.
 */
package com.norravia.myads.impl.bulk.actions.manage

import androidx.compose.runtime.MutableState
import com.norravia.myads.impl.bulk.actions.manage.models.BandOption
import com.norravia.myads.impl.bulk.actions.manage.models.DeliveryData
import com.norravia.myads.impl.bulk.actions.manage.ui.sheet.OptInData

internal class BandSelectionHandler(
    private val optInSheetData: MutableState<OptInData>,
): Function2<String?, BandOption, Unit> {

    override fun invoke(clickedId: String?, band: BandOption) {
        val previousBand = (
                optInSheetData.readOptInSheetData().selectedDeliveryData as? DeliveryData.Bands
                )?.band
        val previousBandOptions: List<BandOption> = (
                (optInSheetData.readOptInSheetData().selectedDeliveryData as? DeliveryData.Bands)
                    ?.bandOptions
                    ?: emptyList()
                )
        val originalBandOptions:List<BandOption>? = (
                optInSheetData.readOptInSheetData().initialDeliveryData as? DeliveryData.Bands
                )?.bandOptions

        val selectedId: String?
        // Working copy, so the previous selection stays available for comparison below
        val bandOptions: MutableList<BandOption> = previousBandOptions.toMutableList()

        // Already-picked options are removed, and the band becomes null once none remain. Within
        // the same band, a new option is added. In a different band, it replaces everything.
        // Example: with [A] picked in band x, clicking B in x gives [A, B], and clicking C in y
        // gives [C] in band y.
        if (previousBandOptions.contains(band)) {
            bandOptions.remove(band)
            selectedId = if (bandOptions.isEmpty()) null else clickedId
        } else if (previousBand == clickedId) {
            bandOptions.add(band)
            selectedId = clickedId
        } else {
            bandOptions.clear()
            bandOptions.add(band)
            selectedId = clickedId
        }

        val selectedDeliveryData = DeliveryData.Bands(
            band = selectedId,
            bandOptions = bandOptions,
        )

        // Apply-all needs three things: a change from before the click, options that differ from
        // initialDeliveryData's, and at least one option. When initialDeliveryData is not Bands,
        // originalBandOptions is null and that middle test always passes.
        optInSheetData.writeOptInSheetData(
            optInSheetData = optInSheetData.readOptInSheetData().copy(
                selectedDeliveryData = selectedDeliveryData,
                isApplyAllEnabled = (previousBand != selectedId || previousBandOptions != bandOptions)
                        &&
                        (originalBandOptions != bandOptions)
                        &&
                        (bandOptions.isNotEmpty()),
            )
        )
    }
}
