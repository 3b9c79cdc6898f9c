package com.syletia.olx.monetization.domain.model

/**
 * A transaction's state as its status page shows it.
 */
enum class Status {
    SUCCESS, OFFLINE, ERROR
}
