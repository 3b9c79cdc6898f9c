package com.norravia.delivery.contract

import android.content.Context
import android.content.Intent

/**
 * Opens the delivery overview on its KYC data tab (the overview reads this action).
 */
public object KycDataContract {

    fun createIntent(context: Context): Intent {
        // Limited to this app's package, like the transaction list's action.
        return Intent("com.norravia.delivery.KycData")
            .setPackage(context.packageName)
    }
}
