package com.syletia.jobs.ad.helpers

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Helper for CDB consent in Job Ad
 */
interface JobAdCdbConsentHelper {
    /**
     * Function to fetch whether CDB consent dialog is eligible to be shown on the Job Ad Screen.
     */
    suspend fun isCdbConsentDialogAvailable(): Boolean?

    /**
     * Function to create the CDB Bottom Sheet Dialog
     */
    fun getCdbConsentBottomSheetDialogFragment(): BottomSheetDialogFragment
}
