/*
 * Personal profile fields (two flags, location ids and label, name, phone) packed into a Parcel in
 * a fixed order and rebuilt positionally by the CREATOR.
 */
package pl.velvolin.settings.models

import android.os.Parcel
import android.os.Parcelable

class PersonalProfileDefinition(
        val isAutocompleteDisabledOn: Boolean = false,
        val cityId: String? = null,
        val districtId: String? = null,
        val isHideUserAdsOn: Boolean = false,
        val locationLabel: String? = null,
        val personName: String? = null,
        val phone: String? = null
) : Parcelable {

    /**
     * Flags and strings are interleaved. Each read in createFromParcel must use the matching
     * readInt or readString in the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isAutocompleteDisabledOn) 1 else 0)
        // A null string goes through writeString and comes back as null from readString.
        parcel.writeString(cityId)
        parcel.writeString(districtId)
        parcel.writeInt(if (isHideUserAdsOn) 1 else 0)
        parcel.writeString(locationLabel)
        parcel.writeString(personName)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalProfileDefinition> {
        override fun createFromParcel(parcel: Parcel): PersonalProfileDefinition {
            return PersonalProfileDefinition(
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PersonalProfileDefinition?> {
            return arrayOfNulls(size)
        }
    }

}
