/*
 * Models an ad as decoded from JSON with kotlinx.serialization and passed between Android
 * components as a Parcelable. It also holds a nested category type and extension checks on which
 * kind of list the ad came from. Properties declared in the class body rather than the constructor
 * are left out of both JSON and parcels, so they start empty after each decode or unparcel.
 */
package com.norravia.common.data.openapi

import android.os.Parcelable
import com.norravia.common.data.AdListItem
import com.norravia.common.data.openapi.parameters.AdParam
import com.norravia.common.data.openapi.parameters.enums.ScopeType
import com.norravia.common.data.openapi.serializers.AdParamSerializer
import com.norravia.common.data.openapi.serializers.DateSerializer
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Every constructor parameter has a default, so JSON lacking any key still decodes, and Ad("0")
 * yields an ad with only its id set. Dates go through DateSerializer, and params are decoded one
 * element at a time by AdParamSerializer. Several fields are var, and the generated equals and
 * hashCode include them, so both change when those fields are set after decoding.
 */
@Serializable
@Parcelize
data class Ad(
    val id: String = "",
    val url: String = "",
    val title: String = "",
    @Serializable(with = DateSerializer::class)
    val lastRefreshTime: Date? = null,
    @Serializable(with = DateSerializer::class)
    val createdTime: Date? = null,
    @Serializable(with = DateSerializer::class)
    val omnibusPushupTime: Date? = null,
    @Serializable(with = DateSerializer::class)
    val validToTime: Date? = null,
    val description: String? = null,
    val adPromotion: AdPromotion? = null,
    val category: Category? = null,
    val params: List<@Serializable(with = AdParamSerializer::class) AdParam> = emptyList(),
    val keyParams: List<String> = emptyList(),
    val isBusiness: Boolean = false,
    val user: User = User(""),
    val status: AdStatus? = null,
    val contact: AdContact = AdContact(),
    val map: MapLocation = MapLocation(),
    val location: AdLocation = AdLocation(),
    val photos: List<AdPhoto>? = null,
    val partner: Partner? = null,
    val externalUrl: String? = null,
    val _offerType: ScopeType? = ScopeType.OFFER,
    val delivery: Delivery? = null,
    var campaignSource: String? = null,
    var searchId: String? = null,
    var isNewOnList: Boolean = false,
    var isPromoted: Boolean = false,
    var weight: Int = 0,
    var allowedQuantity: List<Int> = emptyList(),
    val galleryPosition: Int = 0,
    val subDomain: String? = null,
    var adListSource: SourceType? = null,
    var searchSuggestionType: SearchSuggestionType? = null,
    val deeplinkParams: Map<String, String>? = null,
    /** Set by the home feed: the ad is on its recommended list as a promoted ad. */
    val isAdPromotedOnRecommendedList: Boolean = false,
) : AdListItem(), Parcelable {

    // Outside the primary constructor, so copy() starts it empty and equals ignores it; the map is
    // shared only by the same instance.
    @Transient
    val labels: HashMap<String, String> = HashMap()

    /** The salary label worked out from the params, kept once found (see getSalary). */
    @Transient
    var salaryLabel: String? = null

    @Serializable
    @Parcelize
    data class Category(
        val id: String? = null,
        val type: String? = null
    ) : Parcelable {
        /**
         * Types are matched against the raw string exactly, including case. Medical is private, so
         * it is reachable only through isMedicalCategory.
         */
        companion object {
            const val JOB_TYPE = "job"
            const val SERVICES_TYPE = "services"
            const val GOODS_TYPE = "goods"
            const val AUTOMOTIVE_TYPE = "automotive"
            const val ELECTRONICS_TYPE = "electronics"
            const val HOUSE_GARDEN_TYPE = "house_and_garden"
            const val REAL_ESTATE_TYPE = "real_estate"
            private const val MEDICAL_TYPE = "medical"
        }

        /**
         * A null type matches none of these checks, and being internal, they are visible only
         * inside this module.
         */
        internal fun isJobCategory(): Boolean = type == JOB_TYPE
        internal fun isServicesCategory(): Boolean = type == SERVICES_TYPE
        internal fun isMedicalCategory(): Boolean = type == MEDICAL_TYPE

    }
}

/**
 * Each check reads adListSource alone, so an ad whose source is null passes none of them.
 */
fun Ad.isOrganic() =
    adListSource == SourceType.ORGANIC

/**
 * This reads adListSource, not the isPromoted var field or isAdPromotedOnRecommendedList, which
 * are set separately and can disagree with it.
 */
fun Ad.isPromoted() =
    adListSource == SourceType.PROMOTED

fun Ad.isRecommended() =
    adListSource == SourceType.RECOMMENDED
