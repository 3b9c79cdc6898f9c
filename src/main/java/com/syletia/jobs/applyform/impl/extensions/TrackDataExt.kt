/*
 * Extensions that fill analytics TrackerData for the job apply flow. One adds attachment details
 * when an apply form is sent. The others turn an Ad into a map of ad parameters keyed by the
 * constants here, and jobAdParams merges that map into the tracker data before adding category and
 * location.
 */
package com.syletia.jobs.applyform.impl.extensions

import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getCategoryId
import com.norravia.common.data.openapi.extension.isActive
import com.norravia.common.data.openapi.extension.isBusinessAdPage
import com.norravia.common.extensions.toInt
import com.norravia.common.tracker.adLocation
import com.norravia.common.tracker.putIfNotNull
import com.norravia.common.tracker.TrackerData

const val PARAM_AD_ID = "ad_id"
const val PARAM_SELLER_ID = "seller_id"
const val PARAM_AD_REASON = "ad_reason"
const val PARAM_AD_POSTER_TYPE = "poster_type"
const val PARAM_AD_PAGE_TYPE = "adpage_type"
const val PARAM_AD_IS_INACTIVE = "is_inactive"
const val PARAM_SEARCH_ID = "search_id"
const val PARAM_AD_TITLE = "page_title_name"

const val PARAM_CV_ATTACHED_PARAMETER = "cv_attached"
const val PARAM_CP_ATTACHED_PARAMETER = "profile_attached"
const val PARAM_NUM_ATTACHMENTS_PARAMETER = "num_attachments"

const val VALUE_PRIVATE = "private"
const val VALUE_BUSINESS = "business"
const val VALUE_STANDARD = "standard"

/**
 * The two booleans are passed through toInt before being stored, and the attachment count is
 * stored as given.
 */
fun TrackerData.applyFormSentParams(
    isCvAttached: Boolean,
    isCpAttached: Boolean,
    attachmentsNumber: Int,
) {
    data.putIfNotNull(PARAM_CV_ATTACHED_PARAMETER, isCvAttached.toInt())
    data.putIfNotNull(PARAM_CP_ATTACHED_PARAMETER, isCpAttached.toInt())
    data.putIfNotNull(PARAM_NUM_ATTACHMENTS_PARAMETER, attachmentsNumber)
}

/**
 * The map is typed Any?, so values such as campaignSource or searchId may be stored as null. The
 * two type parameters each turn a boolean into one of two fixed strings; for example, a
 * non-business ad on a standard page gives private and standard.
 */
fun createJobAdParams(ad: Ad) = mutableMapOf<String, Any?>().apply {
    put(PARAM_AD_ID, ad.id)
    put(PARAM_SELLER_ID, ad.user.id)
    put(PARAM_AD_REASON, ad.campaignSource)
    put(PARAM_AD_POSTER_TYPE, if (ad.isBusiness) VALUE_BUSINESS else VALUE_PRIVATE)
    put(PARAM_AD_PAGE_TYPE, if (ad.isBusinessAdPage) VALUE_BUSINESS else VALUE_STANDARD)
    // Stored as the negation of isActive, so an active ad yields false.
    put(PARAM_AD_IS_INACTIVE, !ad.isActive)
    put(PARAM_SEARCH_ID, ad.searchId)
    put(PARAM_AD_TITLE, ad.title)
}

fun TrackerData.jobAdParams(ad: Ad) {
    data.putAll(createJobAdParams(ad))
    categoryId(ad.getCategoryId())
    adLocation(ad.location)
}
