/*
 * Shows a titled screen whose content is a SimpleAdsListFragment built from the launching intent's
 * extras.
 */
package pl.velvolin.app.adslist.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import pl.tablica.R
import pl.velvolin.app.adslist.fragment.SimpleAdsListFragment

@AndroidEntryPoint
class SimpleAdsListActivity : Hilt_SimpleAdsListActivity() {

    val titleRes: Int
        get() = R.string.ads

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(titleRes)
    }

    /**
     * A missing extras bundle or a missing userUrl key yields an empty URL, while a missing title
     * stays null and is passed on unchanged.
     */
    override fun createFragment(): Fragment {
        val bundle = intent.extras
        val userUrl = bundle?.getString("userUrl", "") ?: ""
        val title = bundle?.getString("title")

        return SimpleAdsListFragment.newInstance(userUrl, title)
    }

    companion object

}
