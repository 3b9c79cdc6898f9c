package com.syletia.chat.network.newchat

/**
 * Thrown when a response has neither a body nor an error body; the ChatResult helpers turn it into
 * a ChatFailure.
 */
class EmptyResponseException : Exception("Empty response!")
