/*
 * Models a push notification payload that kotlinx.serialization decodes from JSON, and that
 * Android passes between components as a Parcelable. Notification holds the top-level fields and
 * always one NotificationData, which may carry a FriendAdUserData. Each class writes its fields to
 * a Parcel in a fixed order, and its CREATOR reads them back in that same order. The outer classes
 * delegate to the nested writers and creators, so the whole tree travels as one continuous parcel
 * stream whose field order must stay matched on both sides.
 */
package pl.velvolin.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Notification(
    val alert: String? = null,
    val type: String? = null,
    @SerialName("push_type") val pushType: String? = null,
    @SerialName("device_id") val deviceId: String? = null,
    val data: NotificationData) :
    Parcelable {


    @Serializable
    class NotificationData(
        val url: String? = null,
        @SerialName("ext_url") val externalUrl: String? = null,
        @SerialName("ad_id") val adId: String? = null,
        @SerialName("header_id") val headerId: String? = null,
        @SerialName("answer_id") val lastAnswerId: String? = null,
        @SerialName("count") val unreadCount: String? = null,
        val id: String? = null,
        val campaign: String? = null,
        @SerialName("friend_ad") val friendAd: FriendAdUserData? = null,
    ) : Parcelable {

        /**
         * Writes eight strings, then a presence flag, then the friend-ad fields when present.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(externalUrl)
            parcel.writeString(adId)
            parcel.writeString(headerId)
            parcel.writeString(lastAnswerId)
            parcel.writeString(unreadCount)
            parcel.writeString(id)
            parcel.writeString(campaign)
            // The 0/1 int lets createFromParcel tell a missing friendAd from a present one before
            // it reads any of its fields.
            if (friendAd == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                friendAd.writeToParcel(parcel, flags)
            }
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NotificationData> = object : Parcelable.Creator<NotificationData> {
                override fun createFromParcel(parcel: Parcel): NotificationData {
                    // The arguments are read by position in exactly the order writeToParcel wrote
                    // them. Swapping any two reads or writes shifts every later field, including
                    // the flag and the nested object.
                    return NotificationData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else FriendAdUserData.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<NotificationData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Serializable
    class FriendAdUserData(
        @SerialName("ad_id") val adId: String? = null,
        @SerialName("user_id") val userId: String? = null,
        @SerialName("ad_photo") val _adPhoto: String? = null,
        @SerialName("user_photo") val userPhoto: String? = null,
        @SerialName("friend_name") var userName: String? = null) : Parcelable {

        // Photo URL with the size placeholder filled in
        val adPhoto: String? get() = _adPhoto?.replace(URL_WIDTH_HEIGHT_PART, WIDTH_HEIGHT)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(adId)
            parcel.writeString(userId)
            // The raw _adPhoto is written, not adPhoto, so the placeholder survives the round trip
            // and the getter fills it in again after reading.
            parcel.writeString(_adPhoto)
            parcel.writeString(userPhoto)
            parcel.writeString(userName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * adPhoto replaces this placeholder with WIDTH_HEIGHT, so "a/{width}x{height}/b.jpg"
             * becomes "a/500x250/b.jpg". A URL without the placeholder is returned unchanged.
             */
            private const val URL_WIDTH_HEIGHT_PART = "{width}x{height}"
            private const val WIDTH_HEIGHT = "500x250"
            @JvmField
            val CREATOR: Parcelable.Creator<FriendAdUserData> = object : Parcelable.Creator<FriendAdUserData> {
                override fun createFromParcel(parcel: Parcel): FriendAdUserData {
                    // Reads five strings in the order writeToParcel wrote them. No flag is needed
                    // because this class has no nested nullable object.
                    return FriendAdUserData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
                }

                override fun newArray(size: Int): Array<FriendAdUserData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alert)
        parcel.writeString(type)
        parcel.writeString(pushType)
        parcel.writeString(deviceId)
        // data is non-null, so it is appended with no presence flag, right after the four strings.
        // This is the position where createFromParcel expects it.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TYPE_URL = "url"
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = object : Parcelable.Creator<Notification> {
            override fun createFromParcel(parcel: Parcel): Notification {
                // Reads the four top-level strings, then hands the same parcel to
                // NotificationData.CREATOR. That creator consumes the rest of the stream,
                // including the friend-ad flag and fields.
                return Notification(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    NotificationData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Notification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
