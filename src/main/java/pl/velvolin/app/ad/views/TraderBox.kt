/*
 * Renders a trader information box for an ad with Jetpack Compose. TraderBox picks the layout from
 * the trading type: business traders get BusinessInfo, a divider and TradeInfoRightsBox with
 * business texts, while any other type gets only TradeInfoRightsBox with the non-business texts.
 * Each collapsible section keeps its own remembered expanded flag, starting collapsed. Every tap
 * on a show more or show less row flips that flag and then passes the new value to the caller's
 * Boolean callback. The private helpers at the end build the multi-line address string shown in
 * the expanded business details.
 */
package pl.velvolin.app.ad.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.label1
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.norravia.ui.extensions.htmlToAnnotatedString
import com.norravia.useraccounts.data.TraderAddress
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.data.TradingType
import com.norravia.useraccounts.profile.user.formatter.AddressFormatter
import java.util.Locale

@Composable
fun BusinessInfo(traderInfo: TraderInfo, showInfoClickAction: (Boolean) -> Unit) {
    // Held with remember, so it survives recomposition but not a configuration change, and each
    // BusinessInfo instance has its own flag.
    val showBusinessInfoDetails = remember { mutableStateOf(false) }
    // Read once per composition; when it is null the address row is left out of the expanded
    // details.
    val businessAddress = traderInfo.businessAddress

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Uppercasing with Locale.ROOT keeps the result the same whatever the device locale is,
        // for example with the Turkish dotted i.
        Text(
            text = stringResource(id = R.string.trader_box_business_info_title).uppercase(Locale.ROOT),
            style = label1
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Name and tax ID stay visible whether the section is expanded or not; a null value drops
        // its row entirely instead of showing an empty one.
        traderInfo.name?.let {
            BusinessInfoRow(stringResource(id = R.string.trader_box_trade_company_name), it)
        }
        traderInfo.taxId?.let {
            BusinessInfoRow(stringResource(id = R.string.trader_box_vat), it)
        }

        // Phone, email and address exist only while expanded, and are animated in and out when the
        // flag changes.
        AnimatedVisibility(showBusinessInfoDetails.value) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                traderInfo.phone?.let {
                    BusinessInfoRow(stringResource(id = R.string.trader_box_phone), it)
                }

                traderInfo.email?.let {
                    BusinessInfoRow(stringResource(id = R.string.trader_box_email), it)
                }

                // The formatted address can span three lines, so this row is usually taller than
                // the others.
                businessAddress?.let {
                    BusinessInfoRow(
                        stringResource(id = R.string.trader_box_address),
                        generateAddressText(it)
                    )
                }
            }
        }

        // The two rows below mirror each other; only the label, the arrow icon and the value
        // written to the flag differ.
        if (showBusinessInfoDetails.value) Row(
            modifier = Modifier
                .padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
                .clickable {
                    // The local flag is updated first and the callback then receives the new
                    // state, false here, so the caller sees the collapse that has already
                    // happened.
                    showBusinessInfoDetails.value = false
                    showInfoClickAction(false)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.trader_box_show_less),
                style = p2.copy(
                    color = getTokens().text.textBrandPrimary,
                    fontWeight = FontWeight.Medium
                )
            )

            Icon(
                painter = painterResource(id = R.drawable.olx_ic_arrow_up),
                contentDescription = null,
                modifier = Modifier.padding(top = 3.dp, start = 16.dp),
                tint = getTokens().text.textBrandPrimary
            )
        }
        else Row(
            modifier = Modifier
                .padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
                .clickable {
                    // Expanding reports true to the caller after the local flag is set.
                    showBusinessInfoDetails.value = true
                    showInfoClickAction(true)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.trader_box_show_more),
                style = p2.copy(
                    color = getTokens().text.textBrandPrimary,
                    fontWeight = FontWeight.Medium
                )
            )

            Icon(
                painter = painterResource(id = R.drawable.olx_ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.padding(top = 3.dp, start = 16.dp),
                tint = getTokens().text.textBrandPrimary
            )
        }
    }
}

/**
 * Draws one label and value pair in the secondary text colour, with the label bold and a 2 dp gap
 * before the value.
 */
@Composable
fun BusinessInfoRow(label: String, value: String) {
    Row(
        modifier = Modifier.padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label is shown exactly as passed; this row adds no separator between label and
        // value.
        Text(
            text = label,
            style = (p4).bold().copy(
                color = getTokens().text.textGlobalSecondary
            )
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = value,
            style = p4.copy(
                color = getTokens().text.textGlobalSecondary
            )
        )
    }
}

/**
 * Shows the trade rights or trade info text, clipped to two lines until expanded, with tappable
 * link phrases forwarded to linkClickAction.
 */
@Composable
fun TradeInfoRightsBox(
    isBusiness: Boolean,
    linkClickAction: (String) -> Unit,
    showTradeRightsClickAction: (Boolean) -> Unit
) {
    val showMoreDetails = remember { mutableStateOf(false) }
    // isBusiness picks both the title and the body string together, so the two always come from
    // the same variant.
    val title = if (isBusiness) stringResource(id = R.string.trader_box_trade_rights_title)
    else stringResource(id = R.string.trader_box_trade_info_title)
    val text = if (isBusiness) stringResource(id = R.string.trader_box_trade_rights_detail_text)
    else stringResource(id = R.string.trader_box_trade_info_detail)

    // Pairs each link phrase with a URL string resource from a different R class. Because this is
    // a map, two phrases that resolve to the same text would collapse into one entry, and the
    // later URL would win.
    val urlAnnotations = mapOf(
        stringResource(id = R.string.trader_box_help_center_link_text) to stringResource(id = pl.norravia.cee.R.string.trader_box_help_center_url),
        stringResource(id = R.string.trader_box_safety_package_link_text) to stringResource(id = pl.norravia.cee.R.string.trader_box_safety_package_url),
        stringResource(id = R.string.trader_box_security_tips_link_text) to stringResource(id = pl.norravia.cee.R.string.trader_box_security_tips_url),
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title.uppercase(Locale.ROOT),
            style = label1
        )

        // The body string is parsed from HTML into an AnnotatedString. Collapsed, it shows at most
        // 2 lines ending in an ellipsis; expanded, it uses Int.MAX_VALUE lines with visible
        // overflow.
        OlxClickableSpannedText(
            modifier = Modifier.padding(vertical = 8.dp),
            text = htmlToAnnotatedString(text),
            clickableItems = urlAnnotations,
            textStyle = p4.copy(color = getTokens().text.textGlobalSecondary),
            maxLines = if (showMoreDetails.value) Int.MAX_VALUE else 2,
            overflow = if (showMoreDetails.value) TextOverflow.Visible
            else TextOverflow.Ellipsis,
            action = linkClickAction
        )
    }

    // This row is a sibling of the Column above, not a child of it, so its stacking depends on the
    // caller's layout; TraderBox places it inside its own Column.
    if (showMoreDetails.value) Row(
        modifier = Modifier.clickable {
            // Collapsing sets the flag to false before reporting false.
            showMoreDetails.value = false
            showTradeRightsClickAction(false)
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.trader_box_show_less),
            style = p2.copy(
                color = getTokens().text.textBrandPrimary,
                fontWeight = FontWeight.Medium
            )
        )

        Icon(
            painter = painterResource(id = R.drawable.olx_ic_arrow_up),
            contentDescription = null,
            modifier = Modifier.padding(top = 3.dp, start = 16.dp),
            tint = getTokens().text.textBrandPrimary
        )
    }
    else Row(
        modifier = Modifier
            .padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
            .clickable {
                // Expanding sets the flag to true before reporting true to
                // showTradeRightsClickAction.
                showMoreDetails.value = true
                showTradeRightsClickAction(true)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.trader_box_show_more),
            style = p2.copy(
                color = getTokens().text.textBrandPrimary,
                fontWeight = FontWeight.Medium
            )
        )

        Icon(
            painter = painterResource(id = R.drawable.olx_ic_arrow_down),
            contentDescription = null,
            modifier = Modifier.padding(top = 3.dp, start = 16.dp),
            tint = getTokens().text.textBrandPrimary
        )
    }
}

/**
 * The default modifier supplies 16 dp padding on every side; a caller that passes its own modifier
 * replaces that padding completely.
 */
@Composable
fun TraderBox(
    traderInfo: TraderInfo,
    modifier: Modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
    linkClickAction: (String) -> Unit,
    showInfoClickAction: (Boolean) -> Unit,
    showTradeRightsClickAction: (Boolean) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only TradingType.BUSINESS shows the business details. Every other value falls to the
        // else branch and shows just the non-business rights text.
        if (traderInfo.userTradingType == TradingType.BUSINESS) {
            BusinessInfo(traderInfo = traderInfo, showInfoClickAction = showInfoClickAction)
            // The divider separates the two business sections, with 32 dp above and below.
            Divider(
                modifier = Modifier.padding(vertical = 32.dp)
            )
            // Both sections receive their own callbacks, so the caller can tell which section was
            // toggled.
            TradeInfoRightsBox(
                isBusiness = true,
                linkClickAction = linkClickAction,
                showTradeRightsClickAction = showTradeRightsClickAction
            )
        } else {
            TradeInfoRightsBox(
                isBusiness = false,
                linkClickAction = linkClickAction,
                showTradeRightsClickAction = showTradeRightsClickAction
            )
        }
    }

}

/**
 * Shows a business trader with sample data; since the flag starts false, only the name and tax ID
 * rows appear until show more is tapped.
 */
@Preview(showBackground = true)
@Composable
private fun TraderBusinessBoxPreview() {
    OlxTheme {
        TraderBox(
            traderInfo = TraderInfo(
                userTradingType = TradingType.BUSINESS,
                taxId = "0000000000",
                name = "Sample Trading Ltd",
                addresses = listOf(TraderAddress(
                    street = "Sample Street",
                    number = "1",
                    apartmentNumber = "2",
                    zipCode = "00-000",
                    city = "Mokotow",
                    county = "Mazowieckie",
                    countryCode = "PL",
                    region = "",
                    type = "BUSINESS"
                )),
                phone = "+00 00 000 00 00",
                email = "contact@company.example"
            ),
            linkClickAction = {},
            showInfoClickAction = {},
            showTradeRightsClickAction = {}
        )
    }
}

/**
 * With every field null, the private variant shows only the trade info text and its toggle.
 */
@Preview(showBackground = true)
@Composable
private fun TraderPrivatePreview() {
    OlxTheme {
        TraderBox(
            traderInfo = TraderInfo(
                userTradingType = TradingType.PRIVATE,
                taxId = null,
                name = null,
                addresses = null,
                phone = null,
                email = null
            ),
            linkClickAction = {},
            showInfoClickAction = {},
            showTradeRightsClickAction = {}
        )
    }

}

/**
 * Turns null or blank input into an empty string and adds a trailing space otherwise. For example,
 * "Sample Street" becomes "Sample Street " and "  " becomes "", so a missing part leaves no extra
 * space.
 */
private fun addEmpty(str: String?): String = if (str.isNullOrBlank()) "" else "$str "
/**
 * Builds three lines: street, number and apartment part; zip code and city; county. With the
 * preview data the second line is "00-000 Mokotow " with a trailing space, and the third is
 * "Mazowieckie". A null number or county adds nothing, but both newlines are always present, so a
 * null county leaves an empty last line.
 */
private fun generateAddressText(address: TraderAddress): String =
    addEmpty(address.street) +
        (address.number ?: "") +
        AddressFormatter.getApartmentNumberWithSeparator(
            address.apartmentNumber,
            address.countryCode,
        ) + "\n" +
        addEmpty(address.zipCode) +
        addEmpty(address.city) +
        "\n" +
        (address.county ?: "")
