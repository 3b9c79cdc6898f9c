/*
 * An activity that hosts the rating details bottom sheet with its opening animation switched off,
 * and finishes once the sheet is hidden. createIntent puts the rating UUID and the show mode into
 * the intent extras. Inside the themed content, the activity passes a tracking call carrying that
 * UUID to OnLifecycleResume.
 */
package com.norravia.sellerreputation.ui.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.design.utils.OnLifecycleResume
import com.norravia.sellerreputation.ui.RatingsTracker
import com.norravia.sellerreputation.ui.detail.bottomsheet.RatingDetailsBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RatingDetailsActivity : Hilt_RatingDetailsActivity() {
    @Inject
    lateinit var tracker: RatingsTracker

    /**
     * Lazy because the intent is read on first use rather than at construction; requireNotNull
     * throws IllegalArgumentException if the extra is absent.
     */
    private val ratingUUID: String by lazy {
        requireNotNull(intent.getStringExtra(EXTRA_RATING_UUID))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overrideTransition()

        withOlxTheme {
            // Hiding the sheet ends the activity.
            RatingDetailsBottomSheet(onBottomSheetHidden = ::finish)
            trackPage()
        }
    }

    @Suppress("Deprecation")
    private fun overrideTransition() {
        // API 34 and later use overrideActivityTransition; older versions fall back to the
        // deprecated call, hence the Suppress.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN,0,0)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    @Composable
    private fun trackPage() = OnLifecycleResume { tracker.pageRatingDetails(ratingUUID) }

    companion object {
        const val EXTRA_RATING_UUID: String = "RatingDetailsActivity.RatingUUID"
        const val EXTRA_MODE: String = "RatingDetailsActivity.RatingDetailsMode"

        fun createIntent(
            context: Context,
            ratingUUID: String,
            mode: RatingDetailsShowMode
        ): Intent {
            return Intent(context, RatingDetailsActivity::class.java).apply {
                putExtra(EXTRA_RATING_UUID, ratingUUID)
                // The enum goes in as a Serializable extra.
                putExtra(EXTRA_MODE, mode)
            }
        }
    }
}
