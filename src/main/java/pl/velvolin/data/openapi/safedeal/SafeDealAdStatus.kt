/*
 * Holds the safe-deal state of one ad and can travel in a Parcel. Every constructor argument has
 * an empty, false or 0 default. Two derived flags combine the stored booleans. writeToParcel and
 * CREATOR must handle the fields in the same order, with booleans stored as ints.
 */
package pl.velvolin.data.openapi.safedeal

import android.os.Parcel
import android.os.Parcelable

class SafeDealAdStatus(
    val id: String = "",
    val adId: String = "",
    val externalUuid: String = "",
    val userId: String = "",
    val status: String = "",
    val isVisible: Boolean = false,
    val internalUuid: String = "",
    val isSafedealAvailable: Boolean = false,
    val isAdBlocked: Boolean = false,
    val isUserBlocked: Boolean = false,
    val weight: Int = 0,
) : Parcelable {

    /**
     * True only when safe deal is available and the ad is visible; a visible ad with safe deal
     * unavailable gives false.
     */
    val isAvailable: Boolean
        get() = isSafedealAvailable && isVisible

    /**
     * True only when the ad is blocked and safe deal is available.
     */
    val isReserved: Boolean
        get() = isAdBlocked && isSafedealAvailable

    override fun describeContents(): Int = 0

    /**
     * Each write here has a matching read in createFromParcel, in the same order. Reordering one
     * side alone makes later fields read the wrong values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(adId)
        dest.writeString(externalUuid)
        dest.writeString(userId)
        dest.writeString(status)
        // Booleans are written as 1 or 0, and createFromParcel reads any nonzero value back as
        // true.
        dest.writeInt(if (isVisible) 1 else 0)
        dest.writeString(internalUuid)
        dest.writeInt(if (isSafedealAvailable) 1 else 0)
        dest.writeInt(if (isAdBlocked) 1 else 0)
        dest.writeInt(if (isUserBlocked) 1 else 0)
        dest.writeInt(weight)
    }

    companion object CREATOR : Parcelable.Creator<SafeDealAdStatus> {
        override fun createFromParcel(parcel: Parcel): SafeDealAdStatus {
            return SafeDealAdStatus(
                id = parcel.readString() ?: "",
                adId = parcel.readString() ?: "",
                externalUuid = parcel.readString() ?: "",
                userId = parcel.readString() ?: "",
                status = parcel.readString() ?: "",
                isVisible = parcel.readInt() != 0,
                internalUuid = parcel.readString() ?: "",
                isSafedealAvailable = parcel.readInt() != 0,
                isAdBlocked = parcel.readInt() != 0,
                isUserBlocked = parcel.readInt() != 0,
                weight = parcel.readInt(),
            )
        }
        override fun newArray(size: Int): Array<SafeDealAdStatus?> = arrayOfNulls(size)
    }
}
