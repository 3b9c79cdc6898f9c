/*
 * Carries a metadata version string and optional currency and distance lists, and writes them to a
 * Parcel in the order CREATOR reads them: version first, then each list behind a 1/0 presence int
 * and a size. List elements are written with their own writeToParcel instead of writeParcelable.
 * Because no class names are stored, the reader calls Currency.CREATOR and Distance.CREATOR
 * directly for each element.
 */
package pl.velvolin.data.openapi.parameters

import android.os.Parcel
import android.os.Parcelable
import pl.velvolin.data.openapi.MetadataModel
import java.io.Serializable
import java.util.ArrayList

class ParametersMetadataModel (
    var version: String? = null,
    var currencies: List<Currency>? = null,
    var distances: List<Distance>? = null
) : MetadataModel(), Serializable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The version has no presence marker, because writeString can write null on its own.
        out.writeString(version)
        // A null list writes only 0, while an empty list writes 1 and then size 0, so the reader
        // can tell the two cases apart.
        if (currencies == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(currencies!!.size)
            for (currency in currencies!!) {
                currency.writeToParcel(out, flags)
            }
        }
        if (distances == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(distances!!.size)
            for (distance in distances!!) {
                distance.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = -7025426123448121370

        @JvmField
        val CREATOR = object : Parcelable.Creator<ParametersMetadataModel> {
            override fun createFromParcel(parcel: Parcel): ParametersMetadataModel {
                val version = parcel.readString()

                val currencies =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // This size comes straight from the parcel and sets both the capacity and
                        // how many Currency records are read. For example, a size of 2 consumes
                        // two sets of symbol, code and flag.
                        val size = parcel.readInt()
                        ArrayList<Currency>(size).apply {
                            repeat(size) {
                                add(Currency.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }

                val distances =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size: Int = parcel.readInt()
                        ArrayList<Distance>(size).apply {
                            repeat(size) {
                                add(Distance.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                return ParametersMetadataModel(
                    version = version,
                    currencies = currencies,
                    distances = distances
                )
            }

            override fun newArray(size: Int): Array<ParametersMetadataModel?> = arrayOfNulls(size)
        }
    }
}
