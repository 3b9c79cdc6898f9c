/*
 * Nine notification opt-in flags, split by topic and by channel (push or email), that can be
 * passed in a Parcel. Each flag is stored as an int in a fixed order, and the CREATOR reads them
 * back by position. The class defines no equals, so two instances compare by identity.
 */
package pl.velvolin.settings.models

import android.os.Parcel
import android.os.Parcelable

class NotificationDefinition(
        val advicesByPush: Boolean = false,
        val advicesByEmail: Boolean = false,
        val newAnswersByPush: Boolean = false,
        val newAnswersByEmail: Boolean = false,
        val newAdsByPush: Boolean = false,
        val newAdsByEmail: Boolean = false,
        val discountByPush: Boolean = false,
        val paidFeaturesByEmail: Boolean = false,
        val paidFeaturesByPush: Boolean = false) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the argument order in createFromParcel. Swapping two lines would
     * silently swap two flags after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (advicesByPush) 1 else 0)
        parcel.writeInt(if (advicesByEmail) 1 else 0)
        parcel.writeInt(if (newAnswersByPush) 1 else 0)
        parcel.writeInt(if (newAnswersByEmail) 1 else 0)
        parcel.writeInt(if (newAdsByPush) 1 else 0)
        parcel.writeInt(if (newAdsByEmail) 1 else 0)
        parcel.writeInt(if (discountByPush) 1 else 0)
        parcel.writeInt(if (paidFeaturesByEmail) 1 else 0)
        parcel.writeInt(if (paidFeaturesByPush) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<NotificationDefinition> {
        /**
         * Any nonzero int reads as true, so a written 1 becomes true and a 0 becomes false.
         */
        override fun createFromParcel(parcel: Parcel): NotificationDefinition {
            return NotificationDefinition(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<NotificationDefinition?> {
            return arrayOfNulls(size)
        }
    }

}
