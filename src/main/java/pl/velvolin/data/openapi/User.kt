/*
 * Holds a user's profile data, can be passed between Android components as a Parcelable, and
 * serves it through the UserDataProvider interface. The interface getters return the private logo,
 * banner and company name fields. The photo-size helpers rewrite the size suffix in the logo URL
 * using FixedPhotoSize.getClosedBucket. writeToParcel and CREATOR must read and write fields in
 * the same order, and each nullable enum or nested model is preceded by an int flag saying whether
 * it is present.
 */
package pl.velvolin.data.openapi

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import java.util.regex.Pattern
import pl.norravia.interfaces.UserDataProvider
import pl.velvolin.data.account.SocialAccountType
import pl.velvolin.data.ad.FixedPhotoSize
import pl.velvolin.data.ad.PhotoSize

data class User(
    val id: String = "",
    val isOtherAdsEnabled: Boolean = false,
    val name: String? = null,
    private val logo: String? = null,
    @Suppress("MagicNumber")
    val logoAdPage: String? = null,
    val socialNetworkAccountType: SocialAccountType? = null,
    val photo: String? = null,
    private val bannerMobile: String? = null,
    private val companyName: String? = null,
    val companyAbout: String? = null,
    val businessPage: Boolean = false,
    val messageResponseTimeModel: MessageResponseTimeModel? = null,
    val lastSeen: Date? = null
) :
    Parcelable, UserDataProvider {

    override val userId: String
        get() = id

    override fun getLogo(): String? = logo

    override fun getBannerMobile(): String? = bannerMobile

    override fun getCompanyName(): String? = companyName

    companion object {
        @SuppressWarnings("Detekt", "MagicNumber")
        private const val LOGO_PHOTO_REGEX = "_[0-9]{2,4}x[0-9]{2,4}."

        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(`in`: Parcel) : User {
                // Arguments follow the constructor order and read the parcel in exactly the order
                // writeToParcel wrote it, so a flag of 0 yields null without consuming a value.
                return User(
                    `in`.readString()!!,
                    `in`.readInt() != 0,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() != 0) SocialAccountType.valueOf(`in`.readString()!!) else null,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readInt() != 0,
                    if (`in`.readInt() != 0) MessageResponseTimeModel.CREATOR.createFromParcel(`in`) else null,
                    `in`.readSerializable() as Date?
                )
            }

            override fun newArray(size: Int) : Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns an empty string when there is no logo; e.g. "logo_640x480.jpg" has its "_640x480."
     * segment replaced by "_" plus the bucket plus ".".
     */
    fun getLogo(photoSize: PhotoSize): String =
        getLogo()?.let { url -> getLogo(url, photoSize, LOGO_PHOTO_REGEX) } ?: ""

    /**
     * Yields zero or one photo and uses a narrower 2–3 digit pattern, so a suffix such as
     * "_1024x768." is left unchanged.
     */
    fun getLogoAsPhotosList(photoSize: PhotoSize): List<AdPhoto> {
        val photoList = mutableListOf<AdPhoto>()
        getLogo()?.let { url ->
            photoList.add(AdPhoto(getLogo(url, photoSize, "_[0-9]{2,3}x[0-9]{2,3}.")))
        }

        return photoList
    }

    // Replaces the size suffix in the logo url with the closest fixed bucket
    private fun getLogo(url: String, photoSize: PhotoSize, regex: String): String {
        // replaceAll rewrites every matching segment, and a URL with no match is returned as is.
        return Pattern.compile(regex).matcher(url).replaceAll(
            "_" + FixedPhotoSize.getClosedBucket(
                photoSize
            ) + "."
        )
    }

    open val isBusinessPage: Boolean
        get() = businessPage

    override fun describeContents() : Int {
        return 0
    }

    /**
     * Booleans are stored as 1 or 0 and strings may be null, and each position must match what
     * createFromParcel reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeInt(if (this.isOtherAdsEnabled) 1 else 0)
        dest.writeString(this.name)
        dest.writeString(this.logo)
        dest.writeString(this.logoAdPage)

        // The enum travels as its name and is restored with valueOf, so renaming a constant breaks
        // parcels that are already written.
        if (this.socialNetworkAccountType != null) {
            dest.writeInt(1)
            dest.writeString(this.socialNetworkAccountType.name)
        } else
            dest.writeInt(0)

        dest.writeString(this.photo)
        dest.writeString(this.bannerMobile)
        dest.writeString(this.companyName)
        dest.writeString(this.companyAbout)
        var `val` = 0
        if (this.businessPage) {
            `val` = 1
        }
        dest.writeInt(`val`)

        // The nested model is written inline after the flag, so its fields sit between
        // businessPage and lastSeen.
        if (this.messageResponseTimeModel != null) {
            dest.writeInt(1)
            this.messageResponseTimeModel.writeToParcel(dest, 0)
        } else
            dest.writeInt(0)


        // A null lastSeen is written as a serializable null and read back as a null Date.
        dest.writeSerializable(this.lastSeen)
    }

    /**
     * Wraps a single nullable text value that is parcelled inline inside User.
     */
    data class MessageResponseTimeModel(
        val text: String?
    ) : Parcelable {
        override fun describeContents() : Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<MessageResponseTimeModel> =
                object : Parcelable.Creator<MessageResponseTimeModel> {
                    override fun createFromParcel(parcel: Parcel) : MessageResponseTimeModel {
                        return MessageResponseTimeModel(parcel.readString())
                    }

                    override fun newArray(size: Int) : Array<MessageResponseTimeModel?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
