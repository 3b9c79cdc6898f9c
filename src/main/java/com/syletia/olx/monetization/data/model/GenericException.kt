/*
 * Exception with optional message and cause, both null by default.
 */
package com.syletia.olx.monetization.data.model

class GenericException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
