package pl.velvolin.helpers.cache

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/** One serialized object a file in the app's cache folder, by name (the posting form's location history). */
object FileCacheUtil {

    /** What [writeToCache] kept under [name]; null when there is none, it can't be read, or it is older than [maxAgeSeconds] (0: any age). */
    fun readFromCache(context: Context, name: String, maxAgeSeconds: Long): Any? {
        val file = File(context.cacheDir, name)
        if (!file.exists()) return null
        if (maxAgeSeconds > 0 && System.currentTimeMillis() - file.lastModified() > maxAgeSeconds * 1000) return null
        return runCatching { file.inputStream().use { ObjectInputStream(it).readObject() } }.getOrNull()
    }

    fun writeToCache(context: Context, name: String, value: Serializable) {
        ObjectOutputStream(File(context.cacheDir, name).outputStream()).use { it.writeObject(value) }
    }
}
