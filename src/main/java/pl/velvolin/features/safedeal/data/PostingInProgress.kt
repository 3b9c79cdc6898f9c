/*
 * Holds the state of a posting flow and flattens it into an Android Parcel so it can be restored
 * later. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order: form map, session id, ad id, ad, card, user, order id. Each nullable object is preceded
 * by an int flag, 0 for null and 1 for present. The CREATOR companion is what the platform calls
 * to rebuild instances.
 */
package pl.velvolin.features.safedeal.data

import android.os.Parcel
import android.os.Parcelable

import com.syletia.olx.posting.models.ParameterField

import pl.velvolin.data.openapi.parameters.safedeal.Ad
import pl.velvolin.data.openapi.safedeal.uapay.UAPayUser
import pl.velvolin.features.safedeal.data.api.Card

class PostingInProgress(
        var formValues: LinkedHashMap<String, ParameterField>? = null,
        var sessionId: String? = null,
        var adId: String? = null,
        var ad: Ad? = null,
        var chosenCard: Card? = null,
        var user: UAPayUser? = null,
        var orderId: String? = null
): Parcelable {
    /**
     * Reads fields back in the order writeToParcel wrote them. A form map flag of 0 yields null;
     * otherwise the count sizes the map and that many key and serialized value pairs follow,
     * keeping insertion order.
     */
    constructor(parcel: Parcel) : this(
        parcel.run {
            if (readInt() == 0) null else {
                val count = readInt()
                LinkedHashMap<String, ParameterField>(count).apply {
                    for (i in 0 until count) {
                        this[readString()] = readSerializable() as ParameterField
                    }
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Ad.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Card.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UAPayUser.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            val map = formValues
            // Map layout is a presence flag, the size, then alternating key and serialized value;
            // two entries give 1, 2, key, value, key, value.
            if (map == null) writeInt(0) else {
                writeInt(1)
                writeInt(map.size)
                for (entry in map.entries) {
                    writeString(entry.key)
                    writeSerializable(entry.value)
                }
            }

            writeString(sessionId)
            writeString(adId)

            val adNullable = ad
            if (adNullable == null) writeInt(0) else {
                writeInt(1)
                // Nested objects write their fields inline after the flag, so the reader calls the
                // matching CREATOR directly.
                adNullable.writeToParcel(parcel, flags)
            }

            val cardNullable = chosenCard
            if (cardNullable == null) writeInt(0) else {
                writeInt(1)
                cardNullable.writeToParcel(parcel, flags)
            }

            val userNullable = user
            if (userNullable == null) writeInt(0) else {
                writeInt(1)
                userNullable.writeToParcel(parcel, flags)
            }

            writeString(orderId)
        }
    }

    companion object CREATOR : Parcelable.Creator<PostingInProgress> {
        override fun createFromParcel(parcel: Parcel): PostingInProgress {
            return PostingInProgress(parcel)
        }

        override fun newArray(size: Int): Array<PostingInProgress?> {
            return arrayOfNulls(size)
        }
    }
}
