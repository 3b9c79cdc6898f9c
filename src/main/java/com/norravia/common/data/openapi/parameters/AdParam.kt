/*
 * Represents one ad parameter as a key, an optional name, a type and a value map, serializable
 * through a custom serializer and passable between Android components as a Parcelable. The type
 * string picks a ValueParam variant once, lazily, and that variant yields a formatter which is
 * cached on the instance after the first request. The companion holds key and type constants that
 * identify job contract, working-hours, salary and country-specific params.
 */
package com.norravia.common.data.openapi.parameters

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import com.norravia.common.data.openapi.serializers.AdParamSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = AdParamSerializer::class)
class AdParam(
    val key: String,
    val name: String?,
    val type: String,
    val value: HashMap<String, Any?>
) : Parcelable {

    companion object {
        const val KEY_PARAM_CONDITION = "condition"
        const val KEY_PARAM_WARRANTY = "parts_warranty"
        const val KEY_PARAM_STATE = "state"

        const val KEY_PARAM_UA_PEOPLE = "ua_people"
        const val KEY_PARAM_UA_LANGUAGE = "without_polish"

        const val TYPE_CHECKBOX = "checkbox"
        private const val TYPE_CHECKBOXES = "checkboxes"
        const val TYPE_PRICE = "price"
        const val TYPE_SALARY = "salary"
        const val SPECIALIZATIONS_PARAM_TYPE = "specializations"
        const val CALENDAR_PARAM_TYPE = "calendar"

        const val JOB_PARAM_TYPE = "type"
        const val JOB_PARAM_TYPE_UA = "job_timing"
        const val JOB_PARAM_TYPE_BG = "employment"
        const val JOB_PARAM_TYPE_PT = "tipo_de_emprego"
        /**
         * The plain "type" key is listed here for working hours and is also the value of the
         * Bulgarian contract key below.
         */
        val JOB_WORKING_HOURS_KEYS = listOf(
            JOB_PARAM_TYPE,
            JOB_PARAM_TYPE_UA,
            JOB_PARAM_TYPE_PT,
            JOB_PARAM_TYPE_BG
        )

        const val JOB_PARAM_CONTRACT = "agreement"
        const val JOB_PARAM_CONTRACT_BG = JOB_PARAM_TYPE
        const val JOB_PARAM_CONTRACT_PT = "tipo_de_contrato"
        const val JOB_PARAM_CONTRACT_RO = "tip_contract"
        const val JOB_PARAM_CONTRACT_UA = "job_type"

        const val TYPE_SALARY_PT = "salario"
        /**
         * The list does not include JOB_PARAM_CONTRACT_BG, whose value is the same "type" string
         * used for working hours.
         */
        val JOB_CONTRACT_KEYS =
            listOf(
                JOB_PARAM_CONTRACT,
                JOB_PARAM_CONTRACT_RO,
                JOB_PARAM_CONTRACT_UA,
                JOB_PARAM_CONTRACT_PT
            )

        const val COUNTRY_KEY_BG = "bg"
        const val COUNTRY_KEY_PL = "pl"

        /**
         * Rebuilds instances through the private Parcel constructor; newArray returns null slots
         * for the framework to fill.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdParam> = object : Parcelable.Creator<AdParam> {
            override fun createFromParcel(source: Parcel): AdParam {
                return AdParam(source)
            }

            override fun newArray(size: Int): Array<AdParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stays null until getValueParamFormatter first runs, then holds that formatter so later calls
     * skip getFormatter.
     */
    private var _valueParamFormatter: ValueParamFormatter? = null

    /**
     * Built from type on first access and then reused for the life of this instance.
     */
    @VisibleForTesting
    val valueParam: ValueParam by lazy { createValueParam() }

    /**
     * Reads fields in the same order writeToParcel writes them; key and type are asserted
     * non-null, so a parcel lacking them throws, while name may stay null.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        key = parcel.readString()!!,
        name = parcel.readString(),
        type = parcel.readString()!!,
        value = parcel.readSerializable() as HashMap<String, Any?>
    )

    /**
     * True for keys shared by several countries, namely "type" and the Portuguese contract, type
     * and salary keys; isListable uses this to exclude them.
     */
    @Suppress("ReturnCount")
    private fun checkIfMultiCountryParam() =
        when (key) {
            JOB_PARAM_CONTRACT_PT -> true
            JOB_PARAM_TYPE -> true
            JOB_PARAM_TYPE_PT -> true
            TYPE_SALARY_PT -> true
            else -> false
        }

    /**
     * Only salary, checkboxes and price types get dedicated parsers; any other type, including
     * "checkbox" and unknown ones, falls back to SimpleValueParam. For example, type "checkboxes"
     * yields a ListValueParam, which joins its key list with commas.
     */
    private fun createValueParam(): ValueParam {
        return when (type) {
            TYPE_SALARY -> SalaryValueParam(value)
            TYPE_CHECKBOXES -> ListValueParam(value)
            TYPE_PRICE -> PriceValueParam(value)
            else -> SimpleValueParam(value)
        }
    }

    /**
     * The first call builds the formatter with the application context, so the cached formatter
     * holds no Activity, and stores it; later calls return the stored one whatever context is
     * passed.
     */
    fun getValueParamFormatter(context: Context): ValueParamFormatter {
        return _valueParamFormatter ?: valueParam.getFormatter(context.applicationContext)
            .apply { _valueParamFormatter = this }
    }

    /** @method Returns true if param's type is TYPE_CHECKBOX */
    fun isCheckbox() = TYPE_CHECKBOX == type

    /** @method Returns true if param's type doesn't belong to TYPE_PRICE or TYPE_SALARY and it isn't a multi-country param */
    fun isListable() = TYPE_PRICE != type && TYPE_SALARY != type && !checkIfMultiCountryParam()

    override fun describeContents() = 0

    /**
     * Field order here must match the Parcel constructor; the map goes out as a Serializable, so
     * writing fails if any of its values cannot be serialized.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(type)
        dest.writeSerializable(value)
    }
}
