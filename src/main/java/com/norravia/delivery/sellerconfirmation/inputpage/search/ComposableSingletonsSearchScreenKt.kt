/*
 * Each composable lambda is created once, when this object initializes, and stored in a field with
 * a private setter, so callers can invoke it but not replace it.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.search

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.action.search
import com.norravia.design.components.icons.navigation.close
import com.norravia.design.core.compose.getTokens

// Shared composable lambdas used by the search screen: search icon, close icon and the app bar preview.
internal object ComposableSingletonsSearchScreenKt {
    /**
     * The null content description leaves the icon unannounced to accessibility services, and the
     * tint is read from the design tokens on each composition.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(OlxIcons.Action.search),
            contentDescription = null,
            tint = getTokens().icon.iconGlobalPrimary,
        )
    }
        private set

    internal var `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(OlxIcons.Navigation.close),
            contentDescription = null,
            tint = getTokens().icon.iconGlobalPrimary,
        )
    }
        private set

    /**
     * Shows the bar in its loading state with a fixed query text and no-op callbacks.
     */
    internal var `lambda-3`: @Composable () -> Unit = {
        SearchAppBar(
            QueryState(true, "query"),
            {},
            {},
            {},
            Modifier,
            0,
        )
    }
        private set
}
