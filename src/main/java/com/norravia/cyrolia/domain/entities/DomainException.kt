package com.norravia.cyrolia.domain.entities

/** Why a call of the parts module failed, as its infrastructure reports it. */
sealed class DomainException(message: String) : Exception(message) {
    class NetworkUnavailable(message: String) : DomainException(message)

    class Unknown(message: String) : DomainException(message)
}
