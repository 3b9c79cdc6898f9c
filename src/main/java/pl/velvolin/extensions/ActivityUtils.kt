package pl.velvolin.extensions

import android.app.Activity
import android.content.Intent
import android.view.WindowManager
import androidx.core.os.bundleOf
import kotlin.reflect.KClass

object ActivityUtils {

    /**
     * Starts [activityClass] for [requestCode] with [extras] as the intent's extras; with [finishCurrent] the calling
     * activity closes once the other has been started.
     */
    @JvmStatic
    fun launchActivityForResult(
        activity: Activity,
        activityClass: KClass<out Activity>,
        requestCode: Int,
        finishCurrent: Boolean,
        extras: Map<String, Any?>
    ) {
        val intent = Intent(activity, activityClass.java).putExtras(bundleOf(*extras.toList().toTypedArray()))
        activity.startActivityForResult(intent, requestCode)
        if (finishCurrent) activity.finish()
    }

    /** With [blocked] the activity's window takes no touches (while a request runs); without, it takes them again. */
    @JvmStatic
    fun toggleTouchMode(activity: Activity, blocked: Boolean) {
        if (blocked) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
