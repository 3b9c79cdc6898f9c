package pl.velvolin.app.feedthedog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The application component's injector of FeedTheDogBroadcastReceiver, which Hilt_FeedTheDogBroadcastReceiver reaches
 * through the context that a broadcast hands it.
 */
@OriginatingElement(
    topLevelClass = FeedTheDogBroadcastReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface FeedTheDogComponent {
  void inject(FeedTheDogBroadcastReceiver feedTheDogBroadcastReceiver);
}
