package pl.velvolin.fragments.dialogs.verification

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.phoneverification.impl.PhoneVerificationFragment

/**
 * Why the phone is being verified: to confirm the account ([None]) or because the buyer or the
 * seller of a delivery entered another phone number.
 */
enum class ChangeDeliveryPhoneFlow {
    None,
    Buyer,
    Seller,
}

/**
 * Opens the phone verification sheet ([PhoneVerificationFragment]), which reports a verified
 * account through the fragment result "request_account_verified". The sheet asks for the number
 * itself, so the flow and the phones given here are not passed on.
 */
object VerifyAccountPhoneDialogFragment {
    fun newInstance(
        closeActivityOnFailure: Boolean,
        whichChangeFlow: ChangeDeliveryPhoneFlow = ChangeDeliveryPhoneFlow.None,
        oldPhone: String? = null,
        newPhone: String? = null,
    ): BottomSheetDialogFragment = PhoneVerificationFragment.newInstance(closeActivityOnFailure, null)
}
