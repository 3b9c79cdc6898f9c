/*
 * Describes one ad parameter by key, optional name, type and a raw value map. It builds a
 * ValueParam once, on first use, with the type choosing the subclass. The label, label suffix and
 * value text all delegate to that object. Parceling writes and reads the fields in the same fixed
 * order.
 */
package pl.velvolin.data.openapi

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

class AdParam(
        val key: String,
        val name: String?,
        val type: String,
        val value: HashMap<String, Any?>) : Parcelable {

    val valueParam: ValueParam by lazy { createValueParam() }

    val label: String? get() = valueParam.label

    private fun createValueParam(): ValueParam {
        // "checkboxes" maps to a list, and "salary" and "price" to their own types. Every other
        // type, including "checkbox", uses SimpleValueParam.
        return when(type) {
            TYPE_CHECKBOXES -> ListValueParam(value)
            TYPE_SALARY -> SalaryValueParam(value)
            TYPE_PRICE -> PriceValueParam(value)
            else -> SimpleValueParam(value)
        }
    }
    internal fun getLabelSuffix(context: Context): String? = valueParam.getLabelSuffix(context)

    internal val valueValue: String? get() = valueParam.getValue()

    val isCheckbox: Boolean get() = TYPE_CHECKBOX == type

    /**
     * Price and salary parameters are the only types that are not listable.
     */
    val isListable: Boolean get() = TYPE_PRICE != type && TYPE_SALARY != type

    /**
     * Reads in the order writeToParcel writes: key, name, type, value. A null key or type throws
     * here.
     */
    private constructor(parcel: Parcel) :
            this(parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readSerializable() as HashMap<String, Any?>)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(type)
        // Every entry in the map must itself be Serializable for this write to succeed.
        dest.writeSerializable(value)
    }

    companion object {

        const val KEY_PARAM_STATE = "state"
        const val JOB_PARAM_TYPE = "type"
        const val JOB_PARAM_CONTRACT = "contract"
        const val TYPE_PRICE = "price"
        const val TYPE_SALARY = "salary"
        private const val TYPE_CHECKBOX = "checkbox"
        private const val TYPE_CHECKBOXES = "checkboxes"

        @JvmField
        val CREATOR: Parcelable.Creator<AdParam> = object : Parcelable.Creator<AdParam> {
            override fun createFromParcel(source: Parcel): AdParam = AdParam(source)
            override fun newArray(size: Int): Array<AdParam?> = arrayOfNulls(size)
        }
    }
}
