/*
 * Draws an action bar with up to three buttons in a single row of fixed height: phone, chat and
 * buy. The public composable counts how many of the three arguments are Yes. When that count is
 * zero it draws nothing. Otherwise it shows a placeholder icon while isLoading is true, or passes
 * the count to LoadedContent. LoadedContent adds the buttons left to right with Row weights and
 * uses the count to pick icon or text labels, the chat button's style and the buy button's width.
 * The previews draw the bar with provided argument sets, in a loading state and with the phone
 * number loading.
 */
package com.norravia.ad.ui.widgets

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.view.ContextThemeWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.norravia.design.components.EllipsisProgressIndicator
import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R

/**
 * Only Yes variants count as shown. A Yes that is not YesEnabled still takes a slot, but its click
 * handler is an empty lambda.
 */
@Composable
fun AdPhoneMessageBuyButtonBar(
    showPhone: YesWithCallbackOrNo,
    isPhoneLoading: Boolean,
    showChat: YesWithCallbackOrNo,
    showBuy: YesWithCallbackOrNo.Simple,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
) {
    // Example: phone YesEnabled, chat a Yes that is not enabled, and buy No give a count of 2. The
    // labels are then text, and chat is the filled Button, drawn disabled.
    val countOfShownButtons = listOf(showPhone, showChat, showBuy).count {
        it is YesWithCallbackOrNo.Yes
    }

    // Returning before the Row means isLoading has no effect, and no space is taken, when no
    // button is wanted.
    if (countOfShownButtons == 0) return

    Row(
        modifier = modifier
            .height(64.dp)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The placeholder replaces every button, so the count-based layout appears only once
        // isLoading is false.
        if (isLoading) {
            PlaceholderButton()
        } else {
            LoadedContent(
                showPhone = showPhone,
                isPhoneLoading = isPhoneLoading,
                buttonsCount = countOfShownButtons,
                showChat = showChat,
                showBuy = showBuy,
            )
        }
    }
}

/**
 * Each of the three when blocks adds at most one child to the caller's Row, in the fixed order
 * phone, chat, buy. Weight comes from RowScope, so this must be called inside a Row.
 */
@Composable
private fun RowScope.LoadedContent(
    showPhone: YesWithCallbackOrNo,
    isPhoneLoading: Boolean,
    buttonsCount: Int,
    showChat: YesWithCallbackOrNo,
    showBuy: YesWithCallbackOrNo.Simple,
) {
    when {
        showPhone is YesWithCallbackOrNo.Yes -> {
            // Only YesEnabled carries a callback. Any other Yes falls back to an empty lambda, and
            // the enabled check below also draws it disabled.
            val onClick = (showPhone as? YesWithCallbackOrNo.YesEnabled)?.onClick ?: {}
            OlxSecondaryButton(
                onClick = onClick,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                enabled = !isPhoneLoading && showPhone is YesWithCallbackOrNo.YesEnabled,
                elevation = ButtonDefaults.elevation(0.dp),
            ) {
                // While the number loads, a progress indicator replaces the label, and enabled is
                // false, so taps are ignored.
                if (isPhoneLoading) {
                    EllipsisProgressIndicator()
                } else if (buttonsCount > 2) {
                    Icon(
                        painter = painterResource(id = R.drawable.olx_ic_call_thick),
                        contentDescription = stringResource(id = R.string.ad_button_bar_call_sms),
                        modifier = Modifier.size(20.dp),
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string.ad_button_bar_call_sms),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = bold(p2),
                    )
                }
            }
        }
    }
    when {
        showChat is YesWithCallbackOrNo.Yes -> {
            val chatButtonOnClick = (showChat as? YesWithCallbackOrNo.YesEnabled)?.onClick ?: {}
            val chatButtonModifier = Modifier
                .weight(1f)
                .fillMaxHeight()
            // One content lambda is shared by both button styles, and it uses the same
            // more-than-two rule as the phone button to choose icon or text.
            val chatButtonContent: @Composable RowScope.() -> Unit = {
                if (buttonsCount > 2) {
                    Icon(
                        painter = painterResource(id = R.drawable.olx_ic_messages_thick),
                        contentDescription = stringResource(id = R.string.ad_button_bar_message),
                        modifier = Modifier.size(20.dp),
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string.ad_button_bar_message),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = bold(p2)
                    )
                }
            }
            // Chat becomes the primary button only when there are at most two buttons and no buy button.
            if (buttonsCount > 2 || showBuy is YesWithCallbackOrNo.Yes) {
                // Chat is disabled while the phone number is loading, and also when its variant
                // has no callback.
                OlxSecondaryButton(
                    onClick = chatButtonOnClick,
                    modifier = chatButtonModifier,
                    enabled = !isPhoneLoading && showChat is YesWithCallbackOrNo.YesEnabled,
                    elevation = ButtonDefaults.elevation(0.dp),
                    content = chatButtonContent,
                )
            } else {
                Button(
                    onClick = chatButtonOnClick,
                    modifier = chatButtonModifier,
                    enabled = !isPhoneLoading && showChat is YesWithCallbackOrNo.YesEnabled,
                    elevation = ButtonDefaults.elevation(0.dp),
                    content = chatButtonContent,
                )
            }
        }
    }
    when {
        // Buy is the only button that is always the filled Button style.
        showBuy is YesWithCallbackOrNo.Yes -> {
            val onClick = (showBuy as? YesWithCallbackOrNo.YesEnabled)?.onClick ?: {}
            // With three buttons, buy has weight 3 against 1 and 1, so it gets 3/5 of the width
            // left after the 8dp gaps. With two or fewer buttons, every shown button has weight 1.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .weight(if (buttonsCount > 2) 3f else 1f)
                    .fillMaxHeight(),
                elevation = ButtonDefaults.elevation(0.dp),
            ) {
                // softWrap false together with maxLines 1 keeps the label on one line and cuts a
                // long label with an ellipsis.
                Text(
                    text = stringResource(id = R.string.ad_button_bar_buy),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = bold(p2),
                )
            }
        }
    }
}

@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun AdPhoneMessageBuyButtonBarPreview(
    @PreviewParameter(PreviewArgsProvider::class)
    args: Triple<YesWithCallbackOrNo.WithDisable, YesWithCallbackOrNo.WithDisable, YesWithCallbackOrNo.Simple>
) {
    // The provider's triple is read in the order phone, chat, buy. isPhoneLoading is fixed at
    // false, so these previews never show the progress indicator.
    val (showPhone, showChat, showBuy) = args

    OlxTheme {
        Surface {
            // The current context is wrapped in a ContextThemeWrapper with Theme_Olx, so content
            // that reads LocalContext resolves against that style.
            CompositionLocalProvider(
                LocalContext provides ContextThemeWrapper(
                    LocalContext.current,
                    R.style.Theme_Olx
                )
            ) {
                AdPhoneMessageBuyButtonBar(
                    showPhone = showPhone,
                    isPhoneLoading = false,
                    showChat = showChat,
                    showBuy = showBuy,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                )
            }
        }
    }
}

@Composable
private fun PlaceholderButton() {
    // Fills the available width and adds padding for the navigation bar inset, then draws a single
    // 36dp icon. The icon has no content description, so accessibility services treat it as
    // decorative.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        content = {
            Icon(
                painter = painterResource(id = R.drawable.olx_ic_more_action_thick),
                contentDescription = null,
                modifier = Modifier.size(36.dp),
            )
        }
    )
}

@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun LoadingPreview() {
    // Draws the placeholder on its own, outside the bar's Row, so it has neither the Row's 64dp
    // height nor its padding.
    OlxTheme {
        PlaceholderButton()
    }
}

@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun PhoneLoadingPreview() {
    OlxTheme {
        // Buy is No here, so this preview shows phone and chat only. Chat is also drawn
        // disabled, because the phone is loading.
        AdPhoneMessageBuyButtonBar(
            showPhone = YesWithCallbackOrNo.YesEnabled {},
            isPhoneLoading = true,
            showChat = YesWithCallbackOrNo.YesEnabled {},
            showBuy = YesWithCallbackOrNo.No,
        )
    }
}
