/*
 * Resolves the business header views once from the given root with findViewById: name, last-seen
 * and address texts, the address layout, badge and rating containers, and an expandable text view.
 */
package pl.velvolin.fragments.recycler.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norravia.ui.view.OlxExpandableTextView
import pl.norravia.cee.R

class BusinessHeaderViewHolder(root: View) {
    val name: TextView = root.findViewById(R.id.company_name)
    val lastSeen: TextView = root.findViewById(R.id.last_seen)
    val addressLayout: View = root.findViewById(R.id.addressLayout)
    val businessAddress: TextView = root.findViewById(R.id.businessAddress)
    val badgeContainer: ViewGroup = root.findViewById(R.id.badgeContainer)
    val tvExpandable: OlxExpandableTextView = root.findViewById(R.id.tvExpandable)
    val ratingContainer: ViewGroup = root.findViewById(R.id.ratingContainer)
}
