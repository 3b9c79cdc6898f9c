/*
 * A Button that is also a Picasso Target, so a Picasso request loading into it changes its
 * background in stages: the placeholder while loading, then the decoded bitmap, or the error
 * drawable if loading fails.
 */
package pl.norravia.homefeed.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Button
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

// Picasso target that shows the loaded image as the button background
class CategoryButton : Button, Target {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        // Passing the view's resources lets the drawable scale the bitmap to the screen density.
        background = BitmapDrawable(context.resources, bitmap)
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        // A null error drawable clears the background.
        background = errorDrawable
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        background = placeHolderDrawable
    }
}
