/*
 * Names preset chat filters, each pairing a query key from FilterType with a string value;
 * constants can share a key and differ only by value, as All and Archived send archived with 0 and
 * 1.
 */
package com.syletia.chat.network.models

import com.syletia.chat.FilterLabels

enum class Filter(val type: FilterType, var value: String? = null) {

    All(FilterType.ARCHIVED, "0"),
    Sent(FilterType.SENT, "1"),
    Observed(FilterType.OBSERVED, "1"),
    Archived(FilterType.ARCHIVED, "1"),
    Unread(FilterType.UNREAD, "1"),
    Read(FilterType.UNREAD, "0"),
    /**
     * Has no preset value, so it stays null until code assigns one; because value is a var on an
     * enum constant, any assignment is seen everywhere SingleAd is used.
     */
    SingleAd(FilterType.AD_ID),
    Selling(FilterType.MY_ADS, "1"),
    Buying(FilterType.MY_ADS, "0");

    enum class FilterType(val key: String) {
        SENT("sent"),
        OBSERVED("observed"),
        ARCHIVED("archived"),
        UNREAD("unread"),
        AD_ID("ad_id"),
        MY_ADS("my_ads")
    }

    companion object {
        /**
         * Read and SingleAd have no entry, so looking them up returns null.
         */
        val codes = mapOf(
            All to FilterLabels.ALL,
            Sent to FilterLabels.SENT,
            Observed to FilterLabels.OBSERVED,
            Archived to FilterLabels.ARCHIVED,
            Unread to FilterLabels.UNREAD,
            Buying to FilterLabels.BUYING,
            Selling to FilterLabels.SELLING
        )
    }
}
