/*
 * Carries no state but still writes one int, which createFromParcel reads and discards before
 * returning a fresh instance.
 */
package com.syletia.chat.conversation.safetytips

import android.os.Parcel
import android.os.Parcelable

class SafetyTipsData : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafetyTipsData> = object : Parcelable.Creator<SafetyTipsData> {
            override fun createFromParcel(parcel: Parcel): SafetyTipsData {

                // Reading the int consumes what writeToParcel wrote and keeps the parcel's
                // position aligned with it.
                parcel.readInt()

                return SafetyTipsData()
            }

            override fun newArray(size: Int): Array<SafetyTipsData?> = arrayOfNulls(size)
        }
    }
}
