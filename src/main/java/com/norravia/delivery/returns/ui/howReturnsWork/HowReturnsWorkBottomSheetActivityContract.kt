/*
 * Launches the returns bottom sheet activity with the state put in the intent as a serializable
 * extra, and hands back no result.
 */
package com.norravia.delivery.returns.ui.howReturnsWork

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

object HowReturnsWorkBottomSheetActivityContract : ActivityResultContract<HowReturnsWorkState, Unit>() {

    /**
     * This key must match the one the activity reads, or the activity throws on launch.
     */
    const val HOW_RETURNS_WORK_STATE = "HOW_RETURNS_WORK_STATE"

    override fun createIntent(context: Context, input: HowReturnsWorkState): Intent {
        return Intent(context, HowReturnsWorkBottomSheetActivity::class.java)
            .putExtra(HOW_RETURNS_WORK_STATE, input)
    }

    /**
     * Any result code or intent yields Unit.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) {
        // no-op
    }
}
