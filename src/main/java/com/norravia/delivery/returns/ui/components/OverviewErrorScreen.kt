/*
 * Shows the returns error screen, whose button runs an action the caller supplies. Also replaces a
 * fragment with a new returns overview fragment in the same container.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norravia.delivery.returns.ui.ReturnsErrorScreen
import com.norravia.delivery.returns.ui.overview.ReturnsOverviewFragment

@Composable
internal fun ShowOverviewErrorScreen(redirectButtonAction: () -> Unit) = ReturnsErrorScreen(
    onClickGoToReturns = redirectButtonAction,
)

internal fun FragmentActivity.redirectToReturnsOverviewFragment(fragment: Fragment) {
    // The old fragment is detached rather than removed. The overview goes into the container whose
    // id the old fragment carries, and commit applies the change asynchronously.
    this.supportFragmentManager.beginTransaction()
        .detach(fragment)
        .add(fragment.id, ReturnsOverviewFragment())
        .commit()
}
