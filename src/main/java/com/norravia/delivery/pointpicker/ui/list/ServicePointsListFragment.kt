/*
 * Shows the list page of a service-point picker as Compose UI inside a fragment, using the picker
 * view model owned by the parent fragment or, failing that, the activity. Each resume tells that
 * view model the list page is current. The composition collects its nearby-points state and
 * renders one of four views: a progress indicator, an error with retry, an empty-search message,
 * or the point list. Retry and point selection both go back to the shared view model, and the new
 * state returns through the same flow.
 */
package com.norravia.delivery.pointpicker.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.util.Tracker
import com.norravia.delivery.pointpicker.pub.TrackingEvents
import com.norravia.delivery.pointpicker.pub.TrackingSpec
import com.norravia.delivery.pointpicker.ui.PointPickerFragment
import com.norravia.delivery.pointpicker.ui.ServicePointPickerViewModel
import com.norravia.delivery.pointpicker.util.ViewState
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.R
import com.norravia.ui.view.OlxError
import com.norravia.ui.view.OlxErrorGeneric
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ServicePointsListFragment : Hilt_ServicePointsListFragment() {

    /**
     * Hilt injects this field during attach, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tracker: Tracker

    /**
     * The owner is the parent fragment, or the activity if there is none, so any fragment
     * resolving the same owner gets this same instance and sees the same points and selection.
     * Scoping it to this fragment would give the list its own state.
     */
    private val viewModel : ServicePointPickerViewModel by viewModels(
        ownerProducer = {
            parentFragment ?: requireActivity()
        }
    )

    /**
     * Both getters re-read through the view model on every access, so they follow its current
     * params, and they fail if used before the fragment can reach its owner.
     */
    private val trackingSpec: TrackingSpec
        get() = viewModel.params.trackingSpec

    private val trackingEvents: TrackingEvents
        get() = trackingSpec.trackingEvents

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from another page or from the background,
        // so the view model is told again each time the list comes to the front.
        viewModel.currentPage(PointPickerFragment.Companion.ServicePointMode.LIST)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The whole screen is Compose content hosted in this ComposeView; no XML layout is
        // inflated.
        withOlxTheme {

            // The state is collected only while the view lifecycle is at least started, and each
            // new ViewState triggers recomposition.
            val points = viewModel.nearByPoints.collectAsStateWithLifecycle().value

            Box(modifier = Modifier
                .fillMaxSize()
                .background(tokens.global.backgroundGlobalPrimary),
                contentAlignment = Alignment.Center) {
                // Loading and Empty are matched by equality and Error and Success by type; the
                // Success branch smart-casts points so its data can be passed to the list, and a
                // tapped point goes to nearByPointSelected.
                when (points) {
                    ViewState.Loading -> OlxProgressIndicator()
                    is ViewState.Error -> OlxError(error = OlxErrorGeneric(onRetry = { viewModel.retry() }))
                    ViewState.Empty -> {
                        // The padding comes before the background, so the secondary colour sits
                        // 16dp inside the primary background of the surrounding Box.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(16.dp)
                                .background(tokens.global.backgroundGlobalSecondary),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // A null content description marks the illustration as decorative for
                            // accessibility services.
                            Image(
                                painter = painterResource(id = R.drawable.olx_ic_empty_search_list),
                                contentDescription = null
                            )

                            Spacer(Modifier.height(16.dp))

                            Text(
                                text = stringResource(id = R.string.dlv_service_point_empty_title),
                                style = h4.bold()
                                    .copy(color = tokens.text.textBrandPrimary),
                                modifier = Modifier.padding(horizontal = 16.dp),
                                textAlign = TextAlign.Center
                            )

                            Spacer(Modifier.height(16.dp))

                            // The subtitle uses the secondary text colour at 70% opacity, so it
                            // reads fainter than the brand-coloured title.
                            Text(
                                text = stringResource(id = R.string.dlv_service_point_empty_sub),
                                style = p2.copy(
                                    color = tokens.text.textGlobalSecondary.copy(
                                        alpha = 0.7f
                                    )
                                ),
                                modifier = Modifier.padding(horizontal = 24.dp),
                                textAlign = TextAlign.Center
                            )

                            Spacer(Modifier.height(16.dp))
                        }
                    }

                    is ViewState.Success -> PointPickerList(points.data) { servicePoint ->
                        viewModel.nearByPointSelected(servicePoint)
                    }
                }
            }
        }
    }
}
