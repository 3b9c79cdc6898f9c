package com.norravia.listing.shops.utils

import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.ImageRequest
import com.norravia.listing.shops.databinding.ShopsAboutPhoneBinding

/** Loads the image at [url] into the view (`app:imageUrl`); a null or empty url leaves it as it is. */
@BindingAdapter("imageUrl")
fun bindImage(view: ImageView, url: String?) {
    if (url.isNullOrEmpty()) return
    Coil.imageLoader(view.context).enqueue(ImageRequest.Builder(view.context).data(url).target(view).build())
}

/** Puts [drawable] at the start of the text (`app:drawableStart`); 0 removes it. */
@BindingAdapter("drawableStart")
fun bindDrawableStart(view: TextView, @DrawableRes drawable: Int) {
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0)
}

/** Fills the grid with one phone row for each number (`app:data`). */
@BindingAdapter("data")
fun inflateData(grid: GridLayout, phones: List<String>?) {
    grid.removeAllViews()
    val inflater = LayoutInflater.from(grid.context)
    phones.orEmpty().forEach { number ->
        ShopsAboutPhoneBinding.inflate(inflater, grid, true).apply {
            phone = number
            executePendingBindings()
        }
    }
}
