/*
 * Uses reflection to fetch the AppCompat ActivityChooserModel for the given context and the
 * "share_history.xml" history name, then passes null to that model's setOnChooseActivityListener.
 * patch wraps this in runCatching, so a missing class or method, or any other thrown error, never
 * reaches the caller.
 */
package com.norravia.common.util

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class SharedActionProviderMemoryLeakHack {

    private fun fixShareActionProvider(context: Context) {
        val clazz = Class.forName("androidx.appcompat.widget.ActivityChooserModel")
        val getMethod = clazz.getMethod("get", Context::class.java, String::class.java)

        val activityChooserModel = getMethod.invoke(null, context, "share_history.xml")
        val methods = clazz.methods
        for (method in methods) {
            if (method.name == "setOnChooseActivityListener") {
                // Only the first method with this name is called. The null is cast to Any? so that
                // invoke gets one null argument rather than a null varargs array.
                method.invoke(activityChooserModel, null as Any?)
                break
            }
        }
    }

    /**
     * Clears the chooser listener held by the shared ActivityChooserModel; failures are ignored.
     */
    fun patch(context: Context) {
        runCatching {
            fixShareActionProvider(context)
        }
    }
}
