package com.norravia.myads.impl

/**
 * The status of one of the user's ads as My Ads shows it (Finished ads are ARCHIVE).
 */
enum class MyAdStatus {
    ACTIVE, WAITING, UNPAID, ARCHIVE, MODERATED, UNKNOWN
}
