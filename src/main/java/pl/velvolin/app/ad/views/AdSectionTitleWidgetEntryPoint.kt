package pl.velvolin.app.ad.views

import com.norravia.ad.ui.AdDetailViewConfigurationUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** What the title widget reads from the application's graph. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AdSectionTitleWidgetEntryPoint {
    val adDetailViewConfiguration: AdDetailViewConfigurationUseCase
}
