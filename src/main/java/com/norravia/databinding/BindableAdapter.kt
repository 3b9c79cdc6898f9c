package com.norravia.databinding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

/** An adapter that a layout hands its data to (`app:data` on its RecyclerView). */
interface BindableAdapter<T> {
    fun setData(data: T?)
}

/** Hands [data] to the list's adapter, when the adapter takes it. */
@Suppress("UNCHECKED_CAST")
@BindingAdapter("data")
fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, data: T?) {
    (recyclerView.adapter as? BindableAdapter<T>)?.setData(data)
}
