/*
 * Subscribes to the observed-ad id stream and the error stream; on each emission it tells every
 * ad-details screen from the provider that favourite state is ready or failed, then invalidates
 * the activity's options menu.
 */
package pl.velvolin.receivers

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.listing.observed.ObservedAdsException
import com.norravia.listing.observed.ObservedAdsManager
import pl.velvolin.app.ad.fragment.AdDetailsInterface

internal fun LifecycleOwner.collectAdDetailsFavoriteEvents(
  observedAdsManager: ObservedAdsManager,
  activity: Activity,
  adDetailsInterfaceProvider: () -> List<AdDetailsInterface>?
) {
  collectLatestLifecycleFlow(observedAdsManager.getAdIds()) {
    // The provider is called again on each emission; a null list skips notification, but the menu
    // is still invalidated.
    adDetailsInterfaceProvider()?.forEach { it.onFavouriteReady() }
    activity.invalidateOptionsMenu()
  }
  collectLatestLifecycleFlow(observedAdsManager.onErrorEvent) { _: ObservedAdsException ->
    adDetailsInterfaceProvider()?.forEach { it.onFavouriteError() }
    activity.invalidateOptionsMenu()
  }

}
