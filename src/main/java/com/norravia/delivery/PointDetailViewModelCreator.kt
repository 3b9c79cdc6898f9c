/*
 * Creates the point detail view model for one point, identified by an id the caller passes, with
 * its detail use case and dispatchers from the scope.
 */
package com.norravia.delivery

import com.norravia.delivery.ui.point.detail.PointDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The point id must be supplied as the first, non-null parameter.
 */
internal val pointDetailViewModel: Scope.(DefinitionParameters) -> PointDetailViewModel =
    { (pointId: String) ->
        PointDetailViewModel(
            pointId,
            pointOfServiceDetailUseCase = get(),
            dispatchers = get()
        )
    }
