package com.syletia.posting.domain

/** Told how many of a photo's bytes are sent so far, out of all of them. */
fun interface UploadProgressListener {
    fun transferredPercentage(transferred: Long, total: Long)
}
