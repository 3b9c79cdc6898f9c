/*
 * Builds the seller side of the return-confirmation screen in Jetpack Compose. It shows an ad
 * card, the pick-up point section, a personal-details section, refund details, a payback breakdown
 * and the action buttons in one vertically scrolling column. Read-only return data comes in as a
 * ReturnOverviewData. Live state comes from SellerConfirmationViewModel flows: screenNumber,
 * pickUpPoint and the form fields. screenNumber picks which personal-details section, spacing and
 * footer text are shown, and it is handed on to ButtonsSection. The sample ReturnOverviewData at
 * the top only feeds the previews.
 */
package com.norravia.delivery.returns.confirmation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.delivery.returns.model.Market
import com.norravia.delivery.returns.model.Return.AdId
import com.norravia.delivery.returns.model.Return.AdInfo
import com.norravia.delivery.returns.model.Return.BasePrice
import com.norravia.delivery.returns.model.Return.BuyerInfo
import com.norravia.delivery.returns.model.Return.Components
import com.norravia.delivery.returns.model.Return.Order
import com.norravia.delivery.returns.model.Return.Price
import com.norravia.delivery.returns.model.Return.SellerInfo
import com.norravia.delivery.returns.model.ReturnOverviewData
import com.norravia.delivery.returns.model.ReturnOverviewData.Delivery
import com.norravia.delivery.returns.model.ReturnOverviewData.ExternalApps
import com.norravia.delivery.returns.model.ReturnOverviewData.Location
import com.norravia.delivery.returns.model.ReturnOverviewData.Logos
import com.norravia.delivery.returns.model.ReturnOverviewData.Parcel
import com.norravia.delivery.returns.model.ReturnOverviewData.Posting
import com.norravia.delivery.returns.model.ReturnOverviewData.Product
import com.norravia.delivery.returns.model.ReturnOverviewData.Tracking
import com.norravia.delivery.returns.model.ReturnStatus
import com.norravia.delivery.returns.model.getItemPrice
import com.norravia.delivery.returns.model.getShipmentPrice
import com.norravia.delivery.returns.model.getServiceFeePrice
import com.norravia.delivery.returns.model.getTotalPrice
import com.norravia.delivery.returns.ui.ButtonsSection
import com.norravia.delivery.returns.ui.EditablePersonalDetailsSection
import com.norravia.delivery.returns.ui.PersonalDetailsSection
import com.norravia.delivery.returns.ui.RefundDetailsSection
import com.norravia.delivery.returns.ui.ReturnsOverviewReturnMethodPickUpPointSection
import com.norravia.delivery.returns.ui.TitleElementPair
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p1
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

// Sample data used by the previews
private val returnOverview = ReturnOverviewData(
    id = "id",
    returnStatus = ReturnStatus.BUYER_RESPONSE_EXPIRED,
    adInfo = AdInfo(
        adId = AdId(
            adId = 145,
            marketplace = Market.olxbg
        ),
        title = "Purse with strap",
        price = BasePrice(
            amount = 55,
            currency = "PLN"
        ),
        image = "image.url",
        adUrl = "adUrl"
    ),
    sellerInfo = SellerInfo(
        sellerId = "sellerId",
        sellerName = "seller",
        sellerPhone = "sellerPhone"
    ),
    buyerInfo = BuyerInfo(
        buyerId = "buyerId",
        buyerName = "buyerName",
        buyerPhone = "buyerPhone"
    ),
    order = Order(
        orderId = "orderId",
        price = Price(
            total = Components(
                type = "total",
                price = BasePrice(
                    amount = 1234,
                    currency = "PLN"
                )
            ),
            components = listOf(
                Components(
                    type = "item-price",
                    price = BasePrice(
                        amount = 1000,
                        currency = "PLN"
                    )
                ),
                Components(
                    type = "shipment-price",
                    price = BasePrice(
                        amount = 200,
                        currency = "PLN"
                    )
                ),
                Components(
                    type = "service-fee-price",
                    price = BasePrice(
                        amount = 34,
                        currency = "PLN"
                    )
                )
            )
        )
    ),
    delivery = Delivery(
        status = "DRAFT_ACCEPTED",
        parcel = Parcel(
            label = "S",
            maxValue = "8 x 30 x 60 cm"
        ),
        location = Location(
            name = "Paczkomat Inpost POZ021",
            address = "Trakt Św. Wojciecha 149\n80-017 Poznań",
            instructions = "Obok centrum handlowego"
        ),
        posting = Posting(
            date = "2022-09-07",
            labelUrl = "labelUrl"
        ),
        tracking = Tracking(
            trackUrl = "12345670123456789123456789",
            deliveryStatus = "READY_TO_SEND",
            shipmentProviderTrackUrl = "https://inpost-tracking/something/123",
            returnLabel = "https://inpost-labels/something/123",
            cancellationDate = "2022-08-16T10:15:30Z"
        ),
        product = Product(
            label = "productTitle",
            logos = Logos(
                mainSvg = "https://cdn.example/static/delivery-provider/logos/inpost/INPOST_P2P_main.svg",
                mainPdf = "https://cdn.example/static/delivery-provider/logos/inpost/INPOST_P2P_main.pdf"
            ),
            externalApps = ExternalApps(
                android = "android",
                ios = "ios"
            )
        )
    )
)

/**
 * Draws the ad card: a hairline-bordered box holding a row split 40/60 between the ad image and a
 * column with the title and price. The price is shown with a display currency taken from
 * currencyMap.
 */
@Composable
fun AdImageWithTextAndPriceSection(
    returnOverview: ReturnOverviewData,
    currencyMap: Map<String, String>
) {
    // The outer column paints the white strip, and the inset box inside it carries the border, so
    // 16dp of white shows around the card on every side.
    Column(
        modifier = Modifier
            .background(LocalOlxColors.current.olxWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding comes before border in the chain, so the 16dp sits outside the hairline stroke
        // rather than between the stroke and the content.
        Box(
            modifier = Modifier.Companion
                .padding(16.dp, 16.dp, 16.dp, 16.dp)
                .fillMaxWidth()
                .border(
                    BorderStroke(
                        Dp.Hairline,
                        LocalOlxColors.current.olxGrey3Opaque
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The same drawable is used for placeholder, error and fallback. The slot
                    // therefore shows that image while loading, when loading fails, and, per Coil,
                    // when the data is null.
                    val imageRequest = ImageRequest.Builder(LocalContext.current)
                        .data(returnOverview.adInfo.image)
                        .error(R.drawable.olx_ic_x_noimg)
                        .fallback(R.drawable.olx_ic_x_noimg)
                        .placeholder(R.drawable.olx_ic_x_noimg)
                        .build()
                    // weight(.4f) gives the image 40% of the row width. requiredHeight(146.dp)
                    // fixes its height whatever the row's constraints are. ContentScale.FillBounds
                    // stretches the picture to that box without keeping its aspect ratio. A null
                    // contentDescription leaves the image out of accessibility announcements.
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = null,
                        modifier = Modifier.Companion
                            .weight(.4f)
                            .requiredHeight(146.dp)
                            .align(Alignment.Top)
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        contentScale = ContentScale.FillBounds,
                    )

                    // Takes the remaining 60% of the row width, matching the image's .4f weight,
                    // so the two weights sum to the full width.
                    Column(
                        modifier = Modifier.weight(.6f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 16.dp),
                            text = returnOverview.adInfo.title,
                            style = p1,
                        )

                        // Maps the price's currency code to a display string and falls back to the
                        // raw code when the map has no entry. With the preview map PLN→zł, a 55
                        // PLN price renders as "55 zł"; an unmapped "EUR" would render as "55
                        // EUR".
                        val currencyCode =
                            currencyMap[returnOverview.adInfo.price.currency] ?: returnOverview.adInfo.price.currency
                        Text(
                            modifier = Modifier.Companion
                                .padding(start = 16.dp, top = 4.dp),
                            text = "${returnOverview.adInfo.price.amount} $currencyCode",
                            style = p2.bold(),
                        )
                    }
                }
            }
        }
    }
}


/**
 * Lays out the full scrolling screen. Both the screenNumber and pickUpPoint flows are collected as
 * state, so a change in either recomposes this function. Cancel and pick-up-point clicks go to
 * caller-supplied lambdas, while page switches go to view-model methods.
 */
@Composable
fun ConfirmReturnDetailsSeller(
    returnOverview: ReturnOverviewData,
    sellerConfirmationViewModel: SellerConfirmationViewModel,
    paddingValues: PaddingValues,
    cancelButtonOnClick: () -> Unit,
    choosePickUpPoint: () -> Unit,
) {
    // One scroll state is created here and passed to both EditablePersonalDetailsSection and
    // ButtonsSection, so both work against the same scroll as this column.
    val scrollState = rememberScrollState()
    // The collected value is read once per composition and drives three separate branches below:
    // which details section, the spacer height and the required-fields note.
    val screenNumber = sellerConfirmationViewModel.screenNumber.collectAsState().value

    // verticalScroll comes first in the chain, so the grey background and the caller's
    // paddingValues belong to the scrolled content and move with it.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .background(LocalOlxColors.current.olxGrey2Opaque)
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AdImageWithTextAndPriceSection(
            returnOverview, sellerConfirmationViewModel.currencyMap
        )

        // Every field here is reached through a safe call, so a missing location, product, logos
        // or parcel hands null to the section instead of throwing. The selected pick-up point is
        // collected from the view model, and taps go to the caller's choosePickUpPoint.
        ReturnsOverviewReturnMethodPickUpPointSection(
            pickUpPointName = returnOverview.delivery.location?.name,
            pickUpPointImageLogo = returnOverview.delivery.product?.logos?.mainSvg,
            parcelSize = returnOverview.delivery.parcel?.label,
            parcelMaxSize = returnOverview.delivery.parcel?.maxValue,
            isClickable = true,
            isVisible = false,
            onClickPickUpPointSection = choosePickUpPoint,
            pickUpPoint = sellerConfirmationViewModel.pickUpPoint.collectAsState().value
        )

        Spacer(modifier = Modifier.padding(top = 8.dp))

        // Only the exact value 1 picks PersonalDetailsSection, which receives each field together
        // with its validity flag and validatedByBackend. Any other screenNumber falls through to
        // the else branch.
        if (screenNumber == 1) {
            PersonalDetailsSection(
                sellerConfirmationViewModel.firstName,
                sellerConfirmationViewModel.isFirstNameValid,
                sellerConfirmationViewModel.lastName,
                sellerConfirmationViewModel.isLastNameValid,
                sellerConfirmationViewModel.email,
                sellerConfirmationViewModel.isEmailValid,
                sellerConfirmationViewModel.phoneNumber,
                sellerConfirmationViewModel.isPhoneNumberValid,
                sellerConfirmationViewModel.validatedByBackend,
            )
        } else {
            // This section gets the field values without validity flags, plus the scroll state. It
            // receives switchToEditPage as a method reference, so that callback acts on this same
            // view model.
            EditablePersonalDetailsSection(
                sellerConfirmationViewModel.firstName,
                sellerConfirmationViewModel.lastName,
                sellerConfirmationViewModel.email,
                sellerConfirmationViewModel.phoneNumber,
                scrollState,
                sellerConfirmationViewModel::switchToEditPage
            )
        }

        Spacer(modifier = Modifier.padding(top = 8.dp))

        RefundDetailsSection()

        Spacer(modifier = Modifier.padding(top = 8.dp))

        // The payback rows read from returnOverview alone, not from view-model state, so this part
        // changes only when the caller passes different return data.
        ConfirmationPaybackSection(
            returnOverview = returnOverview
        )

        // Screen 1 gets 16dp here because the required-fields note follows with its own 16dp
        // bottom padding. Other screens skip the note and use 8dp before the buttons.
        Spacer(modifier = Modifier.padding(top = if (screenNumber == 1) 16.dp else 8.dp))

        if (screenNumber == 1) {
            Text(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                text = stringResource(id = R.string.sd_returns_confirmation_buyer_refund_required_fields),
                textAlign = TextAlign.Start,
                style = p4,
            )
        }

        // ButtonsSection gets the current screenNumber, the cancel lambda and switchToSummaryPage.
        // It also gets the shared scroll state and the view model's scrollPosition, so button
        // handling can use this column's scroll.
        ButtonsSection(
            screenNumber,
            cancelButtonOnClick,
            sellerConfirmationViewModel::switchToSummaryPage,
            scrollState,
            sellerConfirmationViewModel.scrollPosition
        )
    }
}

/**
 * Renders a white "payment back" block: a heading and four title/value rows for item, delivery,
 * platform service and total refund. order.price may be null, and then every row gets a null
 * elementText. Only the total row is bold and passes isClickable = true.
 */
@Composable
fun ConfirmationPaybackSection(
    returnOverview: ReturnOverviewData,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalOlxColors.current.olxWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The copy(color = …) overrides whatever color h4 carries, so the heading is always
        // charcoal.
        Text(
            modifier = Modifier.Companion
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            text = stringResource(id = R.string.sd_returns_confirmation_buyer_refund_payment_back_title),
            textAlign = TextAlign.Start,
            style = h4.bold().copy(color = LocalOlxColors.current.olxCharcoal),
        )

        // The first row uses a 20dp top gap under the heading, the middle rows use 12dp above and
        // below, and the last row ends with 24dp. In the sample data the components typed
        // item-price, shipment-price and service-fee-price hold 1000, 200 and 34, and their sum,
        // 1234, is the total component.
        TitleElementPair(
            modifier = Modifier.fillMaxWidth().padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
            title = R.string.sd_returns_confirmation_buyer_refund_payment_back_item,
            elementText = returnOverview.order.price?.getItemPrice(),
            typography = p3,
            isClickable = false
        )

        TitleElementPair(
            modifier = Modifier.Companion.fillMaxWidth().padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
            title = R.string.sd_returns_confirmation_buyer_refund_payment_back_delivery,
            elementText = returnOverview.order.price?.getShipmentPrice(),
            typography = p3,
            isClickable = false
        )

        TitleElementPair(
            modifier = Modifier.Companion.fillMaxWidth().padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
            title = R.string.sd_returns_confirmation_buyer_refund_payment_back_platform_service,
            elementText = returnOverview.order.price?.getServiceFeePrice(),
            typography = p3,
            isClickable = false
        )

        // The total row differs from the three above only in its bold p3 style, isClickable = true
        // and the larger 24dp bottom padding.
        TitleElementPair(
            modifier = Modifier.Companion.fillMaxWidth().padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
            title = R.string.sd_returns_confirmation_buyer_refund_payment_back_total_refund,
            elementText = returnOverview.order.price?.getTotalPrice(),
            typography = p3.bold(),
            isClickable = true
        )
    }
}


/**
 * Supplies its own PLN→zł map, because the card needs a currency map and here there is no view
 * model to take it from.
 */
@Preview
@Composable
private fun PreviewAdImageWithTextAndPriceSection() {
    OlxTheme {
        AdImageWithTextAndPriceSection(returnOverview, currencyMap = mapOf("PLN" to "zł"))
    }
}

@Preview
@Composable
private fun PreviewConfirmReturnDetailsSeller() {
    OlxTheme {

    }
}

/**
 * Renders the payback block from the sample return, whose order has a non-null price, so all four
 * rows receive values.
 */
@Preview
@Composable
private fun PreviewConfirmationPaybackSection() {
    OlxTheme {
        ConfirmationPaybackSection(returnOverview)
    }
}
