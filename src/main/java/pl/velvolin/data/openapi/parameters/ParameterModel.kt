/*
 * Describes one parameter with a label, a type, an optional unit and scope, a list of values and a
 * list of options. getOptionForCategory looks up the option for a category. The Parcel round trip
 * nests ValueModel and Option records: each list is written as a count followed by that many
 * records. CREATOR reads them back in the same order through the nested types' own creators.
 */
package pl.velvolin.data.openapi.parameters

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import pl.velvolin.data.openapi.parameters.enums.ParameterType

data class ParameterModel(
    var label: String = "",
    var type: ParameterType = ParameterType.INPUT,
    var unit: String? = null,
    var scope: String? = null,
    var values: MutableList<ValueModel> = arrayListOf(),
    var options: MutableList<Option> = arrayListOf()
) : Parcelable, Serializable {

    /**
     * Returns the first option in list order whose categories contain the id, or null when none
     * does; for example, options [A{c1}, B{c1,c2}] give A for "c1" and B for "c2".
     */
    fun getOptionForCategory(categoryId: String): Option? {
        options.forEach {
            if (it.categories.contains(categoryId)) {
                return it
            }
        }

        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(type.name)
        dest.writeString(unit)
        dest.writeString(scope)

        // The size prefix tells CREATOR how many ValueModel records to read before the options
        // count.
        dest.writeInt(values.size)
        values.forEach {
            it.writeToParcel(dest, 0)
        }

        dest.writeInt(options.size)
        options.forEach {
            it.writeToParcel(dest, 0)
        }
    }

    companion object {
        private const val serialVersionUID = 3181554705112219369L

        @JvmField
        val CREATOR: Parcelable.Creator<ParameterModel> = object : Parcelable.Creator<ParameterModel> {
            override fun createFromParcel(parcel: Parcel): ParameterModel {
                val label = parcel.readString()!!
                // The type travels as its constant name, so an unknown name or a null string
                // throws here.
                val type = ParameterType.valueOf(parcel.readString()!!)
                val unit = parcel.readString()
                val scope = parcel.readString()

                val valuesSize = parcel.readInt()
                val values = ArrayList<ValueModel>(valuesSize)
                for (i in 0 until valuesSize) {
                    values.add(ValueModel.CREATOR.createFromParcel(parcel))
                }

                val optionsSize = parcel.readInt()
                val options = ArrayList<Option>(optionsSize)
                for (i in 0 until optionsSize) {
                    options.add(Option.CREATOR.createFromParcel(parcel))
                }

                return ParameterModel(label, type, unit, scope, values, options)
            }

            override fun newArray(size: Int): Array<ParameterModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
