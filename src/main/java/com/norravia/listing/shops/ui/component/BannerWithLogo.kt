/*
 * Shows a shop header made of a full-width banner image and a square logo, and draws each one only
 * when its URI is non-null. BannerWithLogo reads the screen orientation and passes both URIs to
 * one of two private layouts. Landscape uses a ConstraintLayout that pins the logo to the banner's
 * bottom edge, and every other orientation stacks the two in a Column. Banner and Logo load their
 * images with Coil, but under preview tooling they draw coloured placeholders instead.
 */
package com.norravia.listing.shops.ui.component

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.common.coverage.ExcludeGeneratedCoverage
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.shapes
import com.norravia.design.core.compose.tokens
import com.norravia.ui.common.PreviewLandscape

@Composable
fun BannerWithLogo(
    bannerUri: String?,
    logoUri: String?
) {
    // Orientation comes from the composition's Configuration, so a rotation recomposes this and
    // switches layouts; any value except landscape falls to the column layout.
    val orientation = LocalConfiguration.current.orientation
    when (orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> LandscapeLayout(bannerUri, logoUri)
        else -> HorizontalLayout(bannerUri, logoUri)
    }
}

@Composable
private fun HorizontalLayout(
    bannerUri: String?,
    logoUri: String?
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null URI drops that element entirely, so the Column holds only what remains.
        bannerUri?.let {
            Banner(bannerUri = it)
        }

        logoUri?.let {
            // The 16 dp start and top padding separates the logo from the banner above it, or from
            // the top edge when there is no banner.
            Logo(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                logoUri = it
            )
        }
    }
}

@Composable
private fun LandscapeLayout(
    bannerUri: String?,
    logoUri: String?
) {
    ConstraintLayout {
        // Both refs are created even when a URI is null, and the logo's constraints below always
        // refer to the banner ref.
        val (banner, logo) = createRefs()

        bannerUri?.let {
            Banner(
                modifier = Modifier.constrainAs(banner) {
                    top.linkTo(parent.top)
                },
                bannerUri = it
            )
        }

        logoUri?.let {
            Logo(modifier = Modifier
                .constrainAs(logo) {
                    // Linking both the top and the bottom to the banner's bottom centres the logo
                    // on that edge. With a banner present the top padding is 0, so the 72 dp box
                    // straddles the edge with 36 dp above it.
                    top.linkTo(banner.bottom)
                    bottom.linkTo(banner.bottom)
                }
                .padding(
                    start = 16.dp,
                    top = if (bannerUri != null) 0.dp else 16.dp,
                ),
                logoUri = logoUri
            )
        }
    }
}

@Composable
private fun Banner(
    modifier: Modifier = Modifier,
    bannerUri: String
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag("shop_screen_banner"),
        contentAlignment = Alignment.TopStart
    ) {
        // LocalInspectionMode is true in IDE previews, where the remote image is not loaded, so a
        // fixed 92 dp placeholder is shown instead.
        if (LocalInspectionMode.current) {
            BannerForPreview()
        } else {
            // FillWidth scales the image to the Box width and lets its aspect ratio set the
            // height, so the real banner has no fixed height.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(bannerUri)
                    .crossfade(true)
                    .build(),
                modifier = Modifier.fillMaxWidth(),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}

@ExcludeGeneratedCoverage
@Composable
private fun BannerForPreview() {
    Box(
        modifier = Modifier
            .background(tokens.notifications.backgroundBrandNotificationSuccess)
            .fillMaxWidth()
            .height(92.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "Banner")
    }
}

@Composable
private fun Logo(
    modifier: Modifier = Modifier,
    logoUri: String
) {
    // Size fixes a 72 dp square before clipping to the medium shape, so the border and background
    // are cut to that outline; the test tag lets UI tests find the logo.
    Box(
        modifier = modifier
            .size(72.dp)
            .clip(shapes.medium)
            .border(1.dp, tokens.global.backgroundGlobalSecondary)
            .background(tokens.global.backgroundGlobalPrimary)
            .testTag("shop_screen_logo"),
        contentAlignment = Alignment.TopStart
    ) {
        if (LocalInspectionMode.current) {
            LogoForPreview()
        } else {
            // Fit keeps the whole logo visible inside the square, and the primary background shows
            // where the aspect ratios differ.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(logoUri)
                    .crossfade(true)
                    .build(),
                modifier = Modifier.fillMaxSize(),
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@ExcludeGeneratedCoverage
@Composable
private fun LogoForPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(tokens.notifications.backgroundBrandNotificationWarning),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "Logo")
    }
}

//region Preview
@ExcludeGeneratedCoverage
@Preview
@Composable
fun BannerWithLogoPreview() {
    // Previews wrap the component in the design theme so tokens and shapes resolve; the "test"
    // URIs are never fetched because inspection mode swaps in placeholders.
    OlxTheme {
        BannerWithLogo(
            bannerUri = "test",
            logoUri = "test"
        )
    }
}

@ExcludeGeneratedCoverage
@PreviewLandscape
@Composable
fun BannerWithLogoPreview_Landscape() {
    OlxTheme {
        BannerWithLogo(
            bannerUri = "test",
            logoUri = "test"
        )
    }
}

@ExcludeGeneratedCoverage
@Preview
@Composable
fun BannerWithLogoPreview_NoBanner() {
    OlxTheme {
        BannerWithLogo(
            bannerUri = null,
            logoUri = "test"
        )
    }
}

@ExcludeGeneratedCoverage
@PreviewLandscape
@Composable
fun BannerWithLogoPreview_NoBanner_Landscape() {
    OlxTheme {
        BannerWithLogo(
            bannerUri = null,
            logoUri = "test"
        )
    }
}

@ExcludeGeneratedCoverage
@Preview
@Composable
fun BannerWithLogoPreview_NoLogo() {
    OlxTheme {
        BannerWithLogo(
            bannerUri = "test",
            logoUri = null
        )
    }
}

@ExcludeGeneratedCoverage
@PreviewLandscape
@Composable
fun BannerWithLogoPreview_NoLogo_Landscape() {
    OlxTheme {
        BannerWithLogo(
            bannerUri = "test",
            logoUri = null
        )
    }
}

@ExcludeGeneratedCoverage
@Preview
@Composable
fun BannerWithLogoPreview_NoBannerAndLogo() {
    // With both URIs null the Column has no children, so this preview renders an empty area.
    OlxTheme {
        BannerWithLogo(
            bannerUri = null,
            logoUri = null
        )
    }
}
//endregion
