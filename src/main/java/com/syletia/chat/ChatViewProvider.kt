package com.syletia.chat

import android.app.Activity
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** The chat's screens and pieces as the app embeds or opens them. */
interface ChatViewProvider {

    /** The conversations listing; scrollToTop, when given, brings it back to the top on each emission. */
    @Composable
    fun ChatListing(withBackButton: Boolean, scrollToTop: Flow<Unit>?)

    /** One row of a conversation's actions sheet. */
    @Composable
    fun ConversationActionRow(@DrawableRes icon: Int, @StringRes titleId: Int, enabled: Boolean, onClick: () -> Unit)

    fun getChatListingActivityIntent(activity: Activity): Intent

    /** The conversations about one ad. */
    fun getChatSingleAdActivityIntent(activity: Activity, adId: String): Intent

    fun getChatTrashActivityIntent(activity: Activity): Intent
}
