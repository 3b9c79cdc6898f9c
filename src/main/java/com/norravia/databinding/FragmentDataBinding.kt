package com.norravia.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Inflates a data binding for this fragment, ties it to the view's lifecycle (or to the fragment
 * itself when no view is being created, e.g. for dialogs), runs [initBinding] and returns its root.
 */
fun <T : ViewDataBinding> Fragment.onCreateViewDataBinding(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T,
    container: ViewGroup? = null,
    attachToParent: Boolean = false,
    initBinding: T.(T) -> Unit = {},
): View {
    val inflater = LayoutInflater.from(container?.context ?: requireContext())
    val binding = bindingInflater(inflater, container, attachToParent)
    binding.lifecycleOwner = runCatching { viewLifecycleOwner }.getOrDefault(this)
    binding.initBinding(binding)
    return binding.root
}
