/*
 * Carries a source url, a target file name and a notification id to the download service through
 * an Intent, as a Parcelable.
 */
package com.syletia.chat.attachments

import android.os.Parcel
import android.os.Parcelable

data class DownloadAttachment(val url: String, val fileName: String, val notificationId: Int) :
    Parcelable {

    @Suppress("RedundantExplicitType")
    private class DownloadAttachmentCreator : Parcelable.Creator<DownloadAttachment> {
        /**
         * Reads in the same order as writeToParcel. A null string in either slot fails with a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) =
            DownloadAttachment(parcel.readString()!!, parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<DownloadAttachment>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadAttachment> = DownloadAttachmentCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(fileName)
        parcel.writeInt(notificationId)
    }

}
