/*
 * Holds the data for one ad: its times, status, available actions, statistics, photos, categories
 * and an optional banner. The price or salary parameter is kept as a raw key-value map inside one
 * of three Params subtypes. toLabel picks how that map is formatted by checking which subtype it
 * is. hasExtendAction checks the action list for the extend type.
 */
package com.norravia.myads.impl.model

import android.content.Context
import android.os.Parcelable
import com.norravia.common.data.openapi.parameters.PriceValueParam
import com.norravia.common.data.openapi.parameters.SalaryValueParam
import com.norravia.common.extensions.htmlToSpanned
import com.norravia.myads.impl.ActionType
import com.norravia.myads.impl.MyAdStatus
import com.norravia.myads.impl.list.banner.Banner
import java.util.Date
import kotlinx.parcelize.Parcelize

data class MyAdModel(
    val id: Int,
    val categoryId: Int,
    val title: String,
    val activatedTime: Date,
    val createdTime: Date,
    val validToTime: Date,
    val status: MyAdStatus,
    val actions: List<ActionDefinition>,
    val stats: Stats,
    val param: Params?,
    val photos: List<String>,
    val promotionExpiryDate: Date? = null,
    val deliveryEnabled: Boolean,
    val rockDeliveryEligible: Boolean,
    val reposting: Boolean = false,
    val hasSellerTakeRate: Boolean = false,
    val actionPending: Boolean = false,
    val editable: Boolean,
    val isJob: Boolean,
    val categories: List<Category>,
    val banner: Banner?
) {
    /**
     * Sealed, so the when in toLabel must cover every subtype and needs no else branch.
     */
    sealed class Params(open val value: Map<String, Any?>) {

        fun toLabel(context: Context): String {
            // Salary output goes through htmlToSpanned, but Price output does not. SalaryPortugal
            // skips formatting and reads the stored value directly, so a missing VALUE_KEY gives
            // an empty label.
            val formattedLabel = when (this) {
                is Salary -> SalaryValueParam(value).getFormatter(context).formattedLabel.htmlToSpanned()
                is SalaryPortugal -> value.getOrDefault(VALUE_KEY, "").toString()
                is Price -> PriceValueParam(value).getFormatter(context).formattedLabel
            }

            // Flattens any spanned text to a plain String and drops its styling.
            return formattedLabel.toString()
        }
        class Price(override val value: Map<String, Any?>) : Params(value)
        class Salary(override val value: Map<String, Any?>) : Params(value)
        class SalaryPortugal(override val value: Map<String, Any?>) : Params(value)

        companion object {
            const val PRICE_TYPE_PRICE = "price"
            const val TYPE_KEY = "type"
            const val FROM_KEY = "from"
            const val TO_KEY = "to"
            const val ARRANGED_KEY = "arranged"
            const val GROSS_KEY = "gross"
            const val VALUE_KEY = "value"
            const val CURRENCY_KEY = "currency"
        }
    }

    class ActionDefinition(
        val type: ActionType,
        val extra: String? = null,
        val extraTrackingParams: Map<String, String> = emptyMap()
    )

    @Parcelize
    data class Category(
        val id: Int,
        val name: String,
        val level: String
    ): Parcelable

    /**
     * answersTotal is the only mutable field here, so it can change on an existing Stats instance.
     */
    data class Stats(
        var answersTotal: Int,
        val views: Int,
        val phoneViews: Int,
        val observing: Int,
        val loadedSuccessfully: Boolean
    )

    /**
     * Returns false when actions is empty.
     */
    fun hasExtendAction(): Boolean {
        return actions.any { action -> ActionType.EXTEND == action.type }
    }
}
