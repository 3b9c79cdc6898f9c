/*
 * Shows a Compose screen about the ratings shutdown in the app theme, with two actions: open a
 * help link in a custom tab, or go to the homepage.
 */
package com.norravia.sellerreputation.ui.shutdown

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.norravia.actions.Actions
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.design.core.compose.OlxTheme
import com.norravia.sellerreputation.R

class RatingsShutdownActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OlxTheme {
                // The help URL comes from a string resource. On back, the homepage activity is
                // started first, and then finish() removes this screen, so it is not left on the
                // back stack.
                RatingsShutdownScreen(
                    onMoreInfoClicked = {
                        CustomTabsHelper.openCustomTab(
                            this,
                            getString(R.string.rm_old_rating_shutdown_help_url)
                        )
                    },
                    onBackClicked = {
                        startActivity(Actions.homepageOpen(this))
                        finish()
                    },
                )
            }
        }
    }
}
