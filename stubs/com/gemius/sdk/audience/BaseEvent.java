// Stand-in for the Gemius audience SDK: an event keeps its script id, type and extra parameters;
// sending it records it as the last sent event instead of calling the hit collector.
package com.gemius.sdk.audience;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseEvent {
  public enum EventType {
    FULL_PAGEVIEW,
    PARTIAL_PAGEVIEW,
    ACTION,
    DATA,
    STREAM
  }

  private static volatile BaseEvent lastSent;

  private String scriptIdentifier;
  private EventType eventType = EventType.FULL_PAGEVIEW;
  private final Map<String, String> extraParameters = new LinkedHashMap<>();

  public void setScriptIdentifier(String scriptIdentifier) {
    this.scriptIdentifier = scriptIdentifier;
  }

  public String getScriptIdentifier() {
    return scriptIdentifier;
  }

  public void setEventType(EventType eventType) {
    this.eventType = eventType;
  }

  public EventType getEventType() {
    return eventType;
  }

  public void addExtraParameter(String key, String value) {
    extraParameters.put(key, value);
  }

  public Map<String, String> getExtraParameters() {
    return extraParameters;
  }

  public void sendEvent() {
    lastSent = this;
  }

  public static BaseEvent getLastSent() {
    return lastSent;
  }
}
