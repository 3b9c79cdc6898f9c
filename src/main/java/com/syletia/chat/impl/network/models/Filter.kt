/*
 * Pairs each chat filter with a query key and value; All/Archived and Read/Unread share one key,
 * differing only in value.
 */
package com.syletia.chat.impl.network.models

enum class Filter(
    val type: FilterType,
    var value: String
) {
    All(FilterType.ARCHIVED, "0"),
    Sent(FilterType.SENT, "1"),
    Observed(FilterType.OBSERVED, "1"),
    Archived(FilterType.ARCHIVED, "1"),
    Unread(FilterType.UNREAD, "1"),
    Read(FilterType.UNREAD, "0"),
    SingleAd(FilterType.AD_ID, ""),
    Selling(FilterType.MY_ADS, "1"),
    Buying(FilterType.MY_ADS, "0");

    enum class FilterType(val key: String) {
        SENT("sent"),
        OBSERVED("observed"),
        ARCHIVED("archived"),
        UNREAD("unread"),
        AD_ID("ad_id"),
        MY_ADS("my_ads"),
        BUYER_ID("buyer_id")
    }
}
