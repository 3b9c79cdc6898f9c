package pl.velvolin.app.baxterads

import com.norravia.common.data.AdListItem
import kotlinx.parcelize.Parcelize

/**
 * An advertising row of an ad list: the page it shows on, the ad containers it tries in order and whether it is the
 * list's header (which keeps a minimum height when an ad shows).
 */
@Parcelize
class BaxterAdTile(
    val page: String,
    val containers: List<String>,
    val headerTile: Boolean = false,
) : AdListItem()
