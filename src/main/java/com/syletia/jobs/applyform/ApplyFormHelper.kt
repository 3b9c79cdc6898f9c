package com.syletia.jobs.applyform

/**
 * Tells the jobs screens which apply form to open.
 */
interface ApplyFormHelper {
    fun isNewApplyFormActive(): Boolean
}
