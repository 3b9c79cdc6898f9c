/*
 * Holds nullable references to three text views and one image view for a single search parameter
 * item.
 */
package pl.velvolin.holders

import android.widget.ImageView
import android.widget.TextView

class  SearchParamViewHolder {
    var value: TextView? = null
    var next: ImageView? = null
    var label: TextView? = null
    var small: TextView? = null
}
