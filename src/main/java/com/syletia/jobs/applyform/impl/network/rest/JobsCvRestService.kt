package com.syletia.jobs.applyform.impl.network.rest

/**
 * The jobs REST API as the apply form's client (ApplyFormConfig.getRestApiUrl); the form makes no
 * call on it yet.
 */
interface JobsCvRestService
