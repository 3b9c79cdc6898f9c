package com.norravia.common.util

import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtils {
    /**
     * A photo file, named by the current time and not created yet, in the shared pictures folder:
     * the camera's file until `FileHelper.getCameraFile` makes a real one.
     */
    val newPhotoFileOnPicturesDirectory: File
        get() = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".jpg",
        )
}
