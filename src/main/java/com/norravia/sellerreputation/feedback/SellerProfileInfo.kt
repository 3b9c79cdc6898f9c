/*
 * Seller display data: a nullable name and image URL, plus a flag for showing the photo.
 */
package com.norravia.sellerreputation.feedback

data class SellerProfileInfo(
    val name: String?,
    val profileImageUrl: String?,
    val showPhoto: Boolean
)
