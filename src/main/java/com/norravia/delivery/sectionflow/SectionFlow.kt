package com.norravia.delivery.sectionflow

import javax.inject.Qualifier

/**
 * Qualifies the Retrofit instance (and what is built from it) that talks to the section-flow backend.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SectionFlow
