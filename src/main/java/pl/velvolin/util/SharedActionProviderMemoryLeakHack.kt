/*
 * Uses reflection to fetch the appcompat ActivityChooserModel tied to the given context and the
 * share history file, then clears its choose-activity listener; patch wraps this so any reflection
 * failure is swallowed silently.
 */
package pl.velvolin.util

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Fixes memory leak caused by Androidx ShareActionProvider instances
 */
@Singleton
class SharedActionProviderMemoryLeakHack @Inject constructor() {

  private fun fixShareActionProvider(context: Context) {
    val activityChooserModelClass =
      Class.forName("androidx.appcompat.widget.ActivityChooserModel")
    val activityChooserModelMethod =
      activityChooserModelClass.getMethod("get", Context::class.java, String::class.java)
    val model =
      activityChooserModelMethod.invoke(null, context, "share_history.xml")
    for (method in activityChooserModelClass.methods) {
      if (method.name == "setOnChooseActivityListener") {
        // The listener is set with a null argument, and only the first method with this name is
        // called.
        method.invoke(model, null)
        break
      }
    }
  }

  fun patch(context: Context) {
    runCatching {
      fixShareActionProvider(context)
    }
  }
}
