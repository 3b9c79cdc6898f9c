/*
 * Connects the posting screen's booking UI to a services helper. It renders the helper's
 * composable views and turns the helper's calendar-switch and visibility callbacks into JSON
 * strings for the caller. Each switch event becomes a BookingCalendarSwitch carrying the injected
 * country code, a numeric category id and a change source derived from adId. When the calendar is
 * hidden, an empty string is passed instead of JSON.
 */
package pl.velvolin.features.posting

import androidx.compose.runtime.Composable
import com.norravia.common.core.Country
import com.norravia.services.posting.ServicesPostingBookingHelper
import com.norravia.services.posting.SpecializationPosting
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import pl.velvolin.fragments.postad.provider.PostingBookingViewProvider
import javax.inject.Inject

class PostingBookingViewProviderImpl @Inject constructor(
    private val servicesPostingBookingHelper: ServicesPostingBookingHelper,
    private val country: Country,
) :
    PostingBookingViewProvider {

    @Composable
    override fun GetPostingBookingView(
        adId: String,
        categoryId: String?,
        onCalendarSwitchClickedChanged: (String) -> Unit,
        onUpdateVisibility: (Boolean) -> Unit
    ) {
        // Clicks and visibility changes both go through buildBookingCalendarSwitch, so the caller
        // gets the same JSON shape from either event.
        servicesPostingBookingHelper.GetPostingBookingView(
            adId = adId,
            categoryId = categoryId,
            onCalendarSwitchClicked = { enabled ->
                buildBookingCalendarSwitch(
                    onCalendarSwitchClickedChanged,
                    adId,
                    categoryId,
                    enabled
                )
            },
            onVisibilityChange = { visibilityChangeParams ->
                onUpdateVisibility(visibilityChangeParams.isBookingCalendarVisible)
                if (visibilityChangeParams.isBookingCalendarVisible) {
                    // When the calendar becomes visible, its current enabled state is reported at
                    // once, so the caller has a value before any click.
                    buildBookingCalendarSwitch(
                        onCalendarSwitchClickedChanged,
                        adId,
                        categoryId,
                        visibilityChangeParams.isBookingCalendarEnabled
                    )
                } else {
                    // A hidden calendar clears the caller's value with an empty string rather than
                    // JSON.
                    onCalendarSwitchClickedChanged("")
                }
            }
        )
    }

    @Composable
    override fun GetSpecializationsBookingView(
        specializations: Map<String, SpecializationPosting>,
        onSpecializationClicked: (String) -> Unit
    ) {
        // The map and click callback are handed to the helper unchanged.
        servicesPostingBookingHelper.GetSpecializationsBookingView(
            specializations,
            onSpecializationClicked
        )
    }

    private fun buildBookingCalendarSwitch(
        onUpdateBookingCalendarSwitch: (calendarJson: String) -> Unit,
        adId: String,
        categoryId: String?,
        enabled: Boolean
    ) {
        // A category id like "123" serializes as 123, while a non-numeric one like "abc" becomes
        // null.
        onUpdateBookingCalendarSwitch.invoke(
            Json.encodeToString(
                serializer = BookingCalendarSwitch.serializer(),
                value = BookingCalendarSwitch(
                    countryCode = country.code,
                    enabled = enabled,
                    categoryID = categoryId?.toIntOrNull(),
                    changeSource = getChangeSourceMode(adId)
                )
            ),
        )
    }

    /**
     * An empty or "0" adId gives "posting", and any other id, e.g. "42", gives "edit".
     */
    private fun getChangeSourceMode(adId: String) = if (adId.isNotEmpty() && adId != "0") EDIT else POSTING

    companion object {
        private const val EDIT = "edit"
        private const val POSTING = "posting"
        private const val TOGGLE = "toggle"
    }

    /**
     * With the default Json configuration, a property left at its null default is omitted from the
     * output.
     */
    @Serializable
    data class BookingCalendarSwitch(
        val countryCode: String? = null,
        val enabled: Boolean? = null,
        val categoryID: Int? = null,
        val changeSource: String? = null,
    )
}
