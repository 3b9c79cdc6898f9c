/*
 * Shows a bottom-sheet dialog with the details of one delivery service point and lets the user
 * confirm or dismiss it. newInstance packs the point, ad, operator, fee and role into the fragment
 * arguments, and the data-bound layout calls onSelect or onDismiss. Each of these sends a tracking
 * event picked by the user's role and then notifies a listener. That listener is found in
 * onAttach, held weakly and dropped in onDetach.
 */
package com.norravia.delivery.pl.impl.ui.point.picker.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.common.util.Tracker
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.delivery.pl.impl.databinding.DialogServicePointDetailBinding
import com.norravia.delivery.pl.impl.domain.models.DeliveryOperator
import com.norravia.delivery.pl.impl.domain.models.ServiceFee
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pl.impl.utils.withServiceFee
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
internal class ServicePointDetailDialog : Hilt_ServicePointDetailDialog() {

    private val viewModel: ServicePointDetailViewModel by viewModels()

    /**
     * A weak reference, so the dialog holds no strong reference to its parent fragment or
     * activity. It stays null when neither one implements SelectPointListener.
     */
    private var listener: WeakReference<SelectPointListener>? = null

    @Inject
    lateinit var tracker: Tracker

    /**
     * Evaluated on each access, so the event names follow viewModel.isSeller at the moment of
     * tracking.
     */
    private val trackingEvents: ServicePointDetailTrackingEvents
        get() = if (viewModel.isSeller) ServicePointDetailTrackingEvents.Seller
        else ServicePointDetailTrackingEvents.Buyer

    private fun getTrackerData() = mapOf(
        "ad_id" to viewModel.adId,
        "buyer_delivery" to viewModel.buyerDelivery,
        "selected_provider" to DeliveryOperator.getOperatorTrackingValue(viewModel.operator),
    ).let {
        // Only buyers get the service fee added, so a seller's map keeps just the three base
        // entries.
        if (!viewModel.isSeller) it.withServiceFee(viewModel.serviceFee) else it
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = onCreateViewDataBinding(DialogServicePointDetailBinding::inflate) {
        vm = viewModel
        onCloseClicked = ::onDismiss
        onSelectClicked = ::onSelect
    }

    fun onDismiss() {
        tracker.trackEvent(trackingEvents.deliveryMapPointCancel, getTrackerData())
        // The point may be null here. It is passed on anyway, and the default onPointDismissed
        // ignores it.
        listener?.get()?.onPointDismissed(viewModel.point.get())
        dismiss()
    }

    fun onSelect() {
        // With no point loaded, a select tap does nothing: no event, no callback, and the dialog
        // stays open.
        viewModel.point.get()?.let {
            tracker.trackEvent(trackingEvents.deliveryMapPointConfirmation, getTrackerData())
            listener?.get()?.onPointSelected(it)
            dismiss()
        }
    }

    interface SelectPointListener {
        fun onPointSelected(servicePoint: ServicePoint)
        fun onPointDismissed(servicePoint: ServicePoint?) { // no-op by default
        }
    }

    /**
     * The parent fragment wins over the host context when both implement SelectPointListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this.parentFragment as? SelectPointListener ?: context as? SelectPointListener)
            ?.let { listener = WeakReference(it) }
    }

    override fun onDetach() {
        super.onDetach()
        listener?.clear()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.let { bottomSheetDialog ->
            bottomSheetDialog.setOnShowListener {
                // Set on show so the sheet opens fully expanded instead of at its peek height.
                bottomSheetDialog.behavior.state = STATE_EXPANDED
            }
        }
    }

    companion object {
        const val POINT_ID_KEY = "point_id_key"
        const val AD_ID_KEY = "ad_id_key"
        const val OPERATOR_KEY = "operator_key"
        const val USER_IS_SELLER_KEY = "user_is_seller"

        fun newInstance(
            pointId: String,
            adId: String,
            buyerDelivery: String?,
            serviceFee: ServiceFee?,
            operator: String?,
            userType: Boolean,
        ) = ServicePointDetailDialog().apply {
            arguments = Bundle().apply {
                putString(POINT_ID_KEY, pointId)
                putString(AD_ID_KEY, adId)
                // These two keys are literal strings rather than companion constants, so any
                // reader must use the same text.
                putString("buyer_delivery", buyerDelivery)
                putParcelable("service_fee", serviceFee)
                putString(OPERATOR_KEY, operator)
                // userType is the seller flag: true selects the Seller tracking events.
                putBoolean(USER_IS_SELLER_KEY, userType)
            }
        }
    }

    /**
     * Holds one confirmation and one cancel event name for each role.
     */
    enum class ServicePointDetailTrackingEvents(
        val deliveryMapPointConfirmation: String,
        val deliveryMapPointCancel: String,
    ) {
        Seller(
            deliveryMapPointConfirmation = "delivery_seller_map_point_confirmation",
            deliveryMapPointCancel = "delivery_seller_map_point_cancel",
        ),
        Buyer(
            deliveryMapPointConfirmation = "delivery_buyer_map_point_confirmation",
            deliveryMapPointCancel = "delivery_buyer_map_point_cancel",
        ),
    }
}
