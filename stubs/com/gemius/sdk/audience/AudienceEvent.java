// Stand-in for the Gemius audience SDK: an audience (page view) event.
package com.gemius.sdk.audience;

import android.content.Context;

public class AudienceEvent extends BaseEvent {
  public AudienceEvent(Context context) {
  }
}
