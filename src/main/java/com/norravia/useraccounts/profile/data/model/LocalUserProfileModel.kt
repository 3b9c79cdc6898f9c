/*
 * Plain profile snapshot: id, display name, photo settings, and social-account and business flags.
 */
package com.norravia.useraccounts.profile.data.model

data class LocalUserProfileModel(
    val id: String,
    val name: String,
    val showPhoto: Boolean,
    val photoUrl: String?,
    val hasSocialAccount: Boolean,
    val isBusiness: Boolean
)
