package com.norravia.delivery.contract

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

public object TransactionListContract : ActivityResultContract<TransactionListContract.Type, Unit>() {
    public enum class Type {
        /**
         * List of items bought by the user.
         */
        PURCHASES,

        /**
         * List of items sold by the user.
         */
        SALES,

        /**
         * List of all items sold/resold by the user.
         */
        RETURNS,
    }

    /**
     * The Type enum travels as a Serializable extra under this key.
     */
    const val EXTRA_LIST_TYPE = "list_type"

    override fun createIntent(context: Context, input: Type): Intent {
        // The action string is limited to this app's package, so only an activity inside the app
        // can receive it.
        return Intent("com.norravia.delivery.TransactionList")
            .setPackage(context.packageName)
            .putExtra(EXTRA_LIST_TYPE, input)
    }

    /**
     * @throws UnsupportedOperationException it won't return any value
     */
    override fun parseResult(resultCode: Int, intent: Intent?) {
        // This contract returns no data; the result is never parsed.
        throw UnsupportedOperationException()
    }
}
