package com.syletia.olx.monetization.domain.model

/**
 * The activation answer's code; a code this build does not know maps to ERROR_UNKNOWN.
 */
enum class ActivateCode {
    SUCCESS_FROM_PACKAGE, SUCCESS_FROM_FREE_PACKAGE_THRESHOLD, SUCCESS_FROM_FREE_LIMIT, SUCCESS_FROM_FREE_CATEGORY,
    ERROR_VALIDATION, ERROR_PAYMENT_REQUIRED, ERROR_UNKNOWN;

    companion object {
        fun from(code: String): ActivateCode = entries.firstOrNull { it.name.equals(code, ignoreCase = true) } ?: ERROR_UNKNOWN
    }
}
