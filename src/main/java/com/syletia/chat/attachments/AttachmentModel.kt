/*
 * Holds an attachment picked on the device, travels between Android components as a Parcelable,
 * and turns into an upload payload. toPayload takes bytes, a display name and a MIME type from the
 * Uri. readImageBytes prefers a downscaled JPEG of imagePath and otherwise uses the Uri's raw
 * contents.
 */
package com.syletia.chat.attachments

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.chat.base.attachments.AttachmentPayload
import app.chat.base.mime.MimeTypeResolver
import app.core.common.utils.UriNameResolver
import image.tools.bitmap.decode.BitmapDecoder
import java.io.ByteArrayOutputStream

data class AttachmentModel(
    val uri: Uri,
    val imagePath: String? = null,
    var error: Boolean = false,
    var apolloId: String? = null,
    var filename: String? = null
) : Parcelable {

    @Suppress("RedundantExplicitType")
    private class AttachmentModelCreator : Parcelable.Creator<AttachmentModel> {
        /**
         * Reads fields in the same order writeToParcel writes them. A parcel with no Uri fails
         * here with a NullPointerException, and any nonzero int reads back as error = true.
         */
        override fun createFromParcel(parcel: Parcel) = AttachmentModel(
                parcel.readParcelable<Uri>(AttachmentModel::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<AttachmentModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentModel> = AttachmentModelCreator()
    }

    /**
     * The payload's filename is resolved from the Uri, not taken from the filename property.
     */
    fun toPayload(context: Context): AttachmentPayload =
        AttachmentPayload(
            attachment = this,
            imageBytes = readImageBytes(context, uri, imagePath),
            filename = UriNameResolver.resolveName(context, uri),
            mimeType = MimeTypeResolver.getMimeType(uri, context.contentResolver)
        )

    private fun readImageBytes(context: Context, uri: Uri, imagePath: String?): ByteArray {
        if (imagePath != null) {
            val image: Bitmap? = BitmapDecoder.decodeScaledBitmap(
                filePath = imagePath,
                desiredWidth = 1000,
                desiredHeight = 1000
            )

            if (image != null) {
                // Re-encodes the scaled bitmap as JPEG at quality 75 of 100, and recycles it only
                // after compress has finished writing to the stream.
                val stream = ByteArrayOutputStream()
                image.compress(Bitmap.CompressFormat.JPEG, 75, stream)
                image.recycle()
                return stream.toByteArray()
            }
        }

        // Reached when imagePath is null or decoding returned null. A Uri that cannot be opened
        // yields an empty array.
        return context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: byteArrayOf()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(imagePath)
        // Writes the boolean as 1 or 0 to match the nonzero check on read.
        parcel.writeInt(if (error) 1 else 0)
        parcel.writeString(apolloId)
        parcel.writeString(filename)
    }

}
