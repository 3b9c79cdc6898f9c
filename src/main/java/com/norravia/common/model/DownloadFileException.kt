/*
 * Carries the underlying failure together with the DownloadFileStatus that describes it.
 */
package com.norravia.common.model

class DownloadFileException(
    val status: DownloadFileStatus,
    cause: Throwable
) : Exception(cause)
