package com.syletia.laquesis.main;

/** Names shared by the SDK and its dev panel. */
public final class LaquesisConstants {
    /** Action that opens the dev panel and that its local broadcasts carry. */
    public static final String DEV_PANEL_ACTION = "com.syletia.laquesis.devpanel.OPEN";
    public static final String BROAD_CAST_MESSAGE = "message";
    public static final String BROAD_CAST_UNREGISTER = "unregister";
    public static final String BROAD_CAST_FLAG_UPDATE = "flag_update";

    private LaquesisConstants() {
    }
}
