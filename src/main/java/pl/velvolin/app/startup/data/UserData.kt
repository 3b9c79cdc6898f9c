/*
 * Carries a targeting map across parcels by hand: writeToParcel stores the whole map as one
 * Serializable, and CREATOR rebuilds it through the Parcel constructor.
 */
package pl.velvolin.app.startup.data

import android.os.Parcel
import android.os.Parcelable

class UserData(
    val targeting: HashMap<String, Any> = HashMap<String, Any>()
) : Parcelable {
    /**
     * A null or non-HashMap result falls back to an empty map instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as? HashMap<String, Any>?:HashMap<String, Any>()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(targeting)
    }

    companion object CREATOR : Parcelable.Creator<UserData> {
        override fun createFromParcel(parcel: Parcel): UserData {
            return UserData(parcel)
        }

        override fun newArray(size: Int): Array<UserData?> {
            return arrayOfNulls(size)
        }
    }

}
