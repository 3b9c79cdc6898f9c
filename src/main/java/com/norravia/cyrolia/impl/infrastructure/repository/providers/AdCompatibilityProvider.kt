package com.norravia.cyrolia.impl.infrastructure.repository.providers

import com.norravia.cyrolia.impl.domain.entities.AdCompatibility

/** Where an ad's vehicle compatibility comes from. */
interface AdCompatibilityProvider {
    suspend fun getCompatibilityForAd(adID: String): AdCompatibility
}
