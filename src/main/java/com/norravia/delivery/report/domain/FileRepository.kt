package com.norravia.delivery.report.domain

import java.io.InputStream

/**
 * Results carry failures for unreadable or unknown uris instead of throwing.
 */
interface FileRepository {

    /**
     * @return the input stream of the content associated with the given uri
     */
    suspend fun getInputStream(uriString: String): Result<InputStream>

    /**
     * @return the file name of the content associated with the given uri
     */
    suspend fun getName(uriString: String): Result<String>

    /**
     * @return the file size of the content associated with the given uri in bytes
     */
    suspend fun getSizeInBytes(uriString: String): Result<Long>
}
