/*
 * Shows a login prompt as a modal bottom sheet inside its own activity and records analytics
 * events for it. On first creation, onCreate tracks that the sheet was shown. The login button
 * tracks a click, starts the login screen and closes the sheet. Dismissing tracks a dismiss and
 * closes it too. Once closed, the sheet's onFinish callback finishes this activity.
 */
package com.norravia.listing.favorites.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import com.norravia.actions.Actions
import com.norravia.common.util.Tracker
import com.norravia.design.components.OlxSystemUi
import com.norravia.design.components.StandaloneModalBottomSheet
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.favorites.compose.FavoritesLoginSheet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FavoritesLoginActivity : Hilt_FavoritesLoginActivity() {

    /**
     * Hilt sets this inside super.onCreate, so it is only used after that call.
     */
    @Inject
    lateinit var tracker: Tracker

    /**
     * The caller then calls onClose, so the login screen opens while this activity finishes.
     */
    private fun startLogin() {
        tracker.event(EVENT_FAVOURITE_LOGIN_DRAWER_CTA)
        startActivity(Actions.openLogin(this))
    }

    private fun trackDismiss() {
        tracker.event(EVENT_FAVOURITE_LOGIN_DRAWER_DISMISS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Show the sheet without an activity transition animation
        overridePendingTransition(0, 0)

        setContent {
            OlxTheme {
                OlxSystemUi(statusBarColor = Color.Transparent)
                // The sheet hands onClose to its content. Both callbacks track their event before
                // closing.
                StandaloneModalBottomSheet(onFinish = ::finish) { onClose ->
                    FavoritesLoginSheet(
                        onLoginClick = {
                            startLogin()
                            onClose()
                        },
                        onDismiss = {
                            trackDismiss()
                            onClose()
                        },
                    )
                }
            }
        }
        // A null bundle means a fresh start rather than a recreation after a configuration change,
        // so the shown event is logged only once.
        if (savedInstanceState == null) {
            tracker.event(EVENT_FAVOURITE_LOGIN_DRAWER)
        }
    }

    companion object {
        const val EVENT_FAVOURITE_LOGIN_DRAWER: String = "favourite_login_drawer"
        const val EVENT_FAVOURITE_LOGIN_DRAWER_CTA: String = "favourite_login_drawer_cta"
        const val EVENT_FAVOURITE_LOGIN_DRAWER_DISMISS: String = "favourite_login_drawer_dismiss"
    }
}
