/*
 * Constant tag strings for the ad listing card variants, each sharing the adListing_ prefix.
 */
package com.norravia.listing

object AdListingTestTags {
    const val adCompactCard = "adListing_adCompactCard"
    const val adGalleryCard = "adListing_adGalleryCard"
    const val jobAdVerticalCard = "adListing_jobAdVerticalCard"
    const val jobAdHorizontalCard = "adListing_jobAdHorizontalCard"
    const val adGridCard = "adListing_adGridCard"
}
