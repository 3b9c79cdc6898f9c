/*
 * Holds parameter definitions grouped by string key, plus optional metadata, and moves them
 * through Java serialization and Android Parcels. For Java serialization, readObject and
 * writeObject handle data and then metadata as two objects. In the Parcel form, each nullable part
 * starts with a 1/0 presence int, and the map is laid out as key, list size and then entries.
 * Metadata is written inline, so CREATOR has to rebuild it through ParametersMetadataModel.CREATOR
 * in the same order. currencies and version read through metadata and fall back to an empty list
 * or null.
 */
package pl.velvolin.data.openapi.parameters

import android.os.Parcel
import android.os.Parcelable
import com.norravia.common.parameter.ParameterModel
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

class ParametersDefinitionsModel(
    var data: Map<String, List<ParameterModel>>? = null,
    var metadata: ParametersMetadataModel? = null
) : Serializable, Parcelable {
    val currencies: List<Currency>
        get() = metadata?.currencies ?: emptyList()

    val version: String?
        get() = metadata?.version
    /**
     * Reads the two objects in the order writeObject writes them. Because of type erasure, the
     * casts check only that the objects are a Map and a ParametersMetadataModel, not the key or
     * list element types.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(input: ObjectInputStream) {
        @Suppress("UNCHECKED_CAST")
        data = input.readObject() as Map<String, List<ParameterModel>>?
        metadata = input.readObject() as ParametersMetadataModel?
    }

    @Throws(IOException::class)
    private fun writeObject(output: ObjectOutputStream) {
        output.writeObject(data)
        output.writeObject(metadata)
    }

    /**
     * This only checks that data is present, so an empty map still counts as valid.
     */
    fun isDataValid(): Boolean = data != null

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // This is the presence marker: 0 means data is null and nothing more is written for it,
        // while 1 is followed by the entry count.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The local copy gives the loop a non-null map, because the property is a var and
            // cannot be smart-cast.
            val data = data!!
            out.writeInt(data.size)
            for ((key, value) in data) {
                out.writeString(key)
                out.writeInt(value.size)
                for (parameterModel in value) {
                    // writeParcelable records each entry's class name, so readParcelable can
                    // restore it with the class loader passed on the reading side.
                    out.writeParcelable(parameterModel, flags)
                }
            }
        }
        if (metadata == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Metadata is written without its class name, so the reader cannot use readParcelable
            // and must call ParametersMetadataModel.CREATOR directly.
            metadata!!.writeToParcel(out, flags)
        }
    }

    companion object {
        private const val serialVersionUID: Long = 8193715993609137469

        @JvmField
        val CREATOR = object : Parcelable.Creator<ParametersDefinitionsModel> {
            // Keys and entries are read as they come, without null checks
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ParametersDefinitionsModel {
                val data: MutableMap<String?, List<ParameterModel?>>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val n = parcel.readInt()
                    // The count read just above sets the initial capacity. A LinkedHashMap keeps
                    // the entries in the order they were written.
                    LinkedHashMap<String?, List<ParameterModel?>>(n).apply {
                        repeat(n) {
                            val key = parcel.readString()
                            val n1 = parcel.readInt()
                            val value = ArrayList<ParameterModel?>(n1).apply {
                                repeat(n1) {
                                    val parcelable =
                                        parcel.readParcelable<ParameterModel>(
                                            ParametersDefinitionsModel::class.java.classLoader
                                        )
                                    add(parcelable)
                                }
                            }
                            put(key, value)
                        }
                    }
                }
                val metadata: ParametersMetadataModel? = if (parcel.readInt() == 0) {
                    null
                } else {
                    ParametersMetadataModel.CREATOR.createFromParcel(parcel)
                }
                // The map was built with nullable key and entry types, so this cast is unchecked
                // and does not verify that no nulls were read.
                return ParametersDefinitionsModel(
                    data = data as Map<String, List<ParameterModel>>?,
                    metadata = metadata
                )
            }

            override fun newArray(size: Int): Array<ParametersDefinitionsModel?> = arrayOfNulls(size)
        }
    }
}
