/*
 * Lets the buyer pick a post office or parcel locker in one city and hands the choice to the host
 * activity. newInstance puts the city, preselected office id, shipping method, ad, quantity and
 * delivery info into the arguments bundle. Lazy properties read the ad, delivery info and shipping
 * method back out on first use. The shipping method picks the search hint, and it is sent with the
 * ad and the returning-buyer flag in both the page-view event and the selection event.
 */
package pl.velvolin.features.safedeal.ui.buyer.contactdetails

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.velvolin.features.safedeal.domain.model.AdDeliveryInfo
import pl.velvolin.features.safedeal.domain.model.Transaction.ShippingMethod
import pl.velvolin.features.safedeal.domain.model.UserModel
import pl.velvolin.features.safedeal.domain.model.safedeal.City
import pl.velvolin.features.safedeal.domain.model.safedeal.PostOffice
import pl.velvolin.features.safedeal.tracking.returningBuyer
import pl.velvolin.features.safedeal.tracking.shippingMethod
import pl.velvolin.features.safedeal.ui.buyer.contactdetails.model.PostOfficePicker

@AndroidEntryPoint
class PostOfficePickerFragment : Hilt_PostOfficePickerFragment<PostOffice>() {

    companion object {
        const val ARGUMENT_CITY_ID = "city_id"
        const val ARGUMENT_CITY_NAME = "city_name"
        const val ARGUMENT_PRESELECTED_OFFICE_ID = "preselected_office_id"
        const val ARGUMENT_SHIPPING_METHOD = "shipping_method"
        const val ARGUMENT_AD = "ad"
        const val ARGUMENT_QUANTITY = "quantity"
        const val ARGUMENT_AD_DELIVERY_INFO = "ad_delivery_info"

        fun newInstance(
            ad: Ad?,
            adDeliveryInfo: AdDeliveryInfo,
            quantity: Int?,
            city: City,
            shippingMethod: ShippingMethod,
            shippingData: UserModel.ShippingData?,
        ): PostOfficePickerFragment =
            PostOfficePickerFragment().apply {
                // A null shippingData stores a null preselected office id rather than leaving the
                // key out.
                arguments =
                    bundleOf(
                        ARGUMENT_CITY_ID to city.id,
                        ARGUMENT_CITY_NAME to city.name,
                        ARGUMENT_PRESELECTED_OFFICE_ID to shippingData?.officeId,
                        ARGUMENT_SHIPPING_METHOD to shippingMethod,
                        ARGUMENT_AD to ad,
                        ARGUMENT_QUANTITY to quantity,
                        ARGUMENT_AD_DELIVERY_INFO to adDeliveryInfo,
                    )
            }
    }

    override val pickerViewModel by viewModels<PostOfficePickerViewModel>()

    /**
     * NONE skips synchronization on first read. requireNotNull throws if the argument is missing
     * or holds another type.
     */
    private val ad: Ad by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(arguments?.get(ARGUMENT_AD) as? Ad)
    }

    private val adInfo: AdDeliveryInfo by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(arguments?.get(ARGUMENT_AD_DELIVERY_INFO) as? AdDeliveryInfo)
    }

    private val shippingMethod: ShippingMethod? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(ARGUMENT_SHIPPING_METHOD) as? ShippingMethod
    }

    /**
     * Any method other than NP_POSHTOMAT gets the post office hint, and so does a missing method.
     */
    override val searchHint: Int by lazy(mode = LazyThreadSafetyMode.NONE) {
        if (shippingMethod == ShippingMethod.NP_POSHTOMAT) {
            R.string.delivery_purchase_picker_hint_np_locker
        } else {
            R.string.delivery_purchase_picker_hint_post_office
        }
    }

    /**
     * Reads tracker only when invoked, after injection, even though that field is declared below.
     * The cast to PostOfficePicker throws if the host activity does not implement it.
     */
    override val submit: (PostOffice) -> Unit = { result ->
        tracker.event("delivery_post_office_select") {
            ad(ad)
            shippingMethod(shippingMethod)
            returningBuyer(adInfo.isReturningBuyer)
        }

        (activity as PostOfficePicker).onPostOfficeSelected(result)
    }

    @Inject lateinit var tracker: Tracker

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle means first creation, so the page view is not sent again when the fragment
        // is recreated after a configuration change.
        if (savedInstanceState == null) {
            tracker.pageview("delivery_post_office_selection") {
                ad(ad)
                shippingMethod(shippingMethod)
                returningBuyer(adInfo.isReturningBuyer)
            }
        }
    }

    /**
     * Each read of this getter builds a new ComposeView. Its composition is disposed when the view
     * tree's lifecycle is destroyed.
     */
    override val emptyStateView: View
        get() = ComposeView(requireContext()).apply {
            setContent {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                withOlxTheme {
                    NoSearchResultsBox(
                        title = R.string.delivery_purchase_post_office_empty_state_title,
                    )
                }
            }
        }

    /**
     * The office's address is the only text used for each item.
     */
    override fun textFor(item: PostOffice): String {
        return item.address
    }
}
