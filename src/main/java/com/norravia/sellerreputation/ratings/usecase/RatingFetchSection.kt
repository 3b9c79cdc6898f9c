package com.norravia.sellerreputation.ratings.usecase

/**
 * The screen a rating is fetched for; its stringValue is the `section` the ratings service is asked with.
 */
enum class RatingFetchSection(val stringValue: String) {
    AdPage("ad-page"),
    AdPreview("ad-preview"),
    MyOlx("my-olx"),
    SellerProfile("seller-profile"),
}
