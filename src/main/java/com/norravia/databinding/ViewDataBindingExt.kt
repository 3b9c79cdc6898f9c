package com.norravia.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Inflates a fragment's data binding into [container] (not attached), ties it to the fragment's
 * view lifecycle and lets [block] set its variables (as receiver and argument). Call it from
 * onCreateView and return the binding's root.
 */
inline fun <T : ViewDataBinding> Fragment.buildViewDataBinding(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> T,
    container: ViewGroup? = null,
    block: T.(T) -> Unit = {},
): T {
    val binding = inflate(layoutInflater, container, false)
    binding.lifecycleOwner = viewLifecycleOwner
    binding.block(binding)
    return binding
}
