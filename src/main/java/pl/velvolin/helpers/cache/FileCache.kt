package pl.velvolin.helpers.cache

import android.content.Context
import java.io.File
import com.syletia.olx.posting.models.ParameterField
import pl.velvolin.data.NewAdvertPhoto

/**
 * Files that the app keeps by name in its cache folder (among them the posting form's photos, kept under a key to
 * restore an unfinished ad, and its fields, the ad's draft).
 */
object FileCache {

    /** Removes the cached file [name]; false when there was none. */
    fun delete(context: Context, name: String): Boolean = File(context.cacheDir, name).delete()

    /** Removes the cached file [name], as [delete] does. */
    fun removeCache(context: Context, name: String) {
        delete(context, name)
    }

    /** Keeps the posting form's fields under [key], in their order, to restore the unfinished ad. */
    fun writePostingAd(context: Context, key: String, fields: Map<String, ParameterField>) {
        write(context, key, LinkedHashMap(fields))
    }

    /** The fields that [writePostingAd] kept under [key]; null as [readPostingAdPhotos] gives it. */
    @Suppress("UNCHECKED_CAST")
    fun readPostingAd(context: Context, key: String, maxAgeSeconds: Long): Map<String, ParameterField>? =
        read(context, key, maxAgeSeconds) as? Map<String, ParameterField>

    fun writePostingAdPhotos(context: Context, key: String, photos: List<NewAdvertPhoto>) {
        write(context, key, ArrayList(photos))
    }

    /** Null when nothing is stored, it can't be read, or it is older than maxAgeSeconds. */
    @Suppress("UNCHECKED_CAST")
    fun readPostingAdPhotos(context: Context, key: String, maxAgeSeconds: Long): List<NewAdvertPhoto>? =
        read(context, key, maxAgeSeconds) as? List<NewAdvertPhoto>

    private fun write(context: Context, key: String, value: java.io.Serializable) =
        FileCacheUtil.writeToCache(context, key, value)

    private fun read(context: Context, key: String, maxAgeSeconds: Long): Any? =
        FileCacheUtil.readFromCache(context, key, maxAgeSeconds)
}
