/*
 * Composable building blocks for the ad's phone, message and buy button bar: a shimmer
 * placeholder, a one-line buy label and two identical chains that render the bar. In each chain,
 * control runs from the outer Surface val through a CompositionLocalProvider val that swaps
 * LocalContext for a themed ContextThemeWrapper, then into the val that calls
 * AdPhoneMessageBuyButtonBar with all three actions enabled. So Lambda5 leads to Lambda4 and then
 * Lambda3, and Lambda8 leads to Lambda7 and then Lambda6. Every val refers only to vals declared
 * above it. This order matters because top-level properties in one file are initialized in textual
 * order, and a reference to a later one would read null. The placeholder and label are
 * receiver-typed lambdas meant to be passed as BoxWithConstraintsScope or RowScope content.
 */
package com.norravia.ad.ui.widgets

import android.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norravia.design.components.maxWidthInPx
import com.norravia.design.components.shimmerBrush
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2

// Shimmer placeholder whose brush spans the enclosing box's maximum width
internal val adPhoneMessageBuyButtonBarLambda1: @Composable BoxWithConstraintsScope.() -> Unit = {
    Box(
        modifier = Modifier
            .clip(MaterialTheme.shapes.small)
            .background(shimmerBrush(maxWidthInPx))
            .fillMaxSize(),
    )
}

/**
 * Buy label for RowScope content: maxLines 1 with ellipsis keeps a long translation from wrapping
 * inside the button, and the text is set in bold p2.
 */
internal val adPhoneMessageBuyButtonBarLambda2: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = com.norravia.ui.R.string.ad_button_bar_buy),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = bold(p2)
    )
}

/**
 * Sample with phone, message and buy all enabled and the phone number loaded.
 */
internal val adPhoneMessageBuyButtonBarLambda3 = @Composable {
    // Every click handler is empty, so tapping a button does nothing; the full-width bar is inset
    // 8.dp from each side.
    AdPhoneMessageBuyButtonBar(
        showPhone = YesWithCallbackOrNo.YesEnabled(onClick = {}),
        isPhoneLoading = false,
        showChat = YesWithCallbackOrNo.YesEnabled(onClick = {}),
        showBuy = YesWithCallbackOrNo.YesEnabled(onClick = {}),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
    )
}

// Wraps the local context in the Olx theme for the content
internal val adPhoneMessageBuyButtonBarLambda4 = @Composable {
    // ContextThemeWrapper layers the style over the current context, so resources read through
    // LocalContext inside the content resolve against that theme.
    CompositionLocalProvider(
        LocalContext provides ContextThemeWrapper(
            LocalContext.current,
            com.norravia.ui.R.style.Theme_Olx
        ),
        content = adPhoneMessageBuyButtonBarLambda3
    )
}

/**
 * Outermost entry of the first chain: Surface, then the themed context, then the bar.
 */
internal val adPhoneMessageBuyButtonBarLambda5 = @Composable {
    // Surface takes a plain composable lambda, which matches the type of Lambda4.
    Surface(
        content = adPhoneMessageBuyButtonBarLambda4
    )
}

/**
 * The same enabled sample as Lambda3.
 */
internal val adPhoneMessageBuyButtonBarLambda6 = @Composable {
    // If both chains should keep rendering the same bar, these arguments must stay in step with
    // Lambda3.
    AdPhoneMessageBuyButtonBar(
        showPhone = YesWithCallbackOrNo.YesEnabled(onClick = {}),
        isPhoneLoading = false,
        showChat = YesWithCallbackOrNo.YesEnabled(onClick = {}),
        showBuy = YesWithCallbackOrNo.YesEnabled(onClick = {}),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
    )
}

// Wraps the local context in the Olx theme for the content
internal val adPhoneMessageBuyButtonBarLambda7 = @Composable {
    // Same theme wrapping as Lambda4.
    CompositionLocalProvider(
        LocalContext provides ContextThemeWrapper(
            LocalContext.current,
            com.norravia.ui.R.style.Theme_Olx
        ),
        content = adPhoneMessageBuyButtonBarLambda6
    )
}

/**
 * Surface around the theme-wrapped sample of Lambda7.
 */
internal val adPhoneMessageBuyButtonBarLambda8 = @Composable {
    // Outermost entry of the second chain, which ends in Lambda6 after the themed context of
    // Lambda7.
    Surface(
        content = adPhoneMessageBuyButtonBarLambda7
    )
}
