/*
 * Renders the confirmation screen shown after free-shipping rewards are redeemed: a success icon,
 * a header pluralised by reward count, a description that bolds a fixed label and the expiration
 * date, and a close button. The date is read from the current redeem status and turned into text
 * by the caller's formatter using a fixed pattern. The plural header comes from resources resolved
 * for the passed locale, while the other strings use the composition's own resources. The preview
 * supplies a sample status and a java.time-based formatter.
 */
package com.norravia.loyaltyhub.impl.redeem

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.bold
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.utils.getLocalizedResources
import com.norravia.loyaltyhub.impl.model.redeem.RedeemStatus
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun RedeemFreeShippingSuccessComposable(
    noOfRewards: Int,
    redeemStatus: State<RedeemStatus?>,
    formatDateForDisplay: (String, String) -> String,
    onCloseClicked: () -> Unit,
    locale: Locale
) {
    // Resources for the given locale, so the plural header follows that locale rather than the
    // device configuration.
    val localizedContext = getLocalizedResources(locale)
    // If there is no status or no expiration date, the let is skipped and orEmpty yields an empty
    // string. The description then ends with just the trailing space and no date. Reading the
    // State here means a new status recomposes the screen.
    val expirationDate = redeemStatus.value?.expirationDate?.let {
        formatDateForDisplay(
            it,
            "d MMMM yyyy',' HH:mm"
        )
    }.orEmpty()
    // The count is passed twice: the first picks the plural form and the second fills the number
    // placeholder in the chosen string.
    val headerText = localizedContext.getQuantityString(
        com.norravia.ui.R.plurals.loyalty_hub_rewards_redeem_free_shipping_header,
        noOfRewards,
        noOfRewards
    )

    // The trailing space separates the description from the appended date.
    val redeemDescriptionText = stringResource(
        com.norravia.ui.R.string.loyalty_hub_rewards_redeem_desc
    ) + " "

    // Highlights the bold label and the formatted expiration date inside the description
    val descriptionText = bold(
        redeemDescriptionText + expirationDate,
        boldTexts = listOf(
            stringResource(com.norravia.ui.R.string.loyalty_hub_rewards_redeem_desc_bold),
            expirationDate
        )
    )

    // Wraps the content so that tokens and typography such as h4 and p3 resolve from the design
    // theme.
    OlxTheme {
        // The surface scrolls vertically, so on short screens the content can be scrolled instead
        // of being cut off.
        Surface(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            color = tokens.global.backgroundGlobalPrimary
        ) {
            // Inside a vertical scroll the available height is unbounded, so the weight on the
            // inner column needs a finite height. IntrinsicSize.Min gives this column the minimum
            // height of its content.
            Column(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .padding(16.dp)
            ) {
                // The background comes before padding, so the success colour also fills the padded
                // area around the content.
                Column(
                    modifier = Modifier
                        .background(tokens.notifications.backgroundBrandNotificationSuccess)
                        .padding(16.dp)
                        .weight(1f)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon is decorative, so it has no content description for accessibility
                    // services.
                    Image(
                        painter = painterResource(id = com.norravia.ui.R.drawable.olx_ic_success),
                        modifier = Modifier.size(120.dp),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = headerText,
                        textAlign = TextAlign.Center,
                        style = h4.bold()
                            .copy(color = tokens.text.textGlobalPrimary)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = descriptionText,
                        textAlign = TextAlign.Center,
                        style = p3
                            .copy(color = tokens.text.textGlobalPrimary)
                    )
                    // The larger gap sets the close button apart from the text above it.
                    Spacer(modifier = Modifier.height(60.dp))
                    OlxPrimaryButton(
                        onClick = onCloseClicked,
                        text = stringResource(id = com.norravia.ui.R.string.loyalty_hub_rewards_redeem_confirm_close),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                    )
                }
            }
        }
    }
}


/**
 * The lint suppression covers creating a State without remember. That is acceptable here because
 * the preview only supplies fixed sample data.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true, group = "Light Mode", heightDp = 768)
@Preview(showBackground = true, group = "Dark Mode", heightDp = 768, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun RedeemFreeShippingSuccessPreview() {
    val redeemStatus = derivedStateOf {
        RedeemStatus(
            "",
            RedeemStatus.ItemType.FREE_SHIPMENTS,
            "2023-02-26T11:33:55.922974Z"
        )
    }
    // The formatter parses an ISO instant and prints it in the system zone and locale with the
    // pattern above. An instant ending in Z therefore shows as day, full month name, year, a
    // literal comma, then 24-hour time.
    RedeemFreeShippingSuccessComposable(
        3,
        redeemStatus,
        { value, pattern ->
            return@RedeemFreeShippingSuccessComposable DateTimeFormatter.ofPattern(pattern)
                .withLocale(Locale.getDefault())
                .withZone(ZoneId.systemDefault())
                .format(Instant.parse(value))
        },
        {},
        Locale.getDefault()
    )
}
