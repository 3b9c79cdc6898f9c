/*
 * Looks up the call, web, feedback-container and favorite views from the given root once, so
 * callers use typed references instead of repeated findViewById calls.
 */
package pl.velvolin.fragments.recycler.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import pl.norravia.cee.R

class BusinessContactViewHolder(root: View) {
    val callButton: TextView = root.findViewById(R.id.callButton)
    val webButton: TextView = root.findViewById(R.id.webButton)
    val giveFeedbackContainer: ViewGroup = root.findViewById(R.id.giveFeedbackContainer)
    val favoriteButton: Button = root.findViewById(R.id.favoriteButton)
}
