/*
 * Maps string keys to EmployerData, defaulting to an empty map.
 */
package com.syletia.jobs.ad.impl.jobad.domain.model

data class EmployersData(val data: Map<String, EmployerData> = emptyMap())
