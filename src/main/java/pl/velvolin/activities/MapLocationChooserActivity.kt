/*
 * Hosts a map fragment for choosing a location. The adding flag and an earlier pick come from the
 * intent in prepareIntentAndArgs and are stored in fields. createFragment passes those fields to
 * MapLocationChooserMapFragment, and onCreate sets the action bar title.
 */
package pl.velvolin.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norravia.common.location.LocationPickData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MapLocationChooserActivity : Hilt_MapLocationChooserActivity() {
    private var mLocationPick: LocationPickData? = null
    private var mIsAdding = false

    override fun createFragment(): Fragment {
        return MapLocationChooserMapFragment.newInstance(mIsAdding, mLocationPick)
    }

    companion object {
        private const val INTENT_IS_ADDING: String = "isAdding"
        private const val INTENT_LOCATION_PICK: String = "location_pick"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val supportActionBar = supportActionBar
        supportActionBar?.title =
            getString(pl.norravia.cee.R.string.location)
    }

    /**
     * Both fields are read only when the adding extra is present. Otherwise they keep false and
     * null.
     */
    override fun prepareIntentAndArgs() {
        super.prepareIntentAndArgs()
        if (intent.hasExtra(INTENT_IS_ADDING)) {
            mIsAdding = intent.getBooleanExtra(INTENT_IS_ADDING, false)
            mLocationPick = intent.getParcelableExtra(INTENT_LOCATION_PICK)
        }
    }
}
