package pl.velvolin.fragments.postad

import android.content.Context
import android.net.Uri
import java.io.File

/** The folder dirName in the app's cache, made when missing. */
fun createCacheDir(context: Context, dirName: String): File =
    File(context.cacheDir, dirName).apply { mkdirs() }

/** Deletes the folder dirName of the app's cache with all its files. */
fun deleteCacheDir(context: Context, dirName: String) {
    File(context.cacheDir, dirName).deleteRecursively()
}

/** Copies what uri points at into a new file of the cache folder dirName; its path, or null when it can't be read. */
fun copyToCacheDir(uri: Uri, context: Context, dirName: String): String? = runCatching {
    val file = File.createTempFile("photo", ".jpg", createCacheDir(context, dirName))
    context.contentResolver.openInputStream(uri)?.use { input ->
        file.outputStream().use { input.copyTo(it) }
        file.path
    } ?: run { file.delete(); null }
}.getOrNull()
