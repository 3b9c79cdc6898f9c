/*
 * A top app bar navigation button that shows the given drawable as an icon. Each click is
 * forwarded to the back-press dispatcher, so registered callbacks or the default back handling
 * run.
 */
package com.norravia.sellerreputation.ui

import androidx.activity.OnBackPressedDispatcher
import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

private class OlxTopAppBarNavigationButton(
    private val backPressedDispatcher: OnBackPressedDispatcher?,
    @DrawableRes private val navigationIconResourceId: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = { backPressedDispatcher?.onBackPressed() }
        ) {
            Icon(
                painter = painterResource(navigationIconResourceId),
                contentDescription = null
            )
        }
    }
}
