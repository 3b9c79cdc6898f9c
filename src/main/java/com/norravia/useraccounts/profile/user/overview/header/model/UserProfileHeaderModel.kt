/*
 * Immutable profile header state: an optional banner, account flags, user identifiers and a photo
 * URL; it serializes as a whole because the nested banner model is Serializable too.
 */
package com.norravia.useraccounts.profile.user.overview.header.model

import java.io.Serializable

data class UserProfileHeaderModel(
    val bannerModel: UserProfileBannerModel?,
    val isBusiness: Boolean,
    val hasShopData: Boolean,
    val userId: String,
    val userUUID: String? = null,
    val photoUrl: String?,
    val verificationEnabled: Boolean
) : Serializable
