/*
 * Builds the homepage list controller by forwarding all its dependencies to
 * SearchBarListController. It narrows the accepted callback to one that can also open the full ads
 * list and start a data load. The callback is both passed up and kept as a private property, so
 * this class can call the two extra methods without a cast.
 */
package pl.velvolin.app.newhomepage.controller

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.parameter.DefaultParameterFactory
import com.norravia.common.parameter.ParamFieldsController
import com.norravia.common.search.Search
import com.norravia.common.util.BugTrackerInterface
import com.norravia.common.util.Tracker
import com.norravia.listing.AdTargeting
import com.norravia.listing.ViewTypeManager
import com.norravia.searchsuggestion.HistoryStorage
import pl.velvolin.app.newhomepage.AdsListViewModel
import pl.velvolin.config.AppConfig
import pl.velvolin.helpers.managers.UserNameProvider

/**
 * The lifecycle owner arrives as a function, so each call returns whatever owner it gives at that
 * moment rather than one fixed at construction.
 */
@StabilityInferred(parameters = 0)
class HomepageListController(
    viewLifecycleOwnerProvider: () -> LifecycleOwner,
    private val callback: HomepageListControllerCallback,
    dataViewModel: AdsListViewModel,
    paramFieldsController: ParamFieldsController,
    defaultParameterFactory: DefaultParameterFactory,
    config: AppConfig,
    adTargeting: AdTargeting,
    categories: CategoriesProvider,
    bugTracker: BugTrackerInterface,
    userNameProvider: UserNameProvider,
    historyStorage: HistoryStorage,
    search: Search,
    currentAdsController: CurrentAdsController,
    tracker: Tracker,
    viewTypeManager: ViewTypeManager
) : SearchBarListController(
    viewLifecycleOwnerProvider = viewLifecycleOwnerProvider,
    callback = callback,
    dataViewModel = dataViewModel,
    paramFieldsController = paramFieldsController,
    defaultParameterFactory = defaultParameterFactory,
    config = config,
    adTargeting = adTargeting,
    categories = categories,
    bugTracker = bugTracker,
    userNameProvider = userNameProvider,
    historyStorage = historyStorage,
    search = search,
    currentAdsController = currentAdsController,
    tracker = tracker,
    viewTypeManager = viewTypeManager
) {
    /**
     * The host of this controller implements this callback, which keeps every search bar callback
     * and adds the two methods below.
     */
    interface HomepageListControllerCallback: SearchBarControllerCallback{
        fun openAdsList()
        fun loadData()
    }
}
