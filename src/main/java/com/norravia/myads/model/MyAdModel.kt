/*
 * Models one of the user's own ads as a parcelable list item, with its dates, status, allowed
 * actions, counters, parameters, photos and optional moderation, promotion, delivery and
 * suggestion data. Most nested types get their parcel code from Parcelize. Param implements
 * Parcelable by hand: writeToParcel stores the key and then the value map, and the parcel
 * constructor reads them back in that same order.
 */
package com.norravia.myads.model

import android.os.Parcel
import android.os.Parcelable
import com.norravia.common.data.AdListItem
import com.norravia.myads.ActionType
import com.norravia.myads.MyAdStatus
import java.io.Serializable
import java.util.Date
import java.util.HashMap
import kotlinx.parcelize.Parcelize

/**
 * The nullable fields default to null and reposting and actionPending default to false, so callers
 * may leave them out. The delivery flags have no default and must always be passed.
 */
@Parcelize
class MyAdModel(val id: Int,
                val categoryId: Int,
                val title: String,
                val createdTime: Date,
                val validToTime: Date,
                val status: MyAdStatus,
                val actions: List<ActionDefinition>,
                val stats: Stats,
                val params: List<Param>,
                val photos: List<String>,
                val moderation: Moderation? = null,
                val promotionExpiryDate: Date? = null,
                val courierAvailable: Boolean,
                val rockDeliveryAvailable: Boolean,
                val rockDeliveryEligible: Boolean,
                val rockInDelivery: Boolean,
                val rockOfferId: String? = null,
                val rockDeliveryManageable: Boolean,
                val vasSuggester: VasSuggester? = null,
                val reposting: Boolean = false,
                val actionPending: Boolean = false) : AdListItem(), Parcelable {

    @Parcelize
    class ActionDefinition(val type: ActionType, val extra: String? = null) : Parcelable

    @Parcelize
    data class Stats(var answersTotal: Int, val views: Int, val phoneViews: Int, val observing: Int, val loadedSuccessfully: Boolean) : Parcelable

    class Param : Parcelable {
        val key: String
        val value: Map<String, Any>

        constructor(key: String, value: Map<String, Any>) {
            this.key = key
            this.value = value
        }

        /**
         * Reads in the same order writeToParcel writes. A null key fails the cast and throws. A
         * value that is not a Map becomes an empty map, and its entry types are not checked.
         */
        constructor(parcel: Parcel) {
            key = parcel.readString() as String
            value = parcel.readSerializable() as? Map<String, Any> ?: mapOf()
        }


        companion object {
            const val FROM_KEY = "from"
            const val TO_KEY = "to"
            const val PRICE_KEY = "price"
            const val CURRENCY_KEY = "currency"
            const val ARRANGED_KEY = "arranged"
            const val NEGOTIABLE_KEY = "negotiable"
            const val VALUE_KEY = "value"
            const val TYPE_KEY = "type"
            const val CONVERTED_VALUE_KEY = "converted_value"
            const val CONVERTED_PREVIOUS_VALUE_KEY = "converted_previous_value"
            const val PREVIOUS_VALUE_KEY = "previous_value"
            const val CONVERTED_CURRENCY_KEY = "converted_currency"
            const val CONVERTED_FROM_KEY = "converted_from"
            const val CONVERTED_TO_KEY = "converted_to"
            const val SALARY_KEY = "salary"
            const val GROSS_KEY = "gross"

            /**
             * Lists 14 of the sub-keys above. PRICE_KEY and SALARY_KEY are not among them.
             */
            val supportedParams = listOf(VALUE_KEY, TYPE_KEY, ARRANGED_KEY, CURRENCY_KEY,
                    NEGOTIABLE_KEY, CONVERTED_VALUE_KEY, PREVIOUS_VALUE_KEY, CONVERTED_PREVIOUS_VALUE_KEY,
                    CONVERTED_CURRENCY_KEY,
                    FROM_KEY, TO_KEY, CONVERTED_FROM_KEY, CONVERTED_TO_KEY, GROSS_KEY)

            @JvmField
            val CREATOR = object : Parcelable.Creator<Param> {
                override fun createFromParcel(parcel: Parcel): Param {
                    return Param(parcel)
                }

                override fun newArray(size: Int): Array<Param?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The key must be written before the value to match the parcel constructor. Every entry
         * value must itself be serializable, or the write throws.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            // Non-serializable maps are written as a HashMap copy
            parcel.writeSerializable(value as? Serializable ?: HashMap(value))
        }
    }

    @Parcelize
    data class Moderation(val text: String, val isEditable: Boolean) : Parcelable

    @Parcelize
    data class VasSuggester(val type: String, val minPercentageViewUplift: Int, val maxPercentageViewUplift: Int, var visible: Boolean = true) : Parcelable
}
