/*
 * Exposes three activity-result contracts built on one pattern: IntentContract builds the intent
 * with a lambda over the app's Actions helpers and leaves result parsing to the platform's
 * StartActivityForResult contract, so each launch returns the raw ActivityResult.
 */
package com.syletia.olx.chat

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.norravia.actions.Actions
import com.syletia.chat.ChatExternalContracts
import javax.inject.Inject

/** The app's home page, ad page and posting screens, as the chat opens them. */
class ChatExternalContractsImpl @Inject constructor() : ChatExternalContracts {

    /**
     * True opens the home page with search open; false opens the plain home page.
     */
    override val homePageContract: ActivityResultContract<Boolean, ActivityResult> =
        IntentContract { context, withSearch ->
            if (withSearch) Actions.homepageWithSearchOpen(context) else Actions.homepageOpen(context)
        }

    override val adContract: ActivityResultContract<String, ActivityResult> =
        IntentContract { context, adId -> Actions.singleAdOpen(context, adId) }

    override val postAdContract: ActivityResultContract<Unit, ActivityResult> =
        IntentContract { context, _ -> Actions.adPostOpen(context) }

    /**
     * Only createIntent is custom; the delegate, kept once per contract, is used just for
     * parseResult, which wraps the result code and returned intent.
     */
    private class IntentContract<I>(private val intent: (Context, I) -> Intent) : ActivityResultContract<I, ActivityResult>() {
        private val delegate = ActivityResultContracts.StartActivityForResult()

        override fun createIntent(context: Context, input: I): Intent = intent(context, input)

        override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = delegate.parseResult(resultCode, intent)
    }
}
