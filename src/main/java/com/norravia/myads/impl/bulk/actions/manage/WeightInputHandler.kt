/*
 * Handles each edit of the weight field. It parses the text and tracks the entered value. It then
 * stores both the number and the raw text as the selected Weight data. Apply-all is enabled only
 * for a weight that is in range, non-zero and different from the initial weight.
 */
package com.norravia.myads.impl.bulk.actions.manage

import androidx.compose.runtime.MutableState
import com.norravia.myads.impl.bulk.actions.manage.domain.DeliveryOptions
import com.norravia.myads.impl.bulk.actions.manage.models.DeliveryData
import com.norravia.myads.impl.bulk.actions.manage.ui.sheet.OptInData
import com.norravia.myads.impl.utils.WeightFormatter

internal class WeightInputHandler(
    private val deliveryOptionsData: DeliveryOptions?,
    private val onTrackEvent: (String, Map<String, Any?>?) -> Unit,
    private val optInSheetData: MutableState<OptInData>,
): Function1<String, Unit> {

    override fun invoke(weightInputValue: String) {
        // A null from WeightFormatter.fromString becomes 0, and a weight of 0 always leaves
        // apply-all off.
        val weightValue: Int = weightInputValue.let(WeightFormatter::fromString) ?: 0
        val previousWeightValue: Int = (
                optInSheetData.readOptInSheetData().initialDeliveryData as? DeliveryData.Weight
                )?.weight ?: 0
        // The weight counts as valid only when deliveryOptionsData is Weight options whose range
        // contains it. Null or any other options count as invalid.
        val isWeightValueValid = (deliveryOptionsData as? DeliveryOptions.Weight)
            ?.range
            ?.let { range -> weightValue in range }
            ?: false
        onTrackEvent(
            "delivery_package_weight_input",
            mapOf(
                "package_weight" to weightValue,
                "ad_id" to optInSheetData.readOptInSheetData().adId,
            )
        )
        // weightStr keeps the raw text next to the parsed number. Example: with initial weight 5
        // and range 1..10, input 7 enables apply-all, while input 5 or 12 does not.
        optInSheetData.writeOptInSheetData(
            optInSheetData = optInSheetData.readOptInSheetData().copy(
                selectedDeliveryData = DeliveryData.Weight(
                    weight = weightValue,
                    weightStr = weightInputValue,
                ),
                isApplyAllEnabled =
                        weightValue != 0
                                &&
                                previousWeightValue != weightValue
                                &&
                                isWeightValueValid,
            ),
        )
    }
}
