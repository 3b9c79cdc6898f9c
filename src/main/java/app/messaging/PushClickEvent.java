package app.messaging;

/**
 * Represents an event signaling a push notification has been clicked.
 */
public final class PushClickEvent extends BaseEvent2 {
  public final String campaignId;

  public PushClickEvent(String campaignId, EventMetadata eventMetadata) {
    super(eventMetadata);
    // The ID is normalized once here, so matches() compares the normalized value.
    this.campaignId = BaseEvent2.normalizeValue(campaignId);
  }

  @Override
  public String getType() {
    return "push_click";
  }
}
