package pl.velvolin.features.safedeal.ui.view

import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pl.tablica.R
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.enums.UserType

/**
 * Shows who carries out the delivery deal and how the money moves, for the given side of the
 * deal. From payment scheme 3 the service fee is part of the terms; it is mentioned only when
 * [isServiceFeeInfoEnabled]. [onClose] runs when the dialog is closed.
 */
fun FragmentActivity.showLegalInfoDialog(
    shippingMethod: Transaction.ShippingMethod,
    userType: UserType,
    onClose: (() -> Unit)?,
    paymentSchemeVersion: Int,
    isServiceFeeInfoEnabled: Boolean,
) {
    val carrier = shippingMethod.label?.let { getString(it) } ?: ""
    val parts = mutableListOf(getString(R.string.delivery_legal_info_carrier, carrier))
    parts += getString(
        if (userType == UserType.SELLER) R.string.delivery_legal_info_seller else R.string.delivery_legal_info_buyer,
    )
    if (isServiceFeeInfoEnabled && paymentSchemeVersion >= Transaction.PAYMENT_SCHEME_VERSION_3) {
        parts += getString(R.string.delivery_legal_info_service_fee)
    }
    MaterialAlertDialogBuilder(this)
        .setTitle(R.string.delivery_legal_info_title)
        .setMessage(parts.joinToString("\n\n"))
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener { onClose?.invoke() }
        .show()
}
