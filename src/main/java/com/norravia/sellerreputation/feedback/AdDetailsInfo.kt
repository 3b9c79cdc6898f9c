/*
 * Immutable value with required id and title; image URL and category may be null.
 */
package com.norravia.sellerreputation.feedback

data class AdDetailsInfo(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val categoryId: String?
)
