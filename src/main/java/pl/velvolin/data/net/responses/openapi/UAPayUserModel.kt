/*
 * Holds a mapped UAPay user together with an optional error and carries both across Android
 * parcels. isValid depends only on the error being absent, while isDataValid also needs a user to
 * be present. writeToParcel puts a 0/1 presence flag before each field, data first and then error,
 * and createFromParcel reads them back in that same order.
 */
package pl.velvolin.data.net.responses.openapi

import android.os.Parcel
import android.os.Parcelable
import core.api.base.model.ValidatableModel
import pl.norravia.base.data.BaseError
import pl.velvolin.data.openapi.safedeal.uapay.UAPayUser

class UAPayUserModel(
    val data: UAPayUser? = null,
    override val error: BaseError? = null
) : ValidatableModel, Parcelable {

    override fun isValid(): Boolean {
        return error == null
    }

    override val isDataValid: Boolean
        get() = isValid() && data != null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, i)
        }
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, i)
        }
    }

    companion object CREATOR : Parcelable.Creator<UAPayUserModel> {
        override fun createFromParcel(parcel: Parcel): UAPayUserModel {
            // Arguments are read in the same order writeToParcel wrote them. A 0 flag yields null,
            // and any other value parses the nested object from the bytes that follow.
            return UAPayUserModel(
                if (parcel.readInt() == 0) null else UAPayUser.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BaseError.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UAPayUserModel?> {
            return arrayOfNulls(size)
        }
    }

}
