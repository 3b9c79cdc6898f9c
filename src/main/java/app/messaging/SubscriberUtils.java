package app.messaging;

import com.braze.events.IFireOnceEventSubscriber;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.CollectionsKt;

/**
 * Utility class for retrieving subscribers from a map of subscribers and removing
 * subscribers that are a {@link IFireOnceEventSubscriber}.
 */
public final class SubscriberUtils {

  /**
   * @return A copy of the given event class' subscribers, while atomically removing any
   * subscribers who are an IFireOnceEventSubscriber from the original data structure.
   */
  public static HashSet copyAndRemoveFireOnceSubscribers(
      ConcurrentHashMap subscribers,
      Class clazz,
      ReentrantLock lock) {

    // The lock makes the copy and the removal one step relative to other callers that hold the
    // same lock.
    lock.lock();
    try {

      // Ensure the map contains the requested event class.
      CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) subscribers.get(clazz);
      // An unknown event class yields an empty set, and the map is left unchanged.
      if (copyOnWriteArraySet == null) {
        return new HashSet<>();
      }

      // The snapshot is taken before removal, so fire-once subscribers are still notified this one
      // time.
      HashSet eSet = new HashSet<>(copyOnWriteArraySet);

      ArrayList fireOnceSubscribers = new ArrayList<>();
      // Collected first and removed together afterwards, so the set is not changed while this loop
      // reads it.
      for (final Object subscriber : copyOnWriteArraySet) {
        if (subscriber instanceof IFireOnceEventSubscriber) {
          fireOnceSubscribers.add(subscriber);
        }
      }
      // remove fire-once subscribers from the original collection
      copyOnWriteArraySet.removeAll(CollectionsKt.toSet(fireOnceSubscribers));
      // replace with an updated collection
      subscribers.put(clazz, copyOnWriteArraySet);
      // return a copy of subscribers before removing fire once subscribers
      return eSet;
    } finally {
      lock.unlock();
    }
  }
}
