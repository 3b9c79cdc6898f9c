/*
 * Loads a user photo URL into an ImageView with Picasso, passing an ImageViewCallback whose lambda
 * calls setPadding(0, 0, 0, 0).
 */
package pl.velvolin.fragments.recycler.viewholders

import android.widget.ImageView
import com.squareup.picasso.Picasso
import shared.common.core.images.ImageViewCallback

abstract class UserProfileViewHolder {

    fun setUserPhotoView(userPhotoUrl: String, userPhotoView: ImageView) {

        Picasso.get()
                .load(userPhotoUrl)
                .n()
                .m(ImageViewCallback(userPhotoView) { setPadding(0, 0, 0, 0) })
    }
}
