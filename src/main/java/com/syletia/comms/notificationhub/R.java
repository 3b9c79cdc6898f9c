package com.syletia.comms.notificationhub;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_notification_hub_check = 2131231257;

    public static int ic_notification_hub_chevron_left_thick = 2131231258;

    public static int ic_notification_hub_more_info = 2131231259;

    public static int ic_notification_hub_notification = 2131231260;

    public static int notification_hub_notification_bell = 2131231507;

    private drawable() {
    }
  }

  public static final class string {
    public static int notification_hub_action_details = 2132021739;

    public static int notification_hub_action_mark_read = 2132021740;

    public static int notification_hub_action_mark_unread = 2132021741;

    public static int notification_hub_close = 2132021742;

    public static int notification_hub_icon_content_description = 2132021747;

    public static int notification_hub_navigate_up = 2132021749;

    public static int notification_hub_onboarding_tooltip_confirm = 2132021750;

    public static int notification_hub_onboarding_tooltip_message = 2132021751;

    public static int notification_hub_title = 2132021752;

    private string() {
    }
  }
}
