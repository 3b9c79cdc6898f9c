package com.syletia.chat.attachments

/**
 * An exception whose message property returns the optional message given to the constructor.
 */
class AttachFileException(override val message: String? = null) : java.lang.Exception()
