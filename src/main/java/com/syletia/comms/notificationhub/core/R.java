package com.syletia.comms.notificationhub.core;

public final class R {
  private R() {
  }

  public static final class plurals {
    public static int notification_hub_days_ago = 2131886152;

    public static int notification_hub_hours_ago = 2131886153;

    public static int notification_hub_minutes_ago = 2131886154;

    public static int notification_hub_months_ago = 2131886155;

    public static int notification_hub_weeks_ago = 2131886156;

    private plurals() {
    }
  }

  public static final class string {
    public static int notification_hub_empty_state_description = 2132021743;

    public static int notification_hub_empty_state_title = 2132021744;

    public static int notification_hub_just_now = 2132021748;

    private string() {
    }
  }
}
