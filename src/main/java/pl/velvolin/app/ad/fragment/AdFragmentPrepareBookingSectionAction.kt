/*
 * Suspend action that sets both the booking section and its separator to GONE, so neither is drawn
 * or takes layout space.
 */
package pl.velvolin.app.ad.fragment

import android.view.View
import kotlinx.coroutines.CoroutineScope

private class AdFragmentPrepareBookingSectionAction(private val fragment: AdFragment): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.adBooking.visibility = View.GONE
        fragment.binding.adBookingSeparator.visibility = View.GONE
    }
}
