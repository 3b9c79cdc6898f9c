package com.norravia.homefeed.category

import android.net.Uri
import com.norravia.common.category.model.PromoCategory

private const val SOURCE_KEY = "utm_source"

/** The path of the jobs candidate profile's pages: this build's name for it, which no file gives. */
private const val CANDIDATE_PROFILE_PATH = "/candidate-profile"

/**
 * The campaign source that the promoted category's link names (its first "utm_source"), or null
 * when the link names none.
 */
val PromoCategory.campaignSource: String?
    get() = Uri.parse(linkUrl).getQueryParameters(SOURCE_KEY).firstOrNull()

/**
 * Whether the promoted category leads to the jobs candidate profile: an external link to its
 * pages, which the app opens as its own dashboard.
 */
fun PromoCategory.isCandidateProfileCategory(): Boolean =
    isExternal && linkUrl.contains(CANDIDATE_PROFILE_PATH)
