/*
 * Shows a two-step app rating flow as Compose dialogs inside this activity. The first dialog asks
 * for a rating response; confirming switches to a thanks dialog, and declining closes the
 * activity. The thanks dialog either opens the store listing and closes, or just closes. Each
 * dialog logs a tracker event when shown and another for each button.
 */
package com.norravia.apprating

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.norravia.common.util.GoogleMarketConsts
import com.norravia.common.util.Tracker
import com.norravia.design.components.OlxSystemUi
import com.norravia.design.core.compose.withOlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AppRatingActivity : Hilt_AppRatingActivity() {

    @Inject
    lateinit var tracker: Tracker

    @Composable
    private fun AppRating(onConfirm: () -> Unit) {
        // Keyed on Unit, so the shown event fires once each time this step enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            tracker.event(EVENT_NEW_RATING_POPUP_STEP1)
        }
        AppRatingDialog(
            onConfirm = {
                tracker.event(EVENT_NEW_RATING_POPUP_YES)
                onConfirm.invoke()
            },
            onCancel = {
                tracker.event(EVENT_NEW_RATING_POPUP_NO)
                finish()
            }
        )
    }

    @Composable
    private fun PositiveRating() {
        LaunchedEffect(Unit) {
            tracker.event(EVENT_NEW_RATING_THANKS)
        }

        PositiveRatingDialog(
            onConfirm = {
                tracker.event(EVENT_NEW_RATING_THANKS_OK)
                openPlayStore()
                finish()
            },
            onCancel = {
                tracker.event(EVENT_NEW_RATING_THANKS_CANCEL)
                finish()
            }
        )
    }

    private fun openPlayStore() {
        GoogleMarketConsts.openMarketForThisAppOrToastIfNotAvailable(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withOlxTheme {
            OlxSystemUi(Color.Transparent, Color.Transparent)
            // rememberSaveable keeps the step across recreation such as rotation, so a user on the
            // thanks step is not sent back to the first dialog.
            var dialogType by rememberSaveable { mutableStateOf(DialogType.AppRating) }
            when (dialogType) {
                DialogType.AppRating -> AppRating(onConfirm = { dialogType = DialogType.PositiveRating })
                DialogType.PositiveRating -> PositiveRating()
            }
        }
    }

    /**
     * Event names sent through tracker; each dialog has one for being shown and one per button.
     */
    companion object {
        private const val EVENT_NEW_RATING_POPUP_STEP1 = "rating_popup_1step"
        private const val EVENT_NEW_RATING_POPUP_YES = "rating_popup_1step_yes_click"
        private const val EVENT_NEW_RATING_POPUP_NO = "rating_popup_1step_no_click"
        private const val EVENT_NEW_RATING_THANKS = "rating_popup_thanks"
        private const val EVENT_NEW_RATING_THANKS_OK = "rating_popup_thanks_ok_click"
        private const val EVENT_NEW_RATING_THANKS_CANCEL = "rating_popup_thanks_cancel_click"
    }

    enum class DialogType {
        AppRating,
        PositiveRating
    }
}
