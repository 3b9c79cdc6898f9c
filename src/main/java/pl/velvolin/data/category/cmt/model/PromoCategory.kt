/*
 * Serializable promotional category entry that derives its campaign source from its link and
 * matches itself against two string resources.
 */
package pl.velvolin.data.category.cmt.model

import android.content.Context
import android.net.Uri
import kotlinx.serialization.Serializable
import pl.tablica.R
import pl.velvolin.util.friendlylinks.FriendlyLinksResult

@Serializable
data class PromoCategory(
    val iconUrl: String,
    val name: String,
    val isExternal: Boolean,
    val linkUrl: String,
    val friendlyLinksResult: FriendlyLinksResult? = null
) {
    companion object {
        private const val SOURCE_KEY = "utm_source"
    }

    val campaignSource: String
        get() = Uri.parse(linkUrl).getQueryParameters(SOURCE_KEY).first()

    fun isCandidateProfileCategory(context: Context): Boolean {
        // True only when the entry is external, its name equals one resource string and its link
        // contains another.
        return isExternal && name == context.resources.getString(R.string.cp_category_title) && linkUrl.contains(context.resources.getString(R.string.cp_category_link))
    }
}
