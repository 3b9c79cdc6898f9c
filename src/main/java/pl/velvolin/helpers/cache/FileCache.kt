package pl.velvolin.helpers.cache

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import pl.velvolin.data.NewAdvertPhoto

/**
 * Files that the app keeps by name in its cache folder (among them the posting form's photos, kept under a key to
 * restore an unfinished ad).
 */
object FileCache {

    /** Removes the cached file [name]; false when there was none. */
    fun delete(context: Context, name: String): Boolean = File(context.cacheDir, name).delete()

    fun writePostingAdPhotos(context: Context, key: String, photos: List<NewAdvertPhoto>) {
        ObjectOutputStream(File(context.cacheDir, key).outputStream()).use { it.writeObject(ArrayList(photos)) }
    }

    /** Null when nothing is stored, it can't be read, or it is older than maxAgeSeconds. */
    @Suppress("UNCHECKED_CAST")
    fun readPostingAdPhotos(context: Context, key: String, maxAgeSeconds: Long): List<NewAdvertPhoto>? {
        val file = File(context.cacheDir, key)
        if (!file.exists() || System.currentTimeMillis() - file.lastModified() > maxAgeSeconds * 1000) return null
        return runCatching { ObjectInputStream(file.inputStream()).use { it.readObject() as List<NewAdvertPhoto> } }.getOrNull()
    }
}
