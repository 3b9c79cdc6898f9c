package com.norravia.cyrolia.infrastructure.entities.compatibility

/** The ad's compatibility as the ad page and the providers name it (the class stands in impl.domain.entities). */
typealias AdCompatibility = com.norravia.cyrolia.impl.domain.entities.AdCompatibility
