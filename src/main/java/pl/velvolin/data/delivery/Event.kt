/*
 * Carries three nullable strings through Android parcels: writeToParcel writes type, date and name
 * in turn, and Creator, exposed as CREATOR, rebuilds an Event from them.
 */
package pl.velvolin.data.delivery

import android.os.Parcel
import android.os.Parcelable

class Event(val type: String? = null, val date: String? = null, val name: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(date)
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<Event> {
        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): Event {
            // Arguments follow the write order, so any reordering of writes must be mirrored here.
            return Event(parcel.readString(), parcel.readString(), parcel.readString())
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()
    }
}
