/*
 * Test-tag strings for locating the observed and recent ads lists.
 */
package com.norravia.homefeed.compose

object HomeFeedTestTags {
    const val OBSERVED_ADS_LIST = "HOME_FEED_OBSERVED_ADS_LIST"
    const val RECENT_ADS_LIST = "HOME_FEED_RECENT_ADS_LIST"
}
