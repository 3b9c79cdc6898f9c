package com.norravia.myads.impl

/**
 * The status of one of the user's ads as the B2C API reports it.
 */
enum class AdStatus {
    Active, Waiting, Unpaid, Finished, Moderated, Unknown
}
