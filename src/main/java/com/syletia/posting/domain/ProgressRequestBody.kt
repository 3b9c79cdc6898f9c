package com.syletia.posting.domain

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/** A photo's bytes as an upload body that tells [listener] its progress, a chunk at a time. */
class ProgressRequestBody(
    private val bytes: ByteArray,
    private val contentType: String,
    private val listener: UploadProgressListener,
) : RequestBody() {

    override fun contentType() = contentType.toMediaTypeOrNull()

    override fun contentLength() = bytes.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        var sent = 0
        while (sent < bytes.size) {
            val count = minOf(CHUNK, bytes.size - sent)
            sink.write(bytes, sent, count)
            sent += count
            listener.transferredPercentage(sent.toLong(), bytes.size.toLong())
        }
    }

    private companion object {
        const val CHUNK = 8 * 1024
    }
}
