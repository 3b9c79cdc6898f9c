package pl.velvolin.fragments.advert

import android.view.View

/**
 * One tag of the ad's tag row: its view, with a label and an optional value.
 */
interface TagViewHolder {
    val root: View

    fun setLabel(label: String)

    fun setValue(value: String)
}
