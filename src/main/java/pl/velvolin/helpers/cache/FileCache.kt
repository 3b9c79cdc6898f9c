package pl.velvolin.helpers.cache

import android.content.Context
import java.io.File

/**
 * Files that the app keeps by name in its cache folder.
 */
object FileCache {

    /** Removes the cached file [name]; false when there was none. */
    fun delete(context: Context, name: String): Boolean = File(context.cacheDir, name).delete()
}
