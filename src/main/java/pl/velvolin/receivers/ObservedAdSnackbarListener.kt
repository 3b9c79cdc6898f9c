/*
 * Turns observed-ad update and error events into user feedback: an update shows an added or
 * removed snackbar, or runs the login wall when the ad became observed and the user is logged out;
 * an error either opens the saved-ads limit screen or shows a snackbar whose text comes from the
 * exception or a standard error code.
 */
package pl.velvolin.receivers

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.network.error.ErrorHelper
import com.norravia.listing.actions.ListingActions
import com.norravia.listing.observed.ObservedAdsException
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.ui.R
import com.norravia.ui.view.OlxSnackbar

fun LifecycleOwner.collectObservedAdsSnackbarEvents(
  observedAdsManager: ObservedAdsManager,
  viewForFindingParent: View,
  anchorViewId: Int? = null,
  isUserLoggedOut: () -> Boolean = { true },
  loginWall: (() -> Unit)? = null
) {

  collectLatestLifecycleFlow(observedAdsManager.onUpdateEvent) {
    // The login wall runs only when a callback is given; with the default isUserLoggedOut of true,
    // passing loginWall alone sends every add to it, while removals always get a snackbar.
    if (loginWall != null && it.isObserved && isUserLoggedOut()) {
      loginWall()
    } else {

      val (iconId, messageId) = when (it.isObserved) {
        true -> R.drawable.olx_ic_like_filled to pl.norravia.cee.R.string.favorite_confirmation_added
        false -> R.drawable.olx_ic_like_thick to pl.norravia.cee.R.string.favorite_confirmation_removed
      }

      OlxSnackbar.make(
        viewForFindingParent, iconId = iconId,
        backgroundColorRes = R.color.olx_charcoal,
        message = viewForFindingParent.context.getString(messageId),
        anchorViewId = anchorViewId
      ).show()
    }
  }

  collectLatestLifecycleFlow(observedAdsManager.onErrorEvent) {
    // Reaching the observe limit opens a separate screen from the view's context instead of
    // showing a snackbar.
    if (it.limit) {
      viewForFindingParent.context.apply {
        startActivity(ListingActions.savedAdsLimitOpen(this))
      }
    } else {
      OlxSnackbar.make(
        viewForFindingParent,
        backgroundColorRes = R.color.olx_charcoal,
        message = it.getErrorMessage(viewForFindingParent.context),
        anchorViewId = anchorViewId
      ).show()
    }
  }
}

private fun Throwable.getErrorMessage(context: Context): String {
  // An ObservedAdsException supplies its own message; any other throwable is mapped through its
  // standard error code.
  return if (this is ObservedAdsException)
    this.message
  else
    getMessageForCommonError(context)
}

fun Throwable.getMessageForCommonError(context: Context): String =
  context.run {
    // Codes not listed here fall back to the generic error string.
    when (ErrorHelper.getStandardErrorCode(this@getMessageForCommonError)) {
      // no internet connection
      1 ->
        getString(pl.norravia.cee.R.string.error_no_internet)
      // response could not be parsed
      2 ->
        getString(pl.norravia.cee.R.string.error_json_parsing)
      // server maintenance
      3 -> listOf(
        getString(com.norravia.ui.R.string.we_are_updating_app),
        getString(pl.norravia.cee.R.string.try_again_in_a_while)
      ).joinToString("\n")

      else -> getString(pl.norravia.cee.R.string.error_default)
    }
  }
