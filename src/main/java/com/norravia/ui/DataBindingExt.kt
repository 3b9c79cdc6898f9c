package com.norravia.ui

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding

/**
 * Inflates the activity's data binding, ties it to the activity's lifecycle, lets [block] set its
 * variables (as receiver and argument) and then shows its root as the content view.
 */
inline fun <T : ViewDataBinding> ComponentActivity.setContentViewDataBinding(
    inflate: (LayoutInflater) -> T,
    block: T.(T) -> Unit = {},
): T {
    val binding = inflate(layoutInflater)
    binding.lifecycleOwner = this
    binding.block(binding)
    setContentView(binding.root)
    return binding
}
