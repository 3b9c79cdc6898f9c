/*
 * Screen titled with the last-viewed-ads string that hosts a LastViewedAdsFragment, started
 * through launch with a plain intent.
 */
package pl.velvolin.settings.history.ads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.settings.history.ads.LastViewedAdsFragment
import dagger.hilt.android.AndroidEntryPoint
import pl.tablica.R

@AndroidEntryPoint
class LastViewedAdsActivity : Hilt_LastViewedAdsActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, LastViewedAdsActivity::class.java))
        }
    }

    fun getTitleResId() = R.string.last_viewed_ads

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title comes from getTitleResId, which keeps the resource choice in one method.
        setTitle(getTitleResId())
    }

    /**
     * Returns a new fragment instance on each call.
     */
    override fun createFragment(): Fragment = LastViewedAdsFragment.newInstance()
}
