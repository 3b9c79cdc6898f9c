/*
 * Converts Serializable objects to and from Base64 text using Java object serialization, and
 * stores plain strings in app-private files. objectToString and stringToObject are inverses: the
 * text from one can be passed to the other to rebuild the object. The settings helpers write, read
 * and delete a named file in the app's internal storage, so an encoded string can be saved with
 * writeSettings and restored with readSettings. Encoding, decoding and I/O failures are swallowed
 * and show up as null, a default value or an empty string rather than as exceptions.
 */
package com.norravia.common.serialize

import android.content.Context
import android.util.Base64
import android.util.Base64InputStream
import android.util.Base64OutputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStreamWriter
import java.io.Serializable

object SerializeUtils {

    /**
     * Gives defaultValue both for an empty string and when decoding fails or yields null, so a
     * non-null default means the caller never gets null.
     */
    fun <T> stringToObject(encodedObject: String, defaultValue: T): T {
        return if (encodedObject.isNotEmpty()) {
            return stringToObject<T>(encodedObject) ?: defaultValue
        } else {
            defaultValue
        }
    }

    /**
     * The cast to T is unchecked under erasure, so a stream holding another type is not rejected
     * here and fails later where the result is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> stringToObject(encodedObject: String): T? {
        // Any exception, such as malformed Base64 or a corrupt stream, turns into null.
        return runCatching {
            // Base64 is decoded as ObjectInputStream reads, with the same DEFAULT flags
            // objectToString encodes with, and use closes the whole chain.
            ObjectInputStream(Base64InputStream(encodedObject.toByteArray().inputStream(), Base64.DEFAULT)).use { it.readObject() as T? }
        }.getOrNull()
    }

    fun objectToString(obj: Serializable?): String? {
        return runCatching {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // First pass writes the raw serialized bytes, and a null obj is written as a null
            // reference that stringToObject reads back as null.
            ObjectOutputStream(byteArrayOutputStream).writeObject(obj)
            val bytes = byteArrayOutputStream.toByteArray()
            byteArrayOutputStream.close()

            val outputStream = ByteArrayOutputStream()
            val base64OutputStream = Base64OutputStream(outputStream, Base64.DEFAULT)
            base64OutputStream.write(bytes)
            // Closing the Base64 stream writes the final padded block, so it must happen before
            // outputStream.toByteArray() is read.
            base64OutputStream.close()
            outputStream.close()
            String(outputStream.toByteArray(), Charsets.UTF_8)
        }.getOrNull()
    }

    fun writeSettings(context: Context, data: String, filename: String) {
        runCatching {
            // MODE_PRIVATE replaces any existing file with this name, so each call overwrites
            // rather than appends.
            context.openFileOutput(filename, Context.MODE_PRIVATE).use { fOut ->
                OutputStreamWriter(fOut).use {
                    it.write(data)
                    it.flush()
                }
            }
        }
    }

    /**
     * Line breaks are dropped because each readLine result is appended with no separator: "a\nb"
     * comes back as "ab". A missing or unreadable file gives "".
     */
    fun readSettings(context: Context, filename: String): String {
        val sb = StringBuilder()
        try {
            val inputStream = context.openFileInput(filename)
            if (inputStream != null) inputStream.use {
                val reader = BufferedReader(InputStreamReader(inputStream))
                var line: String? = reader.readLine()
                while (line != null) {
                    sb.append(line)
                    line = reader.readLine()
                }
            }
        } catch (ignored: IOException) {
        }
        return sb.toString()
    }

    /**
     * The Boolean result of deleteFile is ignored, so deleting a missing file passes silently.
     */
    fun remove(context: Context, filename: String) {
        context.deleteFile(filename)
    }
}
