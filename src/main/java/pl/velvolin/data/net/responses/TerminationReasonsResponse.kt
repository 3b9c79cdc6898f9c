/*
 * Carries a termination-reasons payload (an id, optional error and question text, and a list of
 * reasons) across Android Parcels. The outer writer emits its scalar fields, then the reason
 * count, then hands each reason to the nested writer. The outer CREATOR reads the same sequence
 * back and calls the nested CREATOR once per counted reason. Both sides must keep the same field
 * order, because a Parcel stores values by position, not by name.
 */
package pl.velvolin.data.net.responses

import android.os.Parcel
import android.os.Parcelable

class TerminationReasonsResponse(
    val id: Int = 0,
    val error: String? = null,
    val question: String? = null,
    val reasons: List<AdTerminationReason> = listOf()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(error)
        out.writeString(question)
        // The count goes before the items so the reader knows how many nested reasons to decode;
        // an empty list writes 0 and reads back as an empty list.
        out.writeInt(reasons.size)
        reasons.forEach { reason ->
            reason.writeToParcel(out, flags)
        }
    }

    class AdTerminationReason(
        var id: String? = null,
        var label: String? = null,
        var displayOrder: Int = 0,
        var isWithDescription: Boolean = false,
        var isSuccess: Boolean = false
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(label)
            out.writeInt(displayOrder)
            // Booleans are stored as ints, 1 for true and 0 for false; createFromParcel treats any
            // nonzero int as true.
            out.writeInt(if (isWithDescription) 1 else 0)
            out.writeInt(if (isSuccess) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AdTerminationReason> =
                object: Parcelable.Creator<AdTerminationReason> {
                override fun createFromParcel(parcel: Parcel): AdTerminationReason {
                    return AdTerminationReason(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<AdTerminationReason?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TerminationReasonsResponse> =
            object: Parcelable.Creator<TerminationReasonsResponse> {
                override fun createFromParcel(parcel: Parcel): TerminationReasonsResponse {
                    return TerminationReasonsResponse(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt().let { count ->
                            ArrayList<AdTerminationReason>(count).apply {
                                for (i in 0 until count) {
                                    add(AdTerminationReason.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<TerminationReasonsResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
