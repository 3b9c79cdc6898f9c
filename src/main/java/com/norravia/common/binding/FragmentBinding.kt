package com.norravia.common.binding

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Inflates a data binding with the fragment's inflater, ties it to the view's lifecycle (or to the fragment itself
 * while no view is being created), runs [initBinding] and returns its root.
 */
fun <T : ViewDataBinding> Fragment.inflateBinding(
    bindingInflater: (LayoutInflater) -> T,
    initBinding: T.() -> Unit = {},
): View {
    val binding = bindingInflater(layoutInflater)
    binding.lifecycleOwner = runCatching { viewLifecycleOwner }.getOrDefault(this)
    binding.initBinding()
    return binding.root
}
