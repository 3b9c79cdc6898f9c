/*
 * Only uuid and photoUrl may be null; no field has a default, so callers must pass every value.
 */
package com.norravia.useraccounts.profile.data.model

data class UserProfileModel (
    val id : String,
    val uuid : String?,
    val name : String,
    val showPhoto : Boolean,
    val photoUrl : String?,
    val hasSocialAccount: Boolean,
    val isBusiness : Boolean,
    val hasShopData : Boolean,
)
