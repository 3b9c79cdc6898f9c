/*
 * Builds one fixed sample ReturnOverview with the same people and order as the sample Return,
 * without its delivery details.
 */
package com.norravia.delivery.returns.model

/**
 * The order's components, 1000 + 200 + 34, sum to its total of 1234. The ad id here is 14567, not
 * 145 as in the sample Return.
 */
val previewReturnOverview: ReturnOverview = ReturnOverview(
    id = "id",
    status = ReturnStatus.BUYER_RESPONSE_EXPIRED,
    adInfo = ReturnOverview.AdInfo(14567, "Purse with strap", Price(55, "PLN"), "image.url", "adUrl"),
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
    )
)
