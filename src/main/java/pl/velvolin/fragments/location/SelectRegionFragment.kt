/*
 * Shows a pickable list of locations. At the top is a "my location" row, with an optional search
 * bar above it. Below come whole-country, last-used, popular and region entries, built from a
 * regions response. SelectRegionViewModel supplies region state and search suggestions as
 * LiveData, observed from onCreateView; loaded regions go to the base class through onDataLoaded
 * or onLoadError. The device position arrives through the LocationListener callback.
 * GetUserCityViewModel turns it into a city, which fills myLocation and the header row. Location
 * permissions go through PermissionHelper, whose grant callback asks the LocationHelper presenter
 * for a fix; the search text and myLocation survive recreation through the saved state.
 */
package pl.velvolin.fragments.location

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.fragment.app.viewModels

import com.google.android.gms.location.LocationListener
import com.norravia.common.permissions.PermissionBlockedDialogFragment
import com.norravia.ui.view.OlxSearchBar

import core.kit.common.location.UserLocation
import core.kit.common.location.provider.current.helper.LocationHelper
import core.kit.common.permissions.PermissionHelper
import core.kit.common.permissions.callback.PermissionCallback
import core.kit.common.tracking.Tracker

import app.shared.location.result.LocationLookupResult
import app.main.config.AppConfig
import app.main.config.DateUtils
import app.main.state.ViewState
import app.main.fragments.base.BaseListFragment
import app.main.location.history.LastUsedLocationsRepository
import app.main.location.view.LocationProvider
import app.main.location.view.RegionListView
import app.main.holder.MyLocationHolder
import app.main.user.UserManager

import javax.inject.Inject

import pl.norravia.location.viewmodel.GetUserCityViewModel
import pl.tablica.R
import pl.velvolin.data.location.LocationResult
import pl.velvolin.data.location.MyLocationListHeader
import pl.velvolin.data.location.Region
import pl.velvolin.data.net.responses.RegionsResponse
import pl.velvolin.domain.Result
import pl.velvolin.fragments.location.viewmodel.SelectRegionViewModel

/**
 * The search bar and my-location rows are ListView header views, so ListView positions include
 * them ahead of the adapter items.
 */
class SelectRegionFragment : BaseListFragment<RegionsResponse>(), RegionListView, LocationListener {

    private val regionViewModel by viewModels<SelectRegionViewModel>()
    private val userCityViewModel by viewModels<GetUserCityViewModel>()

    /**
     * Created in onActivityCreated only when a context exists, so calls made before then, such as
     * from the permission grant callback, are skipped through the null-safe call.
     */
    private var presenter: LocationHelper? = null

    @Inject
    internal lateinit var appConfig: AppConfig

    @Inject
    internal lateinit var userManager: UserManager

    @Inject
    internal lateinit var tracker: Tracker

    /**
     * Assigned in createListView; updateList and the search callback both set its visibility, so
     * they depend on createListView having run first.
     */
    private lateinit var myLocationView: View
    private var myLocationHolder: MyLocationHolder? = null
    /**
     * The city offered as "my location"; null means none is known, and a click on the row then
     * requests permissions instead of selecting.
     */
    private var myLocation: LocationResult? = null

    private var locationProvider: LocationProvider? = null
    private lateinit var permissionHelper: PermissionHelper

    /**
     * Current search text; when non-empty the list holds suggestions and populateRegions leaves
     * items untouched. Restored in onCreate.
     */
    private var locationName: String = ""

    init {
        setRefreshEnabled(false)
    }

    /**
     * Blocked and denied outcomes both track "gps_denied"; only a blocked outcome also shows the
     * permission-blocked dialog.
     */
    private val mDeniedListener = object : PermissionCallback {
        override fun onPermissionsBlocked(allowedPrivileges: List<String>, deniedPrivileges: List<String>) {
            val dialog: PermissionBlockedDialogFragment = PermissionBlockedDialogFragment.newInstance(R.string.privilege_location_blocked)
            dialog.show(childFragmentManager, "tag_dialog_permission_blocked")
            handleLocationNotGranted()
        }

        override fun onPermissionsDenied(allowedPrivileges: List<String>, deniedPrivileges: List<String>) {
            handleLocationNotGranted()
        }

        private fun handleLocationNotGranted() {
            tracker.event("gps_denied") {
                putValue("switch")
            }
        }
    }

    /**
     * Loading turns the spinner on; Loaded turns it off, then passes Success data to onDataLoaded
     * and an Error to onLoadError. Any other Result only clears loading.
     */
    private fun handleViewState(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> {
                setLoading(true)
            }
            is ViewState.Loaded -> {
                setLoading(false)
                viewState.result.let { result ->
                    if (result is Result.Success) {
                        onDataLoaded(result.data)
                    }

                    if (result is Result.Error) {
                        onLoadError(result.error)
                    }
                }
            }
        }
    }

    /**
     * The search bar appears when the configured locations version matches 6, or when it matches
     * 5.5 and the fragment is in adding mode.
     */
    private fun shouldShowSearchBar(): Boolean {
        val version = appConfig.settings().locations().version()

        return DateUtils.matches(version, 6f) ||
                (DateUtils.matches(version, 5.5f) && isAdding())
    }

    private fun handleLocationResult(result: LocationLookupResult) {
        if (result.isSuccess()) {
            val location = result.locations()
            setUserLocation(location)

        } else {
            onLocationUnavailable()
        }
    }

    /**
     * The default argument is read from userManager at each call. Only the first location is used;
     * a null or empty list disables the my-location row and clears myLocation.
     */
    private fun setUserLocation(locationList: List<UserLocation>? = userManager.userLocations()) {
        if (locationList.isNullOrEmpty()) {
            setLocationEnabled(false)
        } else {
            myLocation = LocationResult(locationList[0])
            showMyLocation()
        }
    }

    /**
     * With a query such as "Kra" the suggestions replace the list and the my-location row is
     * hidden; with an empty query the saved base locations come back and the row is shown.
     */
    private fun updateList(suggestionList: List<LocationResult>) {
        items().clear()
        items().addAll(if (locationName.isNotEmpty()) suggestionList else regionViewModel.getBaseLocations())
        listAdapter().notifyDataSetChanged()
        myLocationView.visibility = if (locationName.isNotEmpty()) View.GONE else View.VISIBLE
    }

    override fun loadData() {
        regionViewModel.loadRegions()
    }

    override fun createListView(inflater: LayoutInflater, v: View) {
        val listView = v.findViewById<ListView>(R.id.list)
        // The search header is added before the my-location header so it sits above it in the
        // list.
        if (shouldShowSearchBar()) {
            val searchLayout = inflater.inflate(R.layout.listitem_search_location, listView, false)
            listView.addHeaderView(searchLayout)
            with(searchLayout.findViewById<OlxSearchBar>(R.id.searchBar)) {
                setText(locationName)
                // Each text change is stored first so saveInstanceState and populateRegions see
                // it. A non-empty query asks the view model for suggestions, which return through
                // updateList. An empty query restores the base list directly.
                setOnQueryTextChanged { query ->
                    locationName = query
                    if (query.isNotEmpty()) {
                        regionViewModel.queryLocationSuggestion(query, isAdding())
                    } else {
                        items().clear()
                        items().addAll(regionViewModel.getBaseLocations())
                        listAdapter().notifyDataSetChanged()
                        myLocationView.visibility = View.VISIBLE
                    }
                }
            }
        }
        val myLocationLayout = inflater.inflate(R.layout.listitem_my_location, listView, false)
        myLocationView = myLocationLayout.findViewById(R.id.my_location)
        myLocationLayout.setOnClickListener { clickedView -> onMyLocationClick(clickedView) }
        myLocationHolder = MyLocationHolder(myLocationLayout)
        listView.addHeaderView(myLocationLayout)
        // The adapter is attached only after both header views have been added.
        listView.adapter = listAdapter()
        listView.onItemClickListener = this
    }

    override fun populateRegions(regionsResponse: RegionsResponse) {
        // Skipped when the fragment is detached or a search is active, so a late regions response
        // does not overwrite shown suggestions.
        if (isAdded && locationName.isEmpty()) {
            items().clear()
            val popularLocations = regionsResponse.getPopular()
            val regions = regionsResponse.getRegions().toList()
            // Sections are appended in this order: whole country, last used, popular, regions.
            addWholeCountryItem()
            addLastUsedLocations()
            addPopularLocations(popularLocations)
            addRegions(regions)
            // The finished list is copied into the view model's base locations; clearing the
            // search later restores exactly this list.
            regionViewModel.getBaseLocations().clear()
            regionViewModel.getBaseLocations().addAll(items())
            listAdapter().notifyDataSetChanged()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // use the location saved in savedInstanceState if there is one,
        // otherwise fall back to the user's stored locations
        savedInstanceState?.apply {
            myLocation = getParcelable(LOCATION_PARAM)
            // A saved bundle without a location disables the row rather than falling back to the
            // user's stored locations.
            myLocation
                ?.run { showMyLocation() }
                ?: setLocationEnabled(false)
        } ?: setUserLocation()

        context?.let {
            // The presenter gets this fragment as its listener, so location fixes reach
            // onLocationChanged.
            LocationHelper(this, permissionHelper).also {
                presenter = it
                it.setLocationListener(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.onActivityResult(requestCode, resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restored here, before createListView runs, so the search bar is filled with the previous
        // query.
        locationName = savedInstanceState?.getString(LOCATION_NAME_PARAM) ?: ""

        val privileges = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // 11 is the request code for the location permissions
        permissionHelper = PermissionHelper(
            this,
            privileges,
            11
        ) {
            // Runs once the location permissions are granted: it requests a fix, enables the
            // my-location row and tracks the acceptance.
            presenter?.requestLocation()
            myLocationHolder?.setEnabled(true)
            tracker.event("gps_accepted") {
                putValue("switch")
            }
        }
        permissionHelper.setDeniedListener(mDeniedListener)
        // Regions load only on first creation; after recreation the view model retained by
        // viewModels still holds them and re-delivers them to the new observers.
        if (savedInstanceState == null) {
            regionViewModel.loadRegions()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Suggestions and region state are observed on the view lifecycle, so updates stop once
        // the view is destroyed.
        regionViewModel.suggestions.observe(viewLifecycleOwner) { suggestionList ->
            updateList(suggestionList)
        }

        regionViewModel.regions.observe(viewLifecycleOwner) { viewState ->
            handleViewState(viewState)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onLocationChanged(location: Location?) {
        // Fixes arriving while detached or without a location are ignored. Otherwise the
        // coordinates go to userCityViewModel, whose result reaches handleLocationResult through
        // the observer set in onViewCreated.
        if (context != null && location != null) {
            with(location) {
                userCityViewModel.fetchCity(latitude, longitude)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putParcelable(LOCATION_PARAM, myLocation)
            putString(LOCATION_NAME_PARAM, locationName)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter?.onStart()
        context?.let {
            // A new LocationProvider is created and started on every start; onStop stops it.
            locationProvider = LocationProvider(this, it).apply { start() }
        }
    }

    override fun onStop() {
        presenter?.onStop()
        super.onStop()
        locationProvider?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userCityViewModel.cityResult().observe(viewLifecycleOwner) { result ->
            handleLocationResult(result)
        }
    }

    private fun addWholeCountryItem() {
        if (!isAdding()) {
            // Added only when not in adding mode, as a region with id "0".
            items().add(Region().apply {
                setRegionId("0")
                setName(getString(R.string.location_whole_country))
            })
        }
    }

    private fun addLastUsedLocations() {
        val locations =
            LastUsedLocationsRepository.getLastUsed(requireContext())

        // Shown only outside adding mode and only when at least one last-used location exists,
        // after its section header.
        if (locations.isNotEmpty() && !isAdding()) {
            items().add(MyLocationListHeader(getString(R.string.section_header_last_used)))
            items().addAll(locations)
        }
    }

    private fun addPopularLocations(popularList: List<LocationResult>?) {
        if (!popularList.isNullOrEmpty()) {
            items().add(MyLocationListHeader(getString(R.string.section_header_popular)))
            items().addAll(popularList)
        }
    }

    private fun addRegions(regionList: List<Region>) {
        // In adding mode the regions are appended without a section header.
        if (!isAdding()) {
            items().add(MyLocationListHeader(getString(R.string.section_header_region)))
        }
        items().addAll(regionList)
    }

    /**
     * true marks the row as unavailable and false resets it; both paths clear myLocation.
     */
    override fun setLocationEnabled(isEnabled: Boolean) {
        myLocationHolder?.setEnabled(isEnabled)
        if (isEnabled) {
            onLocationUnavailable()
        } else {
            resetLocation()
        }
    }

    private fun resetLocation() {
        myLocation = null
        myLocationHolder?.reset()
    }

    private fun onLocationUnavailable() {
        myLocation = null
        myLocationHolder?.showUnavailable()
    }

    private fun showMyLocation() {
        myLocation?.run { myLocationHolder?.showLocation(this) }
    }

    override fun locationType(): String {
        return "REGION"
    }

    private fun onMyLocationClick(view: View) {
        // With a known location, the location is flagged as the user's own and passed to the
        // selection listener with type "REGION". Otherwise the click is tracked and permissions
        // are requested; a grant then leads to requestLocation.
        myLocation?.apply {
            setMyLocation(true)
            selectionListener()?.onLocationSelected(toSelection(this), locationType())
        } ?: run {
            tracker.event("location_switch") {
                putValue("switch")
            }
            permissionHelper.requestPermissions(false)
        }
    }

    companion object {

        private const val LOCATION_PARAM = "location"
        private const val LOCATION_NAME_PARAM = "location_name"

        /**
         * Stores the adding-mode flag in the arguments under the key "isAdding".
         */
        fun newInstance(isAdding: Boolean): SelectRegionFragment {
            return SelectRegionFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isAdding", isAdding)
                }
            }
        }
    }
}
