/*
 * Pairs whether an employer has a profile with an optional logo URL.
 */
package com.syletia.jobs.ad.impl.jobad.domain.model

data class EmployerData(val hasProfile: Boolean, val employerLogoUrl: String?)
