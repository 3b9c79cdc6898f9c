package pl.velvolin.app.ad.fragment

import androidx.core.os.bundleOf
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.util.Tracker
import com.norravia.delivery.ad.DeliveryAdViewFactory
import com.norravia.cyrolia.infrastructure.repository.SellerSettingsRepository
import com.norravia.cyrolia.infrastructure.repository.interfaces.ConfigurationManagementRepository
import com.norravia.cyrolia.view.ui.interfaces.ComposableFactoryView
import com.norravia.cyrolia.view.ui.interfaces.FactoryView
import com.norravia.myads.MyAdsWidgetsProvider
import com.syletia.olx.contact.ContactFormFragment
import com.syletia.services.booking.adpage.ServicesAdBookingHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional
import javax.inject.Inject
import pl.velvolin.app.ad.tracking.AdPageTrackerHelper
import pl.velvolin.data.ad.AdItemMessage

/**
 * Hilt fills the lateinit fields during attach; reading any before then throws
 * UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class AdFragment : BaseAdFragment(), ContactFormFragment.AdPageTrackingParametersProvider {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var paramFieldsControllerHelper: ParamFieldsControllerHelper

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var myAdsWidgetsProvider: MyAdsWidgetsProvider

    @Inject
    lateinit var userSession: UserSession

    /**
     * Wrapped in Optional so injection succeeds when no DeliveryAdViewFactory is bound; callers
     * must check presence before use.
     */
    @Inject
    lateinit var roAdDeliveryViewFactory: Optional<DeliveryAdViewFactory>

    @Inject
    lateinit var servicesAdBookingHelper: ServicesAdBookingHelper

    @Inject
    lateinit var trackerHelperFactory: AdPageTrackerHelper.Factory

    @Inject
    lateinit var widgetFactoryView: FactoryView

    @Inject
    lateinit var widgetComposableFactoryView: ComposableFactoryView

    @Inject
    lateinit var partsConfigurationManagementRepository: ConfigurationManagementRepository

    @Inject
    lateinit var sellerSettingsRepository: SellerSettingsRepository

    companion object {
        fun newInstance(adId: String, position: Int, isFromListing: Boolean): AdFragment {
            return AdFragment().apply {
                // Keys are plain strings that the reading side must match exactly; a renamed key
                // silently yields a missing argument rather than an error.
                arguments = bundleOf(
                    "adId" to adId,
                    "advert_position" to position,
                    "wasNavigatedFromListing" to isFromListing
                )
            }
        }

        /**
         * Only this overload passes status, message, ownership, deep-link action and related-ad
         * flag; the listing overload passes position and wasNavigatedFromListing instead, so each
         * reader must cope with either set being absent.
         */
        fun newInstance(adId: String, adStatus: String?, adMessage: AdItemMessage?, isOwn: Boolean, deepLinkAction: String?, isRelatedAd: Boolean): AdFragment {
            return AdFragment().apply {
                // adStatus, adMessage and deepLinkAction may be null and are stored as null
                // entries, so a present key can still hold no value.
                arguments = bundleOf(
                    "adId" to adId,
                    "adStatus" to adStatus,
                    "advertMessageKey" to adMessage,
                    "isOwn" to isOwn,
                    "deepLinkAction" to deepLinkAction,
                    "is_related_ad" to isRelatedAd
                )
            }
        }
    }
}
