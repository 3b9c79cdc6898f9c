/*
 * Shows a preview of an ad passed in the launching intent by hosting an AdPreviewFragment under a
 * transparent toolbar. onCreate reads the ad, an optional GDPR clause and an optional rating from
 * the intent extras. Both the system back press and the toolbar up button log an "editing_resume"
 * event for that ad before leaving, unless the ad is missing or its id is "1" or "0".
 */
package pl.velvolin.activities.postad

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.adId
import com.norravia.common.util.Tracker
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.ui.common.ToolbarHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.R
import pl.velvolin.fragments.advert.AdPreviewFragment

@AndroidEntryPoint
@Suppress("DEPRECATION")
class AdPreviewActivity : Hilt_AdPreviewActivity(), ToolbarHolder {

    @Inject
    lateinit var tracker: Tracker

    /**
     * Lazy, so the lookup runs on first use and the result is cached; that first use must come
     * after setContentView in onCreate, or the toolbar is not found.
     */
    private val toolbarView by lazy {
        findViewById<Toolbar>(R.id.toolbar_actionbar)
    }

    override fun getToolbar(): Toolbar {
        return toolbarView
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The ad is read again from the launching intent, not from the fragment, and the event is
        // sent after super.onBackPressed has already handled the press.
        val ad = intent.getParcelableExtra<Ad>(KEY_AD)
        if (ad != null && ad.id != "1" && ad.id != "0") {
            tracker.event("editing_resume") {
                adId(ad.id)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ad_preview)

        toolbarView.setBackgroundColor(Color.TRANSPARENT)

        setSupportActionBar(toolbarView)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.ad_preview)
        }

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            val extras = intent.extras
            if (extras != null && extras.containsKey(KEY_AD)) {
                val ad = extras.getParcelable<Ad>(KEY_AD)
                val clause = extras.getString(KEY_GDPR)
                if (ad != null) {
                    // The safe cast yields null when the rating extra is absent or is not a
                    // Rating, and the fragment then receives null.
                    val rating = extras.getParcelable<Parcelable?>(KEY_RATING) as? Rating
                    supportFragmentManager.beginTransaction()
                        .add(R.id.container,
                            AdPreviewFragment.newInstance(ad, rating, clause))
                        .commit()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val ad = intent.getParcelableExtra<Ad>(KEY_AD)
                if (ad != null && ad.id != "1" && ad.id != "0") {
                    tracker.event("editing_resume") {
                        adId(ad.id)
                    }
                }
                // Finishes directly instead of using default up navigation, and returning true
                // marks the item as handled.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val AD_ACTIVITY_PREVIEW_REQUEST_CODE = 9382
        /**
         * These keys name the intent extras that onCreate reads.
         */
        const val KEY_AD = "ad"
        const val KEY_GDPR = "gdpr_clause"
        const val KEY_RATING = "rating"
        const val KEY_HIDE_PROMOTIONS = "hidePromotionsOnPosting"
    }
}
