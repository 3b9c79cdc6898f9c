/*
 * Exception whose only payload is a FeaturesConfigStatus, with no message or cause set.
 */
package com.norravia.services.sfc.impl.domain

class FeaturesConfigStatusException(val featuresConfigStatus: FeaturesConfigStatus) : Exception()
