/*
 * Builds an AttachCvViewModel by resolving its dispatchers and CV info use case from the given
 * Koin scope; the second invoke argument is never read.
 */
package com.syletia.chat

import com.norravia.common.coroutines.AppDispatchers
import com.syletia.chat.cvupload.AttachCvViewModel
import com.syletia.chat.network.usecase.CvInfoUseCase
import org.koin.core.scope.Scope

internal object AttachCvViewModelDefinition : Function2<Scope, org.koin.core.f.a, AttachCvViewModel> {
    override operator fun invoke(koinScope: Scope, it: org.koin.core.f.a): AttachCvViewModel {
        return AttachCvViewModel(
            dispatchers = koinScope.get<AppDispatchers>(),
            cvInfoUseCase = koinScope.get<CvInfoUseCase>()
        )
    }
}
