/*
 * Extension members on PromoCategory: one reads the first utm_source query value from its link,
 * the other tests whether an external link contains a string resource.
 */
package pl.velvolin.data.category.cmt

import android.content.Context
import android.net.Uri

import com.norravia.common.category.model.PromoCategory
import com.norravia.ui.R

private const val SOURCE_KEY = "utm_source"

val PromoCategory.campaignSource: String?
    get() = Uri.parse(linkUrl).getQueryParameters(SOURCE_KEY).firstOrNull()

fun PromoCategory.isCandidateProfileCategory(context: Context): Boolean =
    isExternal && linkUrl.contains(context.resources.getString(R.string.cp_category_link))
