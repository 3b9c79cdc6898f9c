package com.syletia.chat.impl.utils

import com.norravia.common.util.MimeUtils

object MimeTypeUtils {

  @JvmStatic
  fun getMimeType(extension: String?): String =
    (if (extension == null || extension.isBlank()) null else MimeUtils.guessMimeTypeFromExtension(
      extension
    ))
      ?: "*/*"
}
