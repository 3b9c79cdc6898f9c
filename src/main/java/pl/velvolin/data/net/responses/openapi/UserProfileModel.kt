/*
 * Holds an optional user profile and an optional error, reports validity from them and travels
 * between components as a Parcelable. The parcel carries a presence flag and the profile, then the
 * error, and the Creator reads them back in that order.
 */
package pl.velvolin.data.net.responses.openapi

import android.os.Parcel
import android.os.Parcelable
import core.base.model.data.DataModel
import pl.norravia.base.data.BaseError
import pl.norravia.base.data.Validatable
import pl.velvolin.data.openapi.UserProfile

class UserProfileModel(
        private var data: UserProfile? = null,
        var error: BaseError? = null
) : DataModel<UserProfile>, Validatable, Parcelable {

    override fun getData(): UserProfile? {
        return data
    }

    /**
     * Data counts as valid only when no error is set and a profile is present, so a profile that
     * comes with an error still fails.
     */
    override fun isDataValid(): Boolean {
        return isValid() && data != null
    }

    override fun isValid(): Boolean {
        return error == null
    }

    fun setData(data: UserProfile?) {
        this.data = data
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Leading flag marks whether the profile is present
        data?.let {
            parcel.writeInt(1)
            parcel.run { it.writeToParcel(this, 0) }
        } ?: run {
            parcel.writeInt(0)
        }
        // Written after the profile so that the Creator, which reads the profile first, finds the
        // error next.
        parcel.writeParcelable(error, flags)
    }

    class Creator : Parcelable.Creator<UserProfileModel> {
        override fun createFromParcel(parcel: Parcel): UserProfileModel {
            return UserProfileModel(
                when (parcel.readInt()) {
                    0 -> null
                    else -> UserProfile.CREATOR.createFromParcel(parcel) as UserProfile
                },
                parcel.readParcelable(UserProfileModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<UserProfileModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfileModel> = Creator()
    }
}
