/*
 * Launches the chat conversation screen through the activity-result API and reads back what it
 * returns. createIntent copies each non-null Params field into an extra under the EXTRA_ keys.
 * parseResult pairs a Parcelable read from RESULT_EXTRA_REFRESH with the RESULT_EXTRA_REFRESH_ALL
 * flag, without looking at resultCode.
 */
package com.syletia.chat

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract

object ChatConversationContract :
    ActivityResultContract<ChatConversationContract.Params, Pair<Parcelable?, Boolean>>() {

    const val EXTRA_TOUCH_POINT_PAGE = "touch_point_page"
    const val EXTRA_CONVERSATION_ID = "conversation_id"
    const val EXTRA_AD_ID = "ad_id"
    const val EXTRA_BUYER_ID = "buyer_id"
    const val EXTRA_SOURCE = "source"
    const val RESULT_EXTRA_REFRESH = "refresh"
    const val RESULT_EXTRA_REFRESH_ALL = "refresh_all"

    class Params(
        val conversationId: String? = null,
        val adId: String? = null,
        val buyerId: String? = null,
        val source: Source? = null,
        val touchPointPage: String? = null
    )

    enum class Source {
        Ad,
        Deeplink,
        UnreadReadConversations,
        MyConversations
    }

    override fun createIntent(context: Context, input: Params): Intent {
        // The implicit action is limited to this app's own package, so only a component of this
        // app that declares the action can receive it.
        val intent = Intent("com.syletia.chat.action.NEW_CONVERSATION")
            .setPackage(context.packageName)

        input.conversationId?.let {
            intent.putExtra(EXTRA_CONVERSATION_ID, it)
        }
        input.adId?.let {
            intent.putExtra(EXTRA_AD_ID, it)
        }
        input.buyerId?.let {
            intent.putExtra(EXTRA_BUYER_ID, it)
        }
        input.source?.let {
            // Source is an enum, so it is stored as a Serializable extra.
            intent.putExtra(EXTRA_SOURCE, it)
        }
        input.touchPointPage?.let {
            intent.putExtra(EXTRA_TOUCH_POINT_PAGE, it)
        }

        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Parcelable?, Boolean> {
        // Any exception while reading the parcelable yields null instead of failing the result.
        val refreshData = runCatching {
            // Android 13 added the typed overload, and older releases use the deprecated untyped
            // one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableExtra(RESULT_EXTRA_REFRESH, Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getParcelableExtra<Parcelable>(RESULT_EXTRA_REFRESH)
            }
        }.getOrNull()
        // A null intent or a missing extra gives false.
        val refreshAll = intent?.getBooleanExtra(RESULT_EXTRA_REFRESH_ALL, false) ?: false
        return refreshData to refreshAll
    }
}
