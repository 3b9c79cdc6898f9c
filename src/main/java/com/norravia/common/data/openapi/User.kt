/*
 * Holds a user's profile so it can be decoded by kotlinx.serialization and passed between Android
 * components as a Parcelable. Most fields default to null or false, so a payload missing them
 * still decodes. Its one behaviour rewrites the size token in the logo URL to a fixed bucket.
 */
package com.norravia.common.data.openapi

import android.os.Parcelable
import com.norravia.common.data.account.SocialAccountType
import com.norravia.common.data.ad.FixedPhotoSize
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.serializers.DateSerializer
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class User(
    val id: String,
    val uuid: String? = null,
    val isOtherAdsEnabled: Boolean = false,
    val name: String? = null,
    val logo: String? = null,
    val logoAdPage: String? = null,
    val socialNetworkAccountType: SocialAccountType? = null,
    val photo: String? = null,
    val bannerMobile: String? = null,
    val companyName: String? = null,
    val companyAbout: String? = null,
    val businessPage: Boolean = false,
    val messageResponseTimeModel: MessageResponseTimeModel? = null,
    @Serializable(with = DateSerializer::class)
    val lastSeen: Date? = null,
    val sellerType: String? = null,
    val hasCompanyProfile: Boolean = false
) : Parcelable {

    /**
     * Response-time text is a nested object, so it decodes from a nested JSON object.
     */
    @Parcelize
    @Serializable
    data class MessageResponseTimeModel(
        val text: String? = null
    ) : Parcelable

    /**
     * A null logo yields an empty string. Every size token in the URL is replaced, e.g.
     * "a_640x480.jpg" becomes "a_" plus the bucket plus ".jpg".
     */
    fun getResizedLogo(photoSize: PhotoSize): String {
        return logo?.replace(
            LOGO_SIZE_REGEX,
            replacement = FixedPhotoSize.getClosestBucket(photoSize)
        ) ?: ""
    }

    companion object {
        // Matches the "<width>x<height>" size part of a logo URL
        private val LOGO_SIZE_REGEX by lazy {
            // Each side takes 2 to 4 digits, and some character must follow. A size token at the
            // very end of the URL is therefore left unchanged.
            Regex(
                "(?!_)[0-9]{2,4}x[0-9]{2,4}(?=.)"
            )
        }
    }
}
