@file:JvmName("ReturnKt")

package com.norravia.delivery.returns.data.model

import com.norravia.delivery.returns.domain.model.ReturnPresentationStatus
import com.norravia.delivery.returns.domain.model.ReturnStatus

/**
 * The component amounts add up to the
 * total: 1000 item + 200 shipment + 34 service fee = 1234 PLN. Keep that sum in step if any amount
 * changes. The operatorInfo slot is filled with a BuyerInfo value. Status and presentation status
 * are picked together to show a buyer-awaiting state.
 */
val previewReturn = Return(
    id = "id",
    status = ReturnStatus.BUYER_RESPONSE_EXPIRED,
    adInfo = ReturnOverview.AdInfo(
        id = 145,
        title = "Purse with strap",
        price = Price(55, "PLN"),
        image = "image.url",
        url = "adUrl",
    ),
    sellerInfo = ReturnOverview.SellerInfo(
        id = "sellerId",
        name = "seller",
        phone = "sellerPhone",
    ),
    buyerInfo = ReturnOverview.BuyerInfo(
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
                    currency = "PLN",
                ),
            ),
            components = listOf(
                PriceComponentCode(
                    code = "item-price",
                    value = Price(
                        amount = 1000,
                        currency = "PLN",
                    ),
                ),
                PriceComponentCode(
                    code = "shipment-price",
                    value = Price(
                        amount = 200,
                        currency = "PLN",
                    ),
                ),
                PriceComponentCode(
                    code = "service-fee-price",
                    value = Price(
                        amount = 34,
                        currency = "PLN",
                    ),
                ),
            ),
        ),
    ),
    delivery = Return.Delivery(
        status = "DRAFT_ACCEPTED",
        parcel = Return.Parcel(
            label = "S",
            maxValue = "8 x 30 x 60 cm",
        ),
        location = Return.Location(
            name = "Paczkomat Inpost POZ021",
            address = "Trakt Św. Wojciecha 149\n80-017 Poznań",
            description = "Obok centrum handlowego",
        ),
        posting = ApiPosting(
            postingDeadline = "2022-08-16T10:15:30Z",
            labelUrl = "https://inpost-labels/something/123",
        ),
        tracking = Return.Tracking(
            id = "12345670123456789123456789",
            status = "READY_TO_SEND",
            url = "https://inpost-tracking/something/123",
        ),
        product = Return.Product(
            title = "productTitle",
            deliveryMethod = ApiDeliveryMethod.POINT_TO_POINT,
            logos = Logos(
                mainSvg = "https://static.cdn.example/static/delivery-provider/" +
                        "logos/inpost/INPOST_P2P_main.svg",
                mainPdf = "https://static.cdn.example/static/delivery-provider/" +
                        "logos/inpost/INPOST_P2P_main.pdf",
            ),
            externalApps = Return.ExternalApps(
                android = "android",
                ios = "ios",
            ),
        ),
    ),
    presentation = ApiReturnPresentation(
        statusKey = ReturnPresentationStatus.BUYER_AWAITING_RESPONSES,
    ),
)
