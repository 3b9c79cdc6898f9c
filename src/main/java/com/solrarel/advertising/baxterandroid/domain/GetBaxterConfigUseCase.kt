/*
 * Supplies the advertising configuration as a flow by handing the request straight to the
 * repository's configuration lookup.
 */
package com.solrarel.advertising.baxterandroid.domain

import com.solrarel.advertising.baxterandroid.data.config.AdvertisingConfig
import com.solrarel.advertising.baxterandroid.data.entities.BaxterConfigRequest
import com.solrarel.advertising.baxterandroid.data.repository.BaxterAdvertisingRepository
import com.solrarel.advertising.baxterandroid.domain.interactors.base.BaseUseCase
import kotlinx.coroutines.flow.Flow

open class GetBaxterConfigUseCase(private val baxterAdvertisingRepository: BaxterAdvertisingRepository) :
    BaseUseCase<AdvertisingConfig, GetBaxterConfigUseCase.Params>() {

    /**
     * The flow is returned as the repository builds it, with no mapping, caching or error handling
     * added here.
     */
    override fun buildUseCaseObservable(params: Params): Flow<AdvertisingConfig> {
        return baxterAdvertisingRepository.getBaxterConfiguration()
    }

    class Params(val baxterConfigRequest: BaxterConfigRequest)
}
