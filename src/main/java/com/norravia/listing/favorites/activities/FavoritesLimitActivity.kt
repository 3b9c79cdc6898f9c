/*
 * Shows a favorites limit notice as a modal bottom sheet over a transparent, edge-to-edge window,
 * choosing its content from the "limitType" intent extra. The sheet gives its content an onClose
 * callback, and both screens route their back action and their primary action through it. The
 * primary action first starts another activity built by Actions. The activity's finish is handed
 * to the sheet as onFinish, rather than being called from the screens.
 */
package com.norravia.listing.favorites.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import com.norravia.actions.Actions
import com.norravia.design.components.OlxSystemUi
import com.norravia.design.components.StandaloneModalBottomSheet
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.favorites.compose.SavedAdsLimitScreen
import com.norravia.listing.favorites.compose.SavedSearchesLimitScreen

class FavoritesLimitActivity : AppCompatActivity() {

    /**
     * Read once, on first access. It is null when the extra is absent; then, like any other
     * unmatched value, neither branch below runs and the sheet has no content.
     */
    internal val limitType: String? by lazy { intent.getStringExtra("limitType") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing zero for both animations turns off the window transition when the activity
        // opens.
        overridePendingTransition(0, 0)
        // Content draws behind the system bars, which is why each screen adds its own navigation
        // bar and keyboard padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            OlxTheme {
                OlxSystemUi(Color.Transparent)
                StandaloneModalBottomSheet(
                    onFinish = ::finish
                ) { onClose ->
                    when (limitType) {
                        "savedAds" -> {
                            SavedAdsScreen(onClose)
                        }
                        "savedSearches" -> {
                            SavedSearchesScreen(onClose)
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the saved ads activity before calling onClose, so the launch happens while this
     * activity is still running.
     */
    @Composable
    internal fun SavedAdsScreen(onClose: () -> Unit) = SavedAdsLimitScreen(
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding(),
        onSavedAdsClick = {
            Actions.savedAdsOpen(this).let(::startActivity)
            onClose()
        },
        onBackClick = onClose
    )

    /**
     * Mirrors SavedAdsScreen but opens saved searches instead.
     */
    @Composable
    internal fun SavedSearchesScreen(onClose: () -> Unit) = SavedSearchesLimitScreen(
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding(),
        onSavedSearchesClick = {
            Actions.savedSearchesOpen(this).let(::startActivity)
            onClose()
        },
        onBackClick = onClose
    )
}
