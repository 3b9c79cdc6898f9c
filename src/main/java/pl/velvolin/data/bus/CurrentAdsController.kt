/*
 * Holds one mutable, nullable list of ad list items, which callers assign and read directly.
 */
package pl.velvolin.data.bus

import com.norravia.common.data.AdListItem

class CurrentAdsController {

    var ads: List<AdListItem>? = null
}
