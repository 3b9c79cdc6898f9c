/*
 * Composable content for the booking section, holding the fragment and the booking data it
 * renders. On each call it either skips to the group end or asks the fragment's booking helper to
 * render the booking view from the stored data. Trace start and end calls bracket the render only
 * while a trace is in progress.
 */
package pl.velvolin.app.ad.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.syletia.services.booking.adpage.model.BookingDataOptions

private class AdFragmentBuildBookingViewContent(private val fragment: AdFragment, private val bookingData: BookingDataOptions.BookingData): (Composer?, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        // Skip when nothing changed since the last composition
        if(changed and 0xb == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {

            if(androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(-342832561, changed, -1, "pl.velvolin.app.ad.fragment.AdFragment.buildBookingView.<anonymous>.<anonymous> (AdFragment.kt:1146)")
            }
            // The context comes from requireContext, which throws if the fragment is no longer
            // attached. The fragment's login launcher callback is passed through together with the
            // stored booking data.
            fragment.servicesAdBookingHelper.GetAdBookingView(fragment.requireContext(), fragment.bookingLoginLauncherCallBack, bookingData, composer, BookingDataOptions.BookingData.`$stable` shl 6 or 0x1008)
            // Trace state is checked again here, so an end event is emitted only while tracing is
            // active.
            if(androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        }
    }
}
