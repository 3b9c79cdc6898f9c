/*
 * Builds a list of host names for one country code. Entries containing the code are made by
 * inserting it into fixed patterns, and the other entries are fixed.
 */
package com.norravia.config

/**
 * The code is inserted as given, with no case change or check, so "ro" yields "market-ro.example"
 * and "ro.market-global.example". Each call creates a new list in the order written here. Repeated
 * entries are not removed.
 */
fun authenticatedHosts(countryCode: String) = listOf(
    "market-$countryCode.example",
    "www.market-$countryCode.example",
    "ssl.market-$countryCode.example",
    "www.$countryCode.stg.eu.market-infra.example",
    "ssl.$countryCode.stg.eu.market-infra.example",
    "mymarket-$countryCode.example",
    "api.chat.market-$countryCode.example",
    "$countryCode.market-global.example",
    "www.$countryCode.market-global.example",
    "ssl.$countryCode.market-global.example",
    "api.chat.$countryCode.market-global.example",
    "delivery-api.prd.01.eu-west-1.eu.market-infra.example",
    "$countryCode-rock.prd.01.eu-west-1.eu.market-infra.example",
    "marketplace.market-$countryCode.example",
    "content.css.market-services.example",
    "$countryCode.ps.stg.eu.market-infra.example",
    "$countryCode.ps.prd.eu.market-infra.example",
    "trader.market-group.example",
    "euonb-content-api.stg.01.eu-west-1.eu.market-infra.example",
    "euonb-content-api.prd.01.eu-west-1.eu.market-infra.example",
    "notification-hub.market-group.example",
    "api.handyman-service.example",
    "cdn.ro-rock.eu-sharedservices.market-cdn.example",
    "ua.production.delivery.market-tools.example",
    "ads-reporting.css.market-services.example",
    "ads-reporting.stg-css.market-services.example",
    "m.$countryCode.stg.eu.market-infra.example",
    "m.$countryCode.prd.eu.market-infra.example",
    "rating-cdn.stg-css.market-services.example",
    "rating-cdn.css.market-services.example",
    "ireland.apigateway.market-group.example",
    "frankfurt.apigateway.market-group.example"
)
