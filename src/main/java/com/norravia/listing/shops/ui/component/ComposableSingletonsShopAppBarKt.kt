/*
 * Holds three composable icon contents for the shop app bar, each drawn with the brand-primary
 * icon tint and no content description. As vals of an object, each lambda is created once and the
 * same instance is reused on every composition.
 */
package com.norravia.listing.shops.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.navigation.chevronLeft
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R

// Icon contents shared by the shop app bar: back, observed and share.
object ComposableSingletonsShopAppBarKt {

    /**
     * Unlike the other two, this icon is painted from a vector in the design icon set rather than
     * from a drawable resource.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(OlxIcons.Navigation.chevronLeft),
            contentDescription = null,
            tint = tokens.icon.iconBrandPrimary
        )
    }

    /**
     * The AnimatedVisibilityScope receiver lets this be passed as AnimatedVisibility content, and
     * the test tag lets UI tests find the observed icon.
     */
    internal val lambda2: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.olx_ic_like_filled),
            contentDescription = null,
            modifier = Modifier.testTag("shop_screen_observedIcon"),
            tint = tokens.icon.iconBrandPrimary
        )
    }

    internal val lambda3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.olx_ic_share),
            contentDescription = null,
            tint = tokens.icon.iconBrandPrimary
        )
    }
}
