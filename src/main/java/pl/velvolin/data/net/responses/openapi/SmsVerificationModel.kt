/*
 * Parcelable, validatable wrapper around an optional SMS verification. Both validity checks return
 * true exactly when data is non-null and ignore error.
 */
package pl.velvolin.data.net.responses.openapi

import android.os.Parcel
import android.os.Parcelable

import common.api.base.contract.ValidatableModel
import common.api.base.data.DataModel

import pl.norravia.base.data.BaseError
import pl.velvolin.data.openapi.SmsVerification

class SmsVerificationModel(
    override val data: pl.velvolin.data.openapi.SmsVerification? = null
): Parcelable, ValidatableModel, DataModel<SmsVerification> {

    /**
     * writeToParcel leaves error out, so an instance made by createFromParcel always starts with a
     * null error.
     */
    override var error : BaseError? = null

    override fun isDataValid() = data?.let { true } ?: false
    override fun isValid() = data?.let { true } ?: false

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 or 1 flag tells createFromParcel whether a verification body follows.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }
    companion object CREATOR : Parcelable.Creator<SmsVerificationModel> {
        override fun createFromParcel(parcel: Parcel) = SmsVerificationModel(
            data = if (parcel.readInt() == 0) null else pl.velvolin.data.openapi.SmsVerification.CREATOR.createFromParcel(
                parcel
            )
        )

        override fun newArray(size: Int) = arrayOfNulls<SmsVerificationModel>(size)
    }
}
