/*
 * Builds fixed checkout data: item, delivery, service and safe-deal costs, ad purchase details and
 * landing-page URLs, all in one currency. FakeAdPageViewModel reads fakeAdCosts,
 * fakeAdPurchaseDetailsData and the four URLs. All values are top-level vals, created once when
 * the FakeAdPageViewModelKt class is first loaded.
 */
@file:JvmName("FakeAdPageViewModelKt")

package com.norravia.delivery.checkout.adpage

import com.norravia.delivery.checkout.adpage.ad.data.AdPaymentMethod
import com.norravia.delivery.checkout.adpage.ad.data.AdPurchaseDetailsData
import com.norravia.delivery.checkout.adpage.ad.data.AdShipmentMethod
import com.norravia.delivery.checkout.adpage.ad.data.CheckoutSettings
import com.norravia.delivery.checkout.adpage.ad.data.Cost
import com.norravia.delivery.checkout.adpage.ad.data.DeliveryCost
import com.norravia.delivery.checkout.adpage.ad.data.Disclaimer
import com.norravia.delivery.checkout.adpage.ad.data.Discount
import com.norravia.delivery.checkout.adpage.ad.data.ItemCost
import com.norravia.delivery.checkout.adpage.ad.data.LandingPages
import com.norravia.delivery.checkout.adpage.ad.data.Price
import com.norravia.delivery.checkout.adpage.ad.data.SafeDealCost
import com.norravia.delivery.checkout.adpage.ad.data.Seller
import com.norravia.delivery.checkout.adpage.ad.data.ServiceCost
import java.net.URL

/**
 * Every Price below uses this code.
 */
private const val pln = "PLN"

val fakeItemCost = ItemCost(
    itemValue = Price(value = 2599f, currencyCode = pln),
)
/**
 * grossTotal 499 sits below itemsTotal 799 with a Campaign discount; the OmnibusFull disclaimer
 * holds frequency 30 and price 299.
 */
val fakeDeliveryCostOmnibusFull = DeliveryCost(
    grossTotal = Price(value = 499f, currencyCode = pln),
    itemsTotal = Price(value = 799f, currencyCode = pln),
    selectedCarrierProductCode = "INPOST",
    discount = Discount.Campaign,
    disclaimer = Disclaimer.OmnibusFull(
        frequency = 30,
        price = Price(value = 299f, currencyCode = pln),
    ),
)
/**
 * Matches the full variant except for an OmnibusBasic disclaimer, which makes isOmnibusBasicOrOff
 * return true for a Success holding it.
 */
val fakeDeliveryCostOmnibusBasic = DeliveryCost(
    grossTotal = Price(value = 499f, currencyCode = pln),
    itemsTotal = Price(value = 799f, currencyCode = pln),
    selectedCarrierProductCode = "INPOST",
    discount = Discount.Campaign,
    disclaimer = Disclaimer.OmnibusBasic(
        frequency = 30,
        price = Price(value = 299f, currencyCode = pln),
    ),
)
/**
 * Matches the full variant except for an OmnibusOff disclaimer, which isOmnibusBasicOrOff also
 * reports as true.
 */
val fakeDeliveryCostOmnibusOff = DeliveryCost(
    grossTotal = Price(value = 499f, currencyCode = pln),
    itemsTotal = Price(value = 799f, currencyCode = pln),
    selectedCarrierProductCode = "INPOST",
    discount = Discount.Campaign,
    disclaimer = Disclaimer.OmnibusOff(
        frequency = 30,
        price = Price(value = 299f, currencyCode = pln),
    ),
)
/**
 * Same totals and carrier, with discount and disclaimer both null; isOmnibusBasicOrOff returns
 * false for it.
 */
val fakeDeliveryCostNoDiscount = DeliveryCost(
    grossTotal = Price(value = 499f, currencyCode = pln),
    itemsTotal = Price(value = 799f, currencyCode = pln),
    selectedCarrierProductCode = "INPOST",
    discount = null,
    disclaimer = null,
)
val fakeServiceCost = ServiceCost(
    cost = Price(value = 250f, currencyCode = pln),
)
/**
 * A zero amount, kept as its own entry in both cost lists.
 */
val fakeSafeDealCost = SafeDealCost(
    cost = Price(value = 0f, currencyCode = pln),
)
/**
 * Holds the same four entries in the same order as fakeAdCosts, including the OmnibusFull delivery
 * cost.
 */
val fakeAdCostResponses: List<Cost> = listOf(
    fakeItemCost,
    fakeDeliveryCostOmnibusFull,
    fakeServiceCost,
    fakeSafeDealCost,
)
/**
 * The list the fake view model starts from; since its only DeliveryCost is OmnibusFull,
 * isOmnibusBasicOrOff on that initial state is false.
 */
val fakeAdCosts: List<Cost> = listOf(
    fakeItemCost,
    fakeDeliveryCostOmnibusFull,
    fakeServiceCost,
    fakeSafeDealCost,
)
/**
 * Three shipment methods, each paired with one payment code that also appears in paymentMethods.
 */
val fakeAdPurchaseDetailsData = AdPurchaseDetailsData(
    fullPrice = true,
    negotiable = true,
    seller = Seller(businessId = 1, countryCode = "Poland"),
    shipmentMethods = listOf(
        AdShipmentMethod(
            shippingCode = "RUCH",
            paymentMethodsId = listOf("MARKETPAY"),
        ),
        AdShipmentMethod(
            shippingCode = "INPOST",
            paymentMethodsId = listOf("CASH_ON_DELIVERY"),
        ),
        AdShipmentMethod(
            shippingCode = "POCZTA",
            paymentMethodsId = listOf("CASH_ON_PICKUP"),
        ),
    ),
    paymentMethods = listOf(
        AdPaymentMethod(
            paymentCode = "MARKETPAY",
        ),
        AdPaymentMethod(
            paymentCode = "CASH_ON_DELIVERY",
        ),
        AdPaymentMethod(
            paymentCode = "CASH_ON_PICKUP",
        ),
    ),
)
/**
 * The URL constructor parses these strings when the class loads and would throw
 * MalformedURLException there on a bad string.
 */
val fakeHelpUrl = URL("https://checkout/help")
val fakeOmnibusUrl = URL("https://checkout/omnibus")
val fakeSafeDealUrl = URL("https://checkout/safeDeal")
val fakeCampaignUrl = URL("https://checkout/campaign")
/**
 * Reuses the same four URL objects that the view model exposes.
 */
val fakeCheckoutSettings = CheckoutSettings(
    landingPages = LandingPages(
        help = fakeHelpUrl,
        omnibus = fakeOmnibusUrl,
        safeDeal = fakeSafeDealUrl,
        campaign = fakeCampaignUrl,
    ),
)
