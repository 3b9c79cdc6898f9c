/*
 * Maps an ad to its first category, or to null when its category list is null.
 */
package com.syletia.chat.conversation.newconversation

import androidx.arch.core.util.Function
import com.syletia.chat.network.models.ad.Ad

private class FirstCategoryMapper : Function<Ad, String?> {
    override fun apply(input: Ad): String? {
        return input.categories?.first()
    }
}
