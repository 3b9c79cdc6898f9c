package com.norravia.phoneverification.contract

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * How other features open the phone verification sheet. The sheet reports a verified account
 * through the fragment result "request_account_verified".
 */
interface PhoneVerificationIntegration {
    fun fragment(closeActivityOnFailure: Boolean, successScreenText: String?): BottomSheetDialogFragment
}
