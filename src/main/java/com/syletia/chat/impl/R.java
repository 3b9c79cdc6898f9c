package com.syletia.chat.impl;

public final class R {
  private R() {
  }

  public static final class color {
    public static int olx_chat_chip_background=0x7f0603b7;

    public static int olx_chat_chip_text=0x7f0603b8;

    private color() {
    }
  }

  public static final class drawable {
    public static int attachment_remove_background=0x7f0800b4;

    public static int download_progressbar=0x7f08011a;

    public static int ic_all_caught_up_bg=0x7f08013e;

    public static int ic_messages_empty_smile=0x7f080206;

    public static int ic_new_message_tab_circle=0x7f080212;

    public static int ic_tada=0x7f080281;

    public static int ic_user_online_circle_8=0x7f080298;

    public static int my_message_error_bg=0x7f080304;

    public static int no_img_background_o=0x7f080307;

    public static int no_img_background_rect_o=0x7f080308;

    public static int no_img_background_rect_x=0x7f080309;

    public static int no_img_background_x=0x7f08030a;

    public static int olx_attachment_grey_background=0x7f08031f;

    public static int olx_ic_attachment_close=0x7f08035b;

    public static int olx_ic_document=0x7f0803a7;

    public static int olx_location_pin_circle=0x7f08045d;

    public static int padded_loading_placeholder=0x7f0804b2;

    public static int stat_sys_download_anim0=0x7f0804f4;

    public static int stat_sys_download_anim1=0x7f0804f5;

    public static int stat_sys_download_anim2=0x7f0804f6;

    public static int stat_sys_download_anim3=0x7f0804f7;

    public static int stat_sys_download_anim4=0x7f0804f8;

    public static int stat_sys_download_anim5=0x7f0804f9;

    private drawable() {
    }
  }

  public static final class string {
    public static int attachments_example_formats_all=0x7f140128;

    public static int attachments_example_formats_images_only=0x7f140129;

    public static int google_map_static_night_url=0x7f140cc7;

    public static int google_map_static_url=0x7f140cc8;

    private string() {
    }
  }
}
