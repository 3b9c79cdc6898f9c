/*
 * Wraps BuyOptionsContract so that callers launch it with Unit: the real input comes from
 * provideInput when the launch happens, and the contract's result is only signalled through
 * onResult. It must be called while registration with the caller is still allowed.
 */
package com.norravia.buyoptions

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

fun ActivityResultCaller.buyOptionsLauncher(
    provideInput: () -> BuyOptionsContract.Input,
    onResult: () -> Unit
): ActivityResultLauncher<Unit> {
    val buyOptionsContract = BuyOptionsContract
    // onResult runs for every returned result, whatever the result code, and the parsed value is
    // discarded.
    val launcher = registerForActivityResult(buyOptionsContract) { onResult() }

    return object : ActivityResultLauncher<Unit>() {
        // Exposes the contract with a Unit input; the real input is supplied by provideInput.
        val unitContract = object : ActivityResultContract<Unit, Unit>() {
            override fun createIntent(context: Context, input: Unit): Intent {
                // provideInput is read again here, so the intent reflects the input at that
                // moment.
                return buyOptionsContract.createIntent(context, provideInput())
            }

            override fun parseResult(resultCode: Int, intent: Intent?) {
                // The parsed value is dropped, which gives this contract a Unit output.
                buyOptionsContract.parseResult(resultCode, intent)
            }
        }

        override val contract: ActivityResultContract<Unit, *>
            get() = unitContract

        override fun unregister() {
            launcher.unregister()
        }

        override fun launch(input: Unit, options: ActivityOptionsCompat?) {
            // Each launch reads fresh input and passes the launch options through unchanged.
            launcher.launch(provideInput(), options)
        }
    }
}
