/*
 * Concrete ad list response whose items are Ad objects. It is parcelled by appending the typed
 * item list after the metadata, pagination and error that BaseAdListModel writes.
 */
package pl.velvolin.app.adslist.data

import android.os.Parcel
import android.os.Parcelable
import com.norravia.common.data.openapi.Ad
import platform.ads.common.data.parcel.AdParcelCreators

class AdListModel : BaseAdListModel<Ad>, Parcelable {
    constructor() : super()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)

        dest.writeTypedList(items)
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Runs after the base constructor has consumed metadata, pagination and error, which
        // matches the order in writeToParcel; the items are rebuilt with the creator from
        // AdParcelCreators.
        items = parcel.createTypedArrayList(AdParcelCreators.creator())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdListModel> = object : Parcelable.Creator<AdListModel> {
            override fun createFromParcel(source: Parcel): AdListModel {
                return AdListModel(source)
            }

            override fun newArray(size: Int): Array<AdListModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
