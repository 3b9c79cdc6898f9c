/*
 * Exception whose message joins the underlying error's message with the DomainException message; a
 * null e is rendered as "null".
 */
package com.norravia.cyrolia.infrastructure.repository

import com.norravia.cyrolia.domain.entities.DomainException

class InfraException(
    e: Exception? = null, 
    exceptionCause: DomainException
) : Exception("${e?.message}, more info: ${exceptionCause.message}")
