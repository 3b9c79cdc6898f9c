package pl.velvolin.tracker2.extensions

import com.norravia.common.parameter.ParametersController
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** What the posting tracker's extensions read from the application's graph: the default currency's source. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface PostingExtDependenciesProvider {
    val parametersController: ParametersController
}
