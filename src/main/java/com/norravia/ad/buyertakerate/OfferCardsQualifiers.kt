package com.norravia.ad.buyertakerate

import javax.inject.Qualifier

/** The offer-cards service's version, the last path segment of its base URL. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class BtrServiceVersion

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class ProductionApiGateway

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class ProductionDirect

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class StagingApiGateway

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class StagingDirect
