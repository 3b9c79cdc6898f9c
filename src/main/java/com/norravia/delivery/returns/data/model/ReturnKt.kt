@file:JvmName("ReturnKt")

package com.norravia.delivery.returns.data.model

import com.norravia.delivery.returns.domain.model.ReturnPresentationStatus
import com.norravia.delivery.returns.domain.model.ReturnStatus

/**
 * Private, so callers reach it only through getPreviewReturn. The component amounts add up to the
 * total: 1000 item + 200 shipment + 34 service fee = 1234 PLN. Keep that sum in step if any amount
 * changes. The operatorInfo slot is filled with a BuyerInfo value. Status and presentation status
 * are picked together to show a buyer-awaiting state.
 */
private val previewReturn = Return(
    id = "id",
    status = ReturnStatus.BUYER_RESPONSE_EXPIRED,
    adInfo = ReturnOverview.AdInfo(
        id = 145,
        title = "Purse with strap",
        price = Price(55, "PLN"),
        thumbnail = "image.url",
        url = "adUrl",
    ),
    sellerInfo = ReturnOverview.SellerInfo(
        id = "sellerId",
        name = "seller",
        phone = "sellerPhone",
    ),
    operatorInfo = ReturnOverview.BuyerInfo(
        id = "buyerId",
        name = "buyerName",
        phone = "buyerPhone",
    ),
    order = ReturnOverview.Order(
        id = "orderId",
        price = PriceComposite(
            total = PriceComponentCode(
                code = "total",
                value = Price(
                    amount = 1234,
                    currencyCode = "PLN",
                ),
            ),
            components = listOf(
                PriceComponentCode(
                    code = "item-price",
                    value = Price(
                        amount = 1000,
                        currencyCode = "PLN",
                    ),
                ),
                PriceComponentCode(
                    code = "shipment-price",
                    value = Price(
                        amount = 200,
                        currencyCode = "PLN",
                    ),
                ),
                PriceComponentCode(
                    code = "service-fee-price",
                    value = Price(
                        amount = 34,
                        currencyCode = "PLN",
                    ),
                ),
            ),
        ),
    ),
    delivery = Return.Delivery(
        status = "DRAFT_ACCEPTED",
        parcel = Return.Parcel(
            size = "S",
            dimensions = "8 x 30 x 60 cm",
        ),
        location = Return.Location(
            name = "Paczkomat Inpost POZ021",
            label = "Trakt Św. Wojciecha 149\n80-017 Poznań",
            comment = "Obok centrum handlowego",
        ),
        posting = ApiPosting(
            createdAt = "2022-08-16T10:15:30Z",
            labelUrl = "https://inpost-labels/something/123",
        ),
        tracking = Return.Tracking(
            trackingUrl = "https://inpost-tracking/something/123",
            status = "READY_TO_SEND",
            trackingNumber = "12345670123456789123456789",
        ),
        product = Return.Product(
            title = "productTitle",
            deliveryMethod = ApiDeliveryMethod.POINT_TO_POINT,
            logos = Logos(
                svg = "https://static.cdn.example/static/delivery-provider/" +
                        "logos/inpost/INPOST_P2P_main.svg",
                pdf = "https://static.cdn.example/static/delivery-provider/" +
                        "logos/inpost/INPOST_P2P_main.pdf",
            ),
            externalApps = Return.ExternalApps(
                android = "android",
                ios = "ios",
            ),
        ),
    ),
    returnPresentation = ApiReturnPresentation(
        status = ReturnPresentationStatus.BUYER_AWAITING_RESPONSES,
    ),
)

/**
 * Returns the same single instance on every call rather than building a new one.
 */
fun getPreviewReturn() = previewReturn
