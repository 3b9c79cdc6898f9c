/*
 * Activity result contract that launches ConfirmOrderActivity with the Transaction as an extra and
 * reports whether that screen finished with RESULT_OK.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norravia.delivery.pl.impl.domain.models.Transaction

object SellerConfirmationContract : ActivityResultContract<Transaction, Boolean>() {

    override fun createIntent(context: Context, input: Transaction): Intent {
        return Intent(context, ConfirmOrderActivity::class.java).apply {
            // The receiving activity has to read the transaction under this exact key.
            putExtra("delivery.seller.transaction", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Any other code, including RESULT_CANCELED from back navigation, yields false; the
        // returned intent is ignored.
        return resultCode == Activity.RESULT_OK
    }
}
