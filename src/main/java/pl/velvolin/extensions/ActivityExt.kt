package pl.velvolin.extensions

import android.app.Activity
import android.content.Intent
import kotlin.reflect.KClass

/**
 * Starts the given activity of this app, with no extras.
 */
fun Activity.launchActivity(activityClass: KClass<out Activity>) {
    startActivity(Intent(this, activityClass.java))
}
