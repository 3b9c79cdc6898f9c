/*
 * Shows one service point's details in a Compose screen inside a dialog, and reports the user's
 * select or dismiss choice to a listener found at attach time. newInstance puts the point id, ad
 * id, repository type, operator, fulfillment id and tracking spec into the arguments, and the view
 * model supplies the state that the screen renders. Close taps go to onDismiss, refresh taps to
 * fetchDetails and select taps to onSelect. Both exit paths tell the view model first, then the
 * listener, then dismiss the dialog.
 */
package com.norravia.delivery.pointpicker.ui.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.common.util.Tracker
import com.norravia.delivery.pointpicker.pub.DeliveryOperatorUnified
import com.norravia.delivery.pointpicker.pub.ServicePointRepositoryType
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.pointpicker.pub.TrackingSpec
import com.norravia.design.core.compose.withOlxTheme
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
internal class ServicePointDetailDialog : Hilt_ServicePointDetailDialog() {

    private val viewModel: ServicePointDetailViewModel by viewModels()

    @Inject
    lateinit var tracker: Tracker

    /**
     * Held weakly so the dialog does not keep the parent fragment or activity alive; stays null
     * when neither implements the interface, and then callbacks are silently skipped.
     */
    private var listener: WeakReference<SelectPointListener>? = null

    interface SelectPointListener {

        fun onPointSelected(servicePoint: ServicePointUnified)

        /**
         * Empty default body, so implementers only have to handle selection.
         */
        fun onPointDismissed(servicePoint: ServicePointUnified?) {}
    }

    private fun onDismiss() {
        viewModel.onDismiss()
        // The point can be null here, for example when the details never loaded.
        listener?.get()?.onPointDismissed(
            viewModel.state.value.point
        )
        dismiss()
    }

    private fun onSelect() {
        // A snapshot taken before onSelectServicePoint, so the listener gets the point that was
        // shown when select was tapped, not any state emitted afterwards.
        val servicePoint = viewModel.state.value
        viewModel.onSelectServicePoint()
        // With a null point the listener is not called, but the dialog is still dismissed.
        servicePoint.point?.let { listener?.get()?.onPointSelected(it) }
        dismiss()
    }

    companion object {

        const val POINT_ID_KEY = "point_id_key"
        const val AD_ID_KEY = "ad_id_key"
        const val SERVICE_POINT_PICKER_REPO_TYPE = "service_point_picker_repo_type"
        const val OPERATOR_KEY = "operator_key"
        const val FULFILLMENT_ID = "fulfillment_id"
        const val TRACKING_SPEC = "tracking_spec"
        const val USER_IS_SELLER_KEY = "user_is_seller"

        fun newInstance(
            pointId: String,
            adId: String,
            repoType: ServicePointRepositoryType,
            operator: DeliveryOperatorUnified?,
            fulfillmentId: String?,
            trackingSpec: TrackingSpec
        ) = ServicePointDetailDialog().apply {
            arguments = Bundle().apply {
                putString(POINT_ID_KEY, pointId)
                putParcelable(SERVICE_POINT_PICKER_REPO_TYPE, repoType)
                putString(AD_ID_KEY, adId)
                putParcelable(OPERATOR_KEY, operator)
                putString(FULFILLMENT_ID, fulfillmentId)
                putParcelable(TRACKING_SPEC, trackingSpec)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // The parent fragment wins over the host context: if both implement the listener, only the
        // parent receives callbacks.
        val listener = if (parent is SelectPointListener) {
            parent
        } else {
            context as? SelectPointListener
        }
        if (listener != null) {
            this.listener = WeakReference(listener)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing and nulling ensures no callback reaches a host the dialog is no longer attached
        // to.
        listener?.clear()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.let { bottomSheetDialog ->
            bottomSheetDialog.setOnShowListener {
                // Opens the sheet fully expanded instead of at its collapsed peek height.
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val context: Context = requireContext()
        return ComposeView(context).apply {
            withOlxTheme {
                // Recomposes on each new state, and collection pauses while the lifecycle is below
                // STARTED.
                val state = viewModel.state.collectAsStateWithLifecycle().value
                ServicePointDetailsScreen(state = state, input = {
                    when (it) {
                        ServicePointDetailsActions.OnCloseClick -> onDismiss()
                        ServicePointDetailsActions.OnRefreshClick -> viewModel.fetchDetails()
                        ServicePointDetailsActions.OnSelectClick -> onSelect()
                    }
                })
            }
        }
    }
}
