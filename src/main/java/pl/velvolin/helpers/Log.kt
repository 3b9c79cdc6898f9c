package pl.velvolin.helpers

/**
 * The app's log: Android's log, taking a message that may be null.
 */
object Log {

    @JvmStatic
    fun i(tag: String, message: String?) {
        android.util.Log.i(tag, message.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String?, throwable: Throwable? = null) {
        android.util.Log.e(tag, message, throwable)
    }
}
