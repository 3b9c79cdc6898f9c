/*
 * Lets a TrackerData builder add the safe-deal fields for an ad and its seller; either id may be
 * null.
 */
package com.norravia.common.tracker

interface SafeDealTrackerData {
    fun TrackerData.safeDealStandardParameters(adId: String?, sellerId: String?)
}
