/*
 * The reasons a FeaturesConfigStatusException can carry to its catcher.
 */
package com.norravia.services.sfc.impl.domain

enum class FeaturesConfigStatus {
    EMPTY_BODY, BAD_REQUEST, REMOVE_SFC_CONFIG, REMOVE_SFC_AD_CONFIG
}
