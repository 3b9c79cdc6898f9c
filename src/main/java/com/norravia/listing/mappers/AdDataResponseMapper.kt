/*
 * Turns one ad of an API list response into the app's Ad, filling defaults where the response
 * leaves parts out. mapToModel calls the private overloads for params, place names and the user,
 * and toDate for each time string. A missing contact, map or user becomes a default-built object,
 * while a missing promotion, category, photo list, partner or delivery stays null.
 */
package com.norravia.listing.mappers

import com.norravia.common.data.account.SocialAccountType
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdContact
import com.norravia.common.data.openapi.AdLocation
import com.norravia.common.data.openapi.AdPhoto
import com.norravia.common.data.openapi.AdPromotion
import com.norravia.common.data.openapi.AdStatus
import com.norravia.common.data.openapi.Delivery
import com.norravia.common.data.openapi.DeliveryMode
import com.norravia.common.data.openapi.IdNamePair
import com.norravia.common.data.openapi.MapLocation
import com.norravia.common.data.openapi.Partner
import com.norravia.common.data.openapi.Rock
import com.norravia.common.data.openapi.User
import com.norravia.common.data.openapi.parameters.AdParam
import com.norravia.common.data.openapi.parameters.enums.ScopeType
import com.norravia.common.data.openapi.serializers.toHashMap
import com.norravia.listing.responses.AdDataResponse
import com.norravia.listing.responses.AdParamResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Maps an ad of the REST API's ad lists to the app's [Ad]. Times come as ISO 8601 strings (e.g.
 * "2024-05-01T10:15:00+02:00"); one that does not parse is left unset.
 */
fun AdDataResponse.mapToModel(): Ad = Ad(
    id = id,
    url = url,
    title = title,
    lastRefreshTime = lastRefreshTime.toDate(),
    createdTime = createdTime.toDate(),
    omnibusPushupTime = omnibusPushupTime.toDate(),
    validToTime = validToTime.toDate(),
    description = description,
    adPromotion = adPromotion?.let {
        // The options list is copied into a new ArrayList; a null list stays null.
        AdPromotion(options = it.options?.let(::ArrayList), isBusinessAdPage = it.isBusinessAdPage)
    },
    category = category?.let { Ad.Category(id = it.id, type = it.type) },
    params = params.map { it.mapToModel() },
    keyParams = keyParams,
    isBusiness = isBusiness,
    user = user?.mapToModel() ?: User(""),
    status = AdStatus.withValue(status),
    contact = contact?.let { AdContact(isPhone = it.isPhone, isChat = it.isChat, isCourier = it.isCourier) }
        ?: AdContact(),
    map = map?.let {
        // Absent coordinates and radius become 0, and an absent zoom takes the response's default
        // zoom.
        MapLocation(
            zoom = it.zoom ?: AdDataResponse.MapLocation.DEFAULT_ZOOM,
            lat = it.lat ?: 0f,
            lon = it.lon ?: 0f,
            radius = it.radius ?: 0f,
            isShowDetailed = it.isShowDetailed,
        )
    } ?: MapLocation(),
    location = AdLocation(
        city = location.city?.mapToModel(),
        district = location.district?.mapToModel(),
        region = location.region?.mapToModel(),
    ),
    photos = photos?.map { AdPhoto(width = it.width ?: 0, height = it.height ?: 0, link = it.link) },
    partner = partner?.let { Partner(code = it.code) },
    externalUrl = externalUrl,
    _offerType = ScopeType.withValue(offerType) ?: ScopeType.OFFER,
    delivery = delivery?.let { response ->
        Delivery(
            rock = response.rock?.let {
                // A mode that DeliveryMode.withValue cannot match falls back to
                // NOT_APPLICABLE_OR_UNDEFINED_VALUE; a null rock leaves the Delivery without one.
                Rock(
                    offerId = it.offerId,
                    active = it.active,
                    mode = DeliveryMode.withValue(it.mode) ?: DeliveryMode.NOT_APPLICABLE_OR_UNDEFINED_VALUE,
                )
            }
        )
    },
    campaignSource = _campaignSource,
    subDomain = shop?.subDomain,
)

/**
 * Values are turned into a HashMap with toHashMap; key, name and type pass through unchanged.
 */
private fun AdParamResponse.mapToModel() = AdParam(
    key = key,
    name = name,
    type = type,
    value = value.toHashMap(),
)

private fun AdDataResponse.IdNamePair.mapToModel() = IdNamePair(id = id, name = name)

/**
 * lastSeen goes through the same toDate as the ad's times, so a malformed value becomes null
 * instead of failing the whole ad.
 */
private fun AdDataResponse.User.mapToModel() = User(
    id = id,
    uuid = uuid,
    isOtherAdsEnabled = isOtherAdsEnabled,
    name = name,
    logo = logo,
    logoAdPage = logoAdPage,
    socialNetworkAccountType = SocialAccountType withValue socialNetworkAccountType,
    photo = photo,
    bannerMobile = bannerMobile,
    companyName = companyName,
    companyAbout = companyAbout,
    businessPage = businessPage,
    lastSeen = lastSeen.toDate(),
    sellerType = sellerType,
)

/**
 * XXX takes an offset written as +02:00 or as Z, and seconds are required; a time with fractional
 * seconds such as 10:15:00.5+02:00 does not match and becomes null.
 */
private const val ISO_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ssXXX"

/**
 * A null string gives null without parsing. A new SimpleDateFormat is made per call because one
 * instance keeps parse state and cannot be shared across threads.
 */
private fun String?.toDate(): Date? = this?.let {
    try {
        // Locale.ROOT keeps parsing the same whatever the device locale.
        SimpleDateFormat(ISO_DATE_TIME, Locale.ROOT).parse(it)
    } catch (e: ParseException) {
        // Only a ParseException turns into null; other exceptions are not caught here.
        null
    }
}
