/*
 * Keeps string files in the app's private files directory and turns Serializable objects into
 * Base64 text and back. Two pairs read and write text: writeFile and readFile build a path under
 * getFilesDir, while writeSettings and readSettings go through openFileOutput and openFileInput,
 * which use that same directory, so both pairs reach the same files. objectToString and the
 * stringToObject overloads round-trip an object through Java serialization and Base64 with the
 * same flags. Most failures become null, an empty string or a default value instead of exceptions.
 */
package pl.norravia.android.util

import android.content.Context
import android.util.Base64
import android.util.Base64InputStream
import android.util.Base64OutputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Serializable
import java.nio.charset.Charset

object SerializeUtils {
    const val TAG = "SUtils"

    @Throws(IOException::class)
    fun writeFile(context: Context, fileName: String, data: String) {
        // Overwrites any existing file and encodes with the platform default charset, which
        // readFile also uses, so the two stay compatible.
        File("${context.getFilesDir().absolutePath}${File.separator}$fileName").writeText(data, Charset.defaultCharset())
    }

    fun remove(context: Context, filename: String) {
        // The boolean result of deleteFile is dropped, so removing a missing file passes silently.
        context.deleteFile(filename)
    }

    /**
     * An IOException, such as NotSerializableException for a field that cannot be serialized,
     * yields null.
     */
    fun objectToString(obj: Serializable?): String? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            ObjectOutputStream(byteArrayOutputStream).writeObject(obj)
            val serializedObject = byteArrayOutputStream.toByteArray()
            byteArrayOutputStream.close()

            // Turn the Serialized Object into a String
            val newByteArrayOutputStream = ByteArrayOutputStream()
            // DEFAULT flags insert line breaks into the output; stringToObject decodes with the
            // same flags.
            val base64OutputStream: OutputStream = Base64OutputStream(
                    newByteArrayOutputStream, Base64.DEFAULT)
            base64OutputStream.write(serializedObject)
            // Closing writes the final padded Base64 block, so it must happen before the bytes are
            // read.
            base64OutputStream.close()
            newByteArrayOutputStream.close()
            return String(newByteArrayOutputStream.toByteArray(), Charsets.UTF_8)
        } catch (e: IOException) {
            return null
        }
    }

    /**
     * Lines are joined with no separators, so the result holds no line breaks; a missing file
     * (FileNotFoundException) or a read error gives what was read so far, or an empty string.
     */
    fun readSettings(context: Context, filename: String): String {
        val stringBuilder = StringBuilder()
        try {
            val inputStream = context.openFileInput(filename)
            if (inputStream != null) inputStream.use {
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                var line: String?
                line = bufferedReader.readLine()
                while (line != null) {
                    stringBuilder.append(line)
                    line = bufferedReader.readLine()
                }
            }
        } catch (e: IOException) {
        }
        return stringBuilder.toString()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> stringToObject(encodedObject: String): T? {
        // Any exception while decoding or reading, such as malformed Base64 or stream data, yields
        // null.
        return runCatching {
            val bStream = encodedObject.toByteArray(Charsets.UTF_8).inputStream()
            val bObject = Base64InputStream(bStream, Base64.DEFAULT)
            ObjectInputStream(bObject).use { it.readObject() as T? }
        }.getOrNull()
    }

    @Throws(FileNotFoundException::class)
    fun readFile(context: Context, fileName: String): String {
        return File("${context.getFilesDir().absolutePath}${File.separator}$fileName").readText(Charset.defaultCharset())
    }

    /**
     * Mode 0 is MODE_PRIVATE, which replaces any existing file; every error is ignored.
     */
    fun writeSettings(context: Context, data: String, filename: String) {
        try {
            val outputStreamWriter = OutputStreamWriter(
                    context.openFileOutput(filename, 0))
            outputStreamWriter.use {
                it.write(data)
                it.flush()
            }
        } catch (e: Throwable) {
        }
    }

    fun <T> stringToObject(encodedObject: String, defaultValue: T): T {
        // An empty string returns defaultValue without decoding, as does a decode that yields
        // null.
        return if (!encodedObject.isEmpty()) {
            stringToObject<T>(encodedObject) ?: defaultValue
        } else defaultValue
    }
}
