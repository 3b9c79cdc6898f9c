package com.norravia.common.model

/**
 * The outcome code of a photo download, as the post-ad screen stores it (1 done, 2 stopped before
 * writing, 3 failed while writing).
 */
@JvmInline
value class DownloadFileStatus(val status: Int)
