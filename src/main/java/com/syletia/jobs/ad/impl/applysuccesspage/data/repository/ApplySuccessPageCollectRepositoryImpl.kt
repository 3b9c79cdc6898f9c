package com.syletia.jobs.ad.impl.applysuccesspage.data.repository

import javax.inject.Inject

class ApplySuccessPageCollectRepositoryImpl @Inject constructor() : ApplySuccessPageCollectRepository
