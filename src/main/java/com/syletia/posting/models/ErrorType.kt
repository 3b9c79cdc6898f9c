package com.syletia.posting.models

/**
 * The error type of a photo upload's answer ([PhotoUploadResponse.errorType]). No file names its values: a name
 * that no entry matches gives null.
 */
enum class ErrorType {
    ;

    companion object {
        fun fromName(name: String?): ErrorType? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
