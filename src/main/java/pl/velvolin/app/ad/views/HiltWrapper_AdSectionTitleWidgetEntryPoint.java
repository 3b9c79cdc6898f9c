package pl.velvolin.app.ad.views;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt's wrapper of the title widget's entry point: the singleton component implements this, so
 * EntryPoints hands out the ad page's view configuration.
 */
@OriginatingElement(
    topLevelClass = AdSectionTitleWidgetEntryPoint.class
)
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_AdSectionTitleWidgetEntryPoint extends AdSectionTitleWidgetEntryPoint {
}
