/*
 * Lets a buyer pick a city while entering contact details, by filling in a picker base class's
 * view model, search hint, item label, empty-state view and submit action. Fragment arguments
 * carry the ad, its delivery info and an optional shipping method, read lazily and used only to
 * tag tracking events. Submitting converts the chosen City into the safedeal City model, hands it
 * to the host activity, then logs a selection event. A page view is logged once per fresh
 * creation.
 */
package pl.velvolin.features.safedeal.ui.buyer.contactdetails

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.withOlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.velvolin.features.safedeal.domain.model.AdDeliveryInfo
import pl.velvolin.features.safedeal.domain.model.City
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.tracking.returningBuyer
import pl.velvolin.features.safedeal.tracking.shippingMethod
import pl.velvolin.features.safedeal.ui.buyer.contactdetails.model.CityPicker

@AndroidEntryPoint
class CityPickerFragment : Hilt_CityPickerFragment<City>() {

    @Inject
    lateinit var tracker: Tracker

    override val pickerViewModel: CityPickerViewModel by viewModels()

    private val ad: Ad by lazy(mode = LazyThreadSafetyMode.NONE) {
        // A missing or wrongly typed argument throws on first read, which is the page view in
        // onViewCreated on a fresh start.
        arguments?.get(ARGUMENT_AD) as? Ad ?: throw IllegalArgumentException("Required value was null.")
    }

    private val adInfo: AdDeliveryInfo by lazy(mode = LazyThreadSafetyMode.NONE) {
        arguments?.get(ARGUMENT_AD_DELIVERY_INFO) as? AdDeliveryInfo
            ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Optional, so absence gives null, which is passed to tracking unchanged.
     */
    private val shippingMethod: Transaction.ShippingMethod? by lazy(mode = LazyThreadSafetyMode.NONE) {
        arguments?.get(ARGUMENT_SHIPPING_METHOD) as? Transaction.ShippingMethod
    }

    override val searchHint: Int = com.norravia.ui.R.string.delivery_purchase_picker_hint_city

    /**
     * The activity cast throws if the fragment is detached or the host is not a CityPicker, and
     * that happens before any event is tracked.
     */
    override val submit: (City) -> Unit = { item ->
        val city = pl.velvolin.features.safedeal.domain.model.safedeal.City(
            item.id,
            item.name,
        )
        (activity as CityPicker).onCitySelected(city)

        tracker.event("delivery_purchase_city") {
            ad(ad = ad)
            shippingMethod(shippingMethod = shippingMethod)
            returningBuyer(isReturningUser = adInfo.isReturningBuyer)
        }
    }

    override fun textFor(item: City): String {
        return item.name
    }

    /**
     * The getter builds a new ComposeView on every access rather than caching one.
     */
    override val emptyStateView: View get() = ComposeView(requireContext()).apply {
        setContent {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            withOlxTheme {
                CityPickerEmptyStateExperimentWidget(
                    viewModel = pickerViewModel,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A restored state means the page view was already logged, so recreation such as rotation
        // does not count it twice.
        if (savedInstanceState == null) {
            tracker.pageview("delivery_city_selection") {
                ad(ad = ad)
                shippingMethod(shippingMethod = shippingMethod)
                returningBuyer(isReturningUser = adInfo.isReturningBuyer)
            }
        }
    }

    companion object {
        /**
         * Callers must store values under these keys with the types cast above.
         */
        const val ARGUMENT_AD = "ad"
        const val ARGUMENT_AD_DELIVERY_INFO = "ad_delivery_info"
        const val ARGUMENT_SHIPPING_METHOD = "shipping_method"
        const val ARGUMENT_PRESELECTED_CITY_ID = "preselected_city_id"
    }
}
