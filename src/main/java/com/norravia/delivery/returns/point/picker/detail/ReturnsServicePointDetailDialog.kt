/*
 * Shows the details of one returns service point in a bottom sheet and reports the user's choice
 * back to whoever opened it. newInstance packs the point and order data into the fragment
 * arguments. The view model supplies the point, which may still be null. onAttach finds the
 * listener, the close and select buttons call onDismiss and onSelect, and onDetach drops the
 * listener.
 */
package com.norravia.delivery.returns.point.picker.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.common.util.Tracker
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.delivery.pl.impl.domain.models.ServiceFee
import com.norravia.delivery.returns.databinding.DialogReturnsServicePointDetailBinding
import com.norravia.delivery.returns.model.ServicePointDetailed
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
class ReturnsServicePointDetailDialog : Hilt_ReturnsServicePointDetailDialog() {
    @Inject
    lateinit var tracker: Tracker

    /**
     * Only selection must be handled, since onPointDismissed has an empty default body.
     */
    interface SelectPointListener {
        fun onPointSelected(servicePoint: ServicePointDetailed)

        fun onPointDismissed(servicePoint: ServicePointDetailed?) {
            // Optional callback to handle dismissal
        }
    }

    /**
     * Held weakly so the dialog does not keep its host alive. It stays null when no host
     * implements the interface, and then callbacks are skipped.
     */
    private var listener: WeakReference<SelectPointListener>? = null

    private val viewModel by viewModels<ReturnsServicePointDetailViewModel>()

    /**
     * The point passed on may be null if it has not loaded yet, and the dialog closes either way.
     */
    internal fun onDismiss() {
        listener?.get()?.onPointDismissed(viewModel.point.get())
        dismiss()
    }

    internal fun onSelect() {
        val point = viewModel.point.get()
        // With no point yet, a select tap does nothing and the dialog stays open.
        if (point != null) {
            listener?.get()?.onPointSelected(point)
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? SelectPointListener ?: context as? SelectPointListener)?.let {
            listener = WeakReference(it)
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener?.clear()
        // Clearing here means no callback can reach a host after detach.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.let { bottomSheet ->
            bottomSheet.setOnShowListener {
                bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both buttons go through onDismiss and onSelect, so they behave the same as calls from
        // code.
        return onCreateViewDataBinding(DialogReturnsServicePointDetailBinding::inflate) {
            vm = viewModel
            onCloseClicked = {
                onDismiss()
            }
            onSelectClicked = {
                onSelect()
            }
        }
    }

    companion object {
        const val POINT_ID_KEY =
            "point_id_key"
        const val AD_ID_KEY =
            "ad_id_key"
        const val OPERATOR_KEY = "operator_key"
        const val USER_IS_SELLER_KEY = "user_is_seller"
        const val FULFILLMENT_ID = "fulfillment_id"

        fun newInstance(
            pointId: String,
            adId: String,
            buyerDelivery: String?,
            serviceFee: ServiceFee?,
            operator: String?,
            userType: Boolean,
            fulfillmentId: String
        ): ReturnsServicePointDetailDialog {
            return ReturnsServicePointDetailDialog().apply {
                arguments = Bundle().apply {
                    this.putString(POINT_ID_KEY, pointId)
                    this.putString(AD_ID_KEY, adId)
                    // Buyer delivery and service fee use literal keys rather than companion
                    // constants, so readers must match these strings exactly.
                    this.putString("buyer_delivery", buyerDelivery)
                    this.putParcelable("service_fee", serviceFee)
                    this.putString(OPERATOR_KEY, operator)
                    this.putBoolean(USER_IS_SELLER_KEY, userType)
                    this.putString(FULFILLMENT_ID, fulfillmentId)
                }
            }
        }
    }
}
