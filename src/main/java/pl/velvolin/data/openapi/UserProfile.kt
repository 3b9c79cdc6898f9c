/*
 * Holds one user's profile as a Parcelable data class, so it can be passed between Android
 * components. Every field has a default, so it can be built with no arguments. Two getters derive
 * values from the stored fields.
 */
package pl.velvolin.data.openapi

import android.os.Parcelable
import com.norravia.common.data.account.SocialAccountType
import java.util.ArrayList
import java.util.Date
import kotlinx.parcelize.Parcelize
import pl.velvolin.data.MapPositionResponse
import pl.velvolin.data.net.responses.MessageResponseTimeModel

/**
 * Parcelize builds the parcel code from the constructor properties only, so the getters below are
 * not written.
 */
@Parcelize
data class UserProfile(
    val id: String = "",
    val uuid: String? = null,
    val name: String = "",
    val showPhoto: Boolean = false,
    val type: String = "",
    val email: String = "",
    val phone: String = "",
    val userPhotoUrl: String? = null,
    val socialNetworkAccountType: SocialAccountType? = null,
    val isBusiness: Boolean = false,
    val businessType: String = "",
    val position: MapPositionResponse? = null,
    val isOnline: Boolean = false,
    val created: Date? = null,
    val lastSeen: Date? = null,
    val profileUrl: String = "",
    val messageResponseTimeModel: MessageResponseTimeModel? = null,
    val businessData: BusinessData? = null,
    val language: String? = null,
    val protectPhoneInCategory: ArrayList<String>? = null
): Parcelable {

    val userId: String
        get() = id

    /**
     * Returns false when businessData is null; otherwise it returns businessData's businessPage.
     */
    val isBusinessPage: Boolean
        get() = businessData?.run { businessPage } ?: false
}
