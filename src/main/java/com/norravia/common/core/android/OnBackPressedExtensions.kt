package com.norravia.common.core.android

import androidx.activity.ComponentActivity
import androidx.activity.addCallback

/**
 * Back handling in the form of the old `onBackPressed()` override that did its work and then called
 * `super`: [onBackPressed] runs first, then the default back action (finishing the activity or
 * popping the back stack) follows, unless the block already finished the activity.
 */
fun ComponentActivity.addOnBackPressedCallbackLegacy(onBackPressed: () -> Unit) {
    onBackPressedDispatcher.addCallback(this) {
        onBackPressed()
        if (!isFinishing) {
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }
}
