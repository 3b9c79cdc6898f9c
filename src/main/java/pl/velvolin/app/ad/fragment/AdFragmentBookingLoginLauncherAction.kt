/*
 * Suspend action that reads the fragment's booking options again and, when they are BookingData,
 * rebuilds the booking view with them.
 */
package pl.velvolin.app.ad.fragment

import com.syletia.services.booking.adpage.model.BookingDataOptions
import kotlinx.coroutines.CoroutineScope

private class AdFragmentBookingLoginLauncherAction(private val fragment: AdFragment): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Options that are not BookingData leave the page unchanged.
        val bookingOptions = fragment.getBookingDataOptions() as? BookingDataOptions.BookingData ?: return
        // The rebuild runs only after the cast succeeds, so buildBookingView always receives
        // BookingData.
        fragment.buildBookingView(bookingOptions)
    }
}
