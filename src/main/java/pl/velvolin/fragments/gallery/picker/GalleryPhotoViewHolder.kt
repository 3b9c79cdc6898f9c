package pl.velvolin.fragments.gallery.picker

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import pl.tablica.R

/**
 * A gallery tile's views: the photo and the badge with its place in the selection.
 */
class GalleryPhotoViewHolder(view: View) {
    val image: ImageView = view.findViewById(R.id.image)
    val icon: TextView = view.findViewById(R.id.icon)
}
