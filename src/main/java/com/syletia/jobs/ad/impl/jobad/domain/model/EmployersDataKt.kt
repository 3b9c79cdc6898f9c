package com.syletia.jobs.ad.impl.jobad.domain.model
