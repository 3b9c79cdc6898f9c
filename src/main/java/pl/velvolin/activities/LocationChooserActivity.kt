/*
 * Walks the user through a region, city and district choice inside one activity and hands the
 * chosen place back to the caller. Each step's fragment reports through onLocationSelected with a
 * type tag, and that tag routes the choice to a handler that either shows the next fragment or
 * calls returnResult. returnResult sends a tracking event and wraps a plain District, City or
 * Region in a LocationResult. setResultAndFinish then stores it and finishes with a Location
 * extra. The isAdding flag read from the starting intent is passed to every step fragment.
 */
package pl.velvolin.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import analytics.tracking.core.tracker.Tracker
import app.common.location.LocationSelectionListener
import app.common.storage.location.LocationStore
import app.common.tracking.location.LocationTrackingHelper
import com.norravia.common.model.Location
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.tablica.R
import pl.velvolin.data.location.BaseLocation
import pl.velvolin.data.location.City
import pl.velvolin.data.location.District
import pl.velvolin.data.location.LocationResult
import pl.velvolin.data.location.Region
import pl.velvolin.fragments.location.SelectCityFragment
import pl.velvolin.fragments.location.SelectDistrictFragment
import pl.velvolin.fragments.location.SelectRegionFragment

@AndroidEntryPoint
class LocationChooserActivity : Hilt_LocationChooserActivity(), LocationSelectionListener {

    /**
     * Stays false when the starting intent has no IS_ADDING extra; it is not saved in the bundle
     * and is read from the intent again on each onCreate.
     */
    private var isAdding = false

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // configuration
        if (intent.hasExtra(IS_ADDING)) {
            isAdding = intent.getBooleanExtra(IS_ADDING, false)
        }
        // Only on first creation; after recreation the fragment manager restores the existing
        // screens, so adding the region screen again would stack a second one.
        if (savedInstanceState == null) {
            showRegionSelection()
        }
    }

    private fun showFragment(fragment: Fragment, tag: String?) {
        // The tag is null for the region screen and TAG_CITY or TAG_DISTRICT for the later steps,
        // which picks between the two transaction chains below.
        when {
            supportFragmentManager.N0() -> return
            tag.isNullOrEmpty() -> supportFragmentManager.n().u(R.id.content, fragment).k()
            else -> supportFragmentManager.n().u(R.id.content, fragment).i(tag).k()
        }
    }

    private fun showRegionSelection() {
        showFragment(SelectRegionFragment.newInstance(isAdding), null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            handleBack()
        }
        // The home press is still passed to super, and its result is returned rather than true.
        return super.onOptionsItemSelected(item)
    }

    /**
     * pops the back stack, or finishes when it is empty
     */
    private fun handleBack() {
        if (supportFragmentManager.o0() > 0) {
            supportFragmentManager.Z0()
        } else {
            finish()
        }
    }

    /**
     * handles selected / return back region
     */
    private fun handleRegionLocation(location: BaseLocation) {
        // A regionId of "0" means no specific region: it is blanked and returned at once, so
        // regionId "0" becomes "" in the result and the city list is never opened.
        if ("0" == location.regionId) {
            location.regionId = ""
            returnResult(location)
        } else {
            val regionId = location.regionId
            // A region with a null id is ignored, and the current screen stays shown.
            if (regionId != null) {
                showCitySelection(regionId, location.name)
            }
        }
    }

    /**
     * handles selected / return back city
     */
    private fun handleCityLocation(location: BaseLocation) {
        // A City with districts opens the district list, and a City without them or a Region is
        // returned as is; any other subtype does nothing.
        when (location) {
            is City -> {
                if (location.hasDistricts) {
                    showDistrictSelection(location)
                } else {
                    returnResult(location)
                }
            }
            is Region -> returnResult(location)
        }
    }

    /**
     * handles selected / return back district
     */
    private fun handleDistrictLocation(location: BaseLocation) {
        returnResult(location)
    }

    /**
     * dispatches the selected location by its type
     */
    override fun onLocationSelected(location: BaseLocation, locationType: String) {
        when {
            // A LocationResult is returned immediately whatever its tag; otherwise the tag picks
            // the handler, and an unknown tag does nothing.
            location is LocationResult -> returnResult(location)
            locationType == TAG_DISTRICT -> handleDistrictLocation(location)
            locationType == TAG_CITY -> handleCityLocation(location)
            locationType == TAG_REGION -> handleRegionLocation(location)
        }
    }

    /**
     * shows the city selection
     */
    private fun showCitySelection(regionId: String, name: String) {
        showFragment(SelectCityFragment.newInstance(isAdding, regionId, name), TAG_CITY)
    }

    /**
     * shows the district selection
     */
    private fun showDistrictSelection(location: BaseLocation) {
        showFragment(SelectDistrictFragment.newInstance(isAdding, location), TAG_DISTRICT)
    }

    /**
     * finish activity with the set result
     */
    private fun returnResult(result: BaseLocation) {
        // The tracking event is sent for every location passed here, before the type check below.
        tracker.event("location_change_valid") { LocationTrackingHelper.addLocation(this, result) }
        // Any BaseLocation subtype not listed matches no branch, so the activity neither sets a
        // result nor finishes.
        when (result) {
            is LocationResult -> setResultAndFinish(result)
            is District -> setResultAndFinish(LocationResult(result))
            is City -> setResultAndFinish(LocationResult(result))
            is Region -> setResultAndFinish(LocationResult(result))
        }
    }

    private fun setResultAndFinish(result: LocationResult) {
        // The choice is stored through LocationStore before the result intent is built.
        saveLocation(result)
        val resultIntent = Intent()
        // The caller reads the choice from the "location" extra, a Location copied field by field
        // from the LocationResult.
        resultIntent.putExtra(
            "location",
            Location(
                result.name,
                result.cityId,
                result.districtId,
                result.regionId,
                result.details,
                result.latitude,
                result.longitude,
                result.zoom,
                result.radius
            )
        )
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * saves the chosen location
     */
    protected fun saveLocation(result: LocationResult) {
        LocationStore.save(this, result)
    }

    companion object {
        private const val TAG_DISTRICT = "DISTRICT"
        private const val TAG_CITY = "CITY"
        private const val TAG_REGION = "REGION"
        const val IS_ADDING = "isAdding"
        /**
         * start uses this code, so the calling fragment's onActivityResult should check for 1237.
         */
        const val REQUEST_CODE = 1237
        fun createIntent(context: Context?, isAdding: Boolean): Intent {
            val location = Intent(context, LocationChooserActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean(IS_ADDING, isAdding)
            location.putExtras(bundle)
            return location
        }

        fun start(fragment: Fragment, isAdding: Boolean) {
            val context = fragment.context
            // Nothing starts while the fragment is detached from a context.
            if (context != null) {
                fragment.startActivityForResult(createIntent(context, isAdding), REQUEST_CODE)
            }
        }
    }
}
