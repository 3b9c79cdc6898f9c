/*
 * Supplies the phone verification bottom sheet through the PhoneVerificationIntegration contract,
 * building it with PhoneVerificationFragment.newInstance from the caller's options.
 */
package com.norravia.phoneverification.impl.wiring

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.phoneverification.contract.PhoneVerificationIntegration
import com.norravia.phoneverification.impl.PhoneVerificationFragment
import javax.inject.Inject

class PhoneVerificationIntegrationImpl @Inject constructor() : PhoneVerificationIntegration {

    override fun fragment(
        closeActivityOnFailure: Boolean,
        successScreenText: String?,
    ): BottomSheetDialogFragment {
        // Both options are forwarded unchanged, including a null successScreenText.
        return PhoneVerificationFragment.newInstance(closeActivityOnFailure, successScreenText)
    }

}
