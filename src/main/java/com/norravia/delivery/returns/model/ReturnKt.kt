/*
 * Builds one fixed sample Return, with status, ad, seller, buyer, order and full delivery details,
 * for places that need sample data. The order's components, 1000 + 200 + 34, sum to its total of
 * 1234. The delivery carries the parcel size, a pickup location, a posting deadline with a label
 * link, tracking data, and a product with logos and external app entries.
 */
package com.norravia.delivery.returns.model

/**
 * The posting deadline and delivery status are raw strings that nothing here parses or checks.
 * getValueByCode finds these literal component codes only if they equal a PriceCode's code.
 */
val previewReturn: Return = Return(
    id = "id",
    status = ReturnStatus.BUYER_RESPONSE_EXPIRED,
    adInfo = ReturnOverview.AdInfo(145, "Purse with strap", price = Price(55, "PLN"), "image.url", "adUrl"),
    sellerInfo = ReturnOverview.SellerInfo("sellerId", "seller", "sellerPhone"),
    buyerInfo = ReturnOverview.BuyerInfo("buyerId", "buyerName", "buyerPhone"),
    order = ReturnOverview.Order(
        "orderId", PriceComposite(
            PriceComponentCode("total", Price(1234, "PLN")),
            listOf(
                PriceComponentCode("item-price", Price(1000, "PLN")),
                PriceComponentCode("shipment-price", Price(200, "PLN")),
                PriceComponentCode("service-fee-price", Price(34, "PLN"))
            )
        )
    ),
    delivery = Return.Delivery(
        status = "DRAFT_ACCEPTED",
        parcel = Return.Parcel("S", "8 x 30 x 60 cm"),
        location = Return.Location("Paczkomat Inpost POZ021", "Trakt Św. Wojciecha 149\n80-017 Poznań", "Obok centrum handlowego"),
        posting = Return.Posting(postingDeadline = "2022-08-16T10:15:30Z", labelUrl = "https://inpost-labels/something/123"),
        tracking = Return.Tracking("12345670123456789123456789", "READY_TO_SEND", "https://inpost-tracking/something/123"),
        product = Return.Product(
            "productTitle",
            Logos(
                "https://static.cdn.example/static/delivery-provider/logos/inpost/INPOST_P2P_main.svg",
                "https://static.cdn.example/static/delivery-provider/logos/inpost/INPOST_P2P_main.pdf"
            ),
            Return.ExternalApps("android", "ios")

        )
    )
)
