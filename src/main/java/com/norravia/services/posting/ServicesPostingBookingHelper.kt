package com.norravia.services.posting

import androidx.compose.runtime.Composable
import com.norravia.services.posting.model.VisibilityCalendarSwitchParams

/**
 * Helper interface for Services Posting booking-related flows.
 */
interface ServicesPostingBookingHelper {

    /**
     * Composable that displays the booking calendar switch for posting.
     * - The calendar is only shown when it is visible for the given category
     *
     * @param adId The ID of the related ad
     * @param categoryId The category used to resolve the calendar visibility
     * @param onCalendarSwitchClicked Callback when the calendar switch is toggled.
     * @param onVisibilityChange Callback that provides visibility state changes with calendar switch status.
     * ```
     * visibility: Whether the calendar view is currently visible.
     * enabled: Whether the switch for the calendar is toggled on.
     * ```
     */
    @Composable
    fun GetPostingBookingView(
        adId: String,
        categoryId: String?,
        onCalendarSwitchClicked: (Boolean) -> Unit,
        onVisibilityChange: (visibleSwitchParams: VisibilityCalendarSwitchParams) -> Unit
    )

    /**
     * Composable that displays the specializations selection screen for posting.
     *  - Renders the specializations selection screen
     *
     * @param specializations Initial specializations data
     * @param onSpecializationClicked Callback when specialization checkbox is clicked
     */
    @Composable
    fun GetSpecializationsBookingView(
        specializations: Map<String, SpecializationPosting>,
        onSpecializationClicked: (String) -> Unit
    )
}
