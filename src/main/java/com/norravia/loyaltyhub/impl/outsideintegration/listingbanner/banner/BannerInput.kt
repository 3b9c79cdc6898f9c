/*
 * User actions that banner content passes back through onInput to Banner.input.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner

sealed interface BannerInput {
    data object Close : BannerInput
    data object CTA : BannerInput
    @JvmInline
    value class OpenUrl(val url: String) : BannerInput
}
