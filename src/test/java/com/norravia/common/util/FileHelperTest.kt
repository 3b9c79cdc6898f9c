/*
 * Checks FileHelper against real files in the app's cache directory, reached through file Uris. A
 * written file gives back its name, the type application/pdf and its exact bytes, even though
 * those bytes are not PDF content. A Uri for a file that was never written gives null bytes rather
 * than an exception. getCameraFile must create a .jpg file on disk and pair it with a content Uri
 * whose authority is the package name plus ".fileprovider".
 */
package com.norravia.common.util

import android.net.Uri
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileHelperTest {

    private val context = RuntimeEnvironment.getApplication()
    private val fileHelper = FileHelper(context)

    @Test
    fun `a picked file gives its name, type and bytes, a missing one no bytes`() {
        val file = File(context.cacheDir, "cv.pdf").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val uri = Uri.fromFile(file)

        assertEquals("cv.pdf", fileHelper.getFileName(uri))
        assertEquals("application/pdf", fileHelper.getMimeTypeFromUri(uri))
        assertArrayEquals(byteArrayOf(1, 2, 3), fileHelper.getBytesFromUri(uri))
        // gone.pdf is never written, so this is the missing-file case and must give null.
        assertNull(fileHelper.getBytesFromUri(Uri.fromFile(File(context.cacheDir, "gone.pdf"))))
    }

    @Test
    fun `a camera file is a new photo in the app's pictures, shared through the app's file provider`() {
        // checkNotNull fails the test at once when getCameraFile returns null, before the pair is
        // taken apart.
        val (file, uri) = checkNotNull(fileHelper.getCameraFile())

        assertTrue(file.exists() && file.name.endsWith(".jpg"))
        assertEquals("content", uri.scheme)
        assertEquals("${context.packageName}.fileprovider", uri.authority)
    }
}
