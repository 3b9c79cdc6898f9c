/*
 * Carries one typing flag across a Parcel by writing it as an int and rebuilding it through
 * CREATOR.
 */
package com.syletia.chat.conversation.recycler.mediator

import android.os.Parcel
import android.os.Parcelable

class TypingData constructor(val typing: Boolean = false) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (typing) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypingData> = object : Parcelable.Creator<TypingData> {
            override fun createFromParcel(parcel: Parcel): TypingData {
                // Any nonzero int reads as true, so the 1 that writeToParcel writes comes back as
                // true and the 0 comes back as false.
                val typing = parcel.readInt() != 0

                return TypingData(typing)
            }

            override fun newArray(size: Int): Array<TypingData?> = arrayOfNulls(size)
        }
    }
}
