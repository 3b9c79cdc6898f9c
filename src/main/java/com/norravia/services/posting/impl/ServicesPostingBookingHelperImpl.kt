/*
 * Renders the posting screen's booking-calendar switch and specialization checklist in Compose,
 * each backed by a view model from viewModel(). The calendar view collects visibility and switch
 * flows with lifecycle awareness. It re-runs a loading effect whenever the category or either
 * state changes, and reports both states to the caller. The specialization view keeps a remembered
 * state map seeded once, pushes every toggle into its view model, then notifies the caller.
 */
package com.norravia.services.posting.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norravia.services.posting.ServicesPostingBookingHelper
import com.norravia.services.posting.SpecializationPosting
import com.norravia.services.posting.impl.calendar.ui.PostingBookingView
import com.norravia.services.posting.impl.calendar.ui.PostingCalendarSwitchViewModel
import com.norravia.services.posting.impl.specializations.ui.PostingSpecializationsView
import com.norravia.services.posting.impl.specializations.ui.PostingSpecializationsViewModel
import com.norravia.services.posting.model.VisibilityCalendarSwitchParams
import com.norravia.services.specializations.impl.domain.model.Specialization
import javax.inject.Inject

/**
 * Implementation of [ServicesPostingBookingHelper].
 */
class ServicesPostingBookingHelperImpl @Inject constructor() : ServicesPostingBookingHelper {

    @Composable
    override fun GetPostingBookingView(
        adId: String,
        categoryId: String?,
        onCalendarSwitchClicked: (Boolean) -> Unit,
        onVisibilityChange: (visibleSwitchParams: VisibilityCalendarSwitchParams) -> Unit
    ) {
        // viewModel() ties the instance to the current ViewModelStoreOwner, so recompositions
        // reuse it and the state it has loaded.
        val postingCalendarSwitchViewModel: PostingCalendarSwitchViewModel = viewModel()

        val isBookingCalendarVisible by postingCalendarSwitchViewModel.bookingCalendarVisibilityState.collectAsStateWithLifecycle()
        val isBookingCalendarEnabled by postingCalendarSwitchViewModel.bookingCalendarSwitchState.collectAsStateWithLifecycle()

        // Load visibility for the category, then the switch state for a valid ad
        LaunchedEffect(
            categoryId,
            isBookingCalendarVisible,
            isBookingCalendarEnabled
        ) {
            // The effect restarts whenever any key changes, including changes caused by its own
            // loads, so visibility is reloaded after the switch state updates as well.
            postingCalendarSwitchViewModel.loadBookingCalendarVisibility(categoryId)

            // The switch state is fetched only when the category shows the calendar and the ad id
            // is usable; for example, an adId of "0" or "" skips the call and keeps the view
            // model's current switch state.
            if (isBookingCalendarVisible && isValidAdId(adId)) {
                postingCalendarSwitchViewModel.loadBookingCalendarSwitch(adId)
            }
            // This reports the values captured in this composition, so the caller can briefly see
            // old state until the reloaded flows restart the effect.
            onVisibilityChange(
                VisibilityCalendarSwitchParams(
                    isBookingCalendarVisible,
                    isBookingCalendarEnabled
                )
            )
        }

        // if bookingCalendarVisibilityState is false calendar should not be rendered
        if (isBookingCalendarVisible) {
            PostingBookingView(
                isEnabled = isBookingCalendarEnabled,
                onCheckedChange = onCalendarSwitchClicked
            )
        }
    }

    @Composable
    override fun GetSpecializationsBookingView(
        specializations: Map<String, SpecializationPosting>,
        onSpecializationClicked: (String) -> Unit
    ) {
        val postingSpecializationsViewModel: PostingSpecializationsViewModel = viewModel()
        val specializationsState by postingSpecializationsViewModel.specializationsState.collectAsStateWithLifecycle()

        // remember has no keys, so the map is seeded only on first composition, from the view
        // model state if it is non-empty or else from the parameter; later changes to either are
        // not picked up here.
        val specializationsRemember = remember { mutableStateMapOf<String, Specialization>().apply {
            val currentSpecs = specializationsState
            putAll(
                if (currentSpecs.isEmpty()) {
                    // Initialize from parameter if state is empty (first time)
                    specializations.mapValues { (id, spec) ->
                        Specialization(key = id, name = spec.name, selected = spec.selected)
                    }
                } else {
                    // Use current state
                    currentSpecs
                }
            )
        }}

        PostingSpecializationsView(
            specializations = specializationsRemember.values.toList(),
            showMore = false,
            onCheckedChange = { specializationId, isChecked ->
                val spec = specializationsRemember[specializationId]
                spec?.let {
                    // Writing into the snapshot state map triggers recomposition with the new
                    // selection; a specializationId missing from the map is ignored.
                    specializationsRemember[specializationId] = it.copy(selected = isChecked)
                    // The whole updated map is sent, so the view model's state can seed the map
                    // when this composable enters composition again.
                    postingSpecializationsViewModel.updateSpecializationsState(specializationsRemember)
                    onSpecializationClicked(specializationId)
                }
            }
        )
    }

    private fun isValidAdId(adId: String): Boolean {
        return adId.isNotEmpty() && adId != DEFAULT_AD_ID
    }

    companion object {
        private const val DEFAULT_AD_ID = "0"
    }
}
