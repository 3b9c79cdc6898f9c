/*
 * Wraps a safe-deal ad status and an optional error as a result that can be validated and
 * parceled. The result counts as valid when no error is set, and its data counts as valid only
 * when the data is also non-null.
 */
package pl.velvolin.data.net.responses.openapi

import android.os.Parcel
import android.os.Parcelable

import common.api.base.contract.ValidatableModel

import pl.norravia.base.data.BaseError
import pl.velvolin.data.openapi.safedeal.SafeDealAdStatus

class SafeDealStatusModel(
    val data: SafeDealAdStatus? = null,
    override val error: BaseError? = null
) : ValidatableModel, Parcelable {

    override fun isDataValid() = isValid() && data != null

    override fun isValid() = error == null

    override fun describeContents() = 0

    /**
     * Each nullable member is preceded by a presence flag (0 absent, 1 present) that tells the
     * reader whether to call the nested CREATOR; the data-then-error order must match
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        if (error == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            error.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SafeDealStatusModel> {
        override fun createFromParcel(parcel: Parcel): SafeDealStatusModel {
            return SafeDealStatusModel(
                data = if (parcel.readInt() == 0) null else SafeDealAdStatus.CREATOR.createFromParcel(parcel),
                error = if (parcel.readInt() == 0) null else BaseError.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SafeDealStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
