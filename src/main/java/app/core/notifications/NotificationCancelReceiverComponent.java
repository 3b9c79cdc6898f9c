package app.core.notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import pl.velvolin.fcm.NotificationCancelReceiver;

/**
 * Hilt entry point for the push dismissal receiver, installed in the singleton component (a
 * receiver is injected from the application's component).
 */
@OriginatingElement(
    topLevelClass = NotificationCancelReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface NotificationCancelReceiverComponent {
  /**
   * Called by the Hilt base class to fill the receiver's injected fields.
   */
  void injectReceiver(NotificationCancelReceiver receiver);
}
