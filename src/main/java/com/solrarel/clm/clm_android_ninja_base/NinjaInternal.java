package com.solrarel.clm.clm_android_ninja_base;

/**
 * A list of keys that are used in order to name the property values that are written by the library.
 * Do not use any of these constants while creating an event or use default params.
 */
public class NinjaInternal {
    /**
     * The constant AD_ID__USER_CONSENT.
     */
    public static final String AD_ID__USER_CONSENT = "aid_uc";

    /**
     * The constant DEEPLINK_URL.
     */
    public static final String DEEPLINK_URL = "deeplink_url";
    /**
     * The constant Country.
     */
    public static final String COUNTRY = "cC";
    /**
     * The constant GA_ID.
     */
    public static final String GA_ID = "gaid";
    /**
     * The constant MATRIX_VERSION.
     */
    public static final String MATRIX_VERSION = "mv";
    /**
     * The constant NINJA_VERSION.
     */
    public static final String NINJA_VERSION = "ninjaVer";
    /**
     * The constant DEV.
     */
    public static final String DEV = "dev";
    /**
     * The constant ENV.
     */
    public static final String ENV = "env";
    /**
     * The constant VERSION.
     */
    public static final String VERSION = "v";



    /**
     * The keys below are written by the library itself. Client events or default params using the
     * same keys may be overwritten or may clash.
     */
    public static final String TRIGGER_TIME = "trigger_time";
    public static final String TRIGGER_QUEUE_SIZE = "trigger_queue_size";
    public static final String MAX_QUEUE_SIE = "max_queue_size";
    public static final String TRIGGERED_EVENTS = "triggeredEvents";
    public static final String EVENTS_WITH_REFERRER = "eventsWithReferrer";
    public static final String KNOWN_PARAMS = "knownParameters";
    public static final String INSTALL_REFERRER = "install_referrer";
    public static final String DEEPLINK_SOURCE = "deeplinkSrc";
    public static final String EXTRA_DATA = "extra";
    /**
     * PAGE, EVENT and ERROR are event type codes, not parameter names. sendNinjaEvent chooses
     * between PAGE and EVENT.
     */
    public static final String PAGE = "p";
    public static final String EVENT = "e";
    public static final String ERROR = "r";
    public static final String TIMESTAMP = "t";
    /**
     * Replaced with the mapped event name for each tracker before the event is tracked.
     */
    public static final String EVENT_NAME = "eN";
    public static final String TYPE = "tN";
    /**
     * SESSION and SURVEY share the value "s", so both land on the same key in any one map.
     */
    public static final String SESSION = "s";
    public static final String SESSION_COUNTER = "c";
    public static final String SESSION_LONG = "sl";
    public static final String SESSION_LONG_COUNTER = "cl";
    public static final String DEVICE_TOKEN = "dt";
    public static final String PARAMS = "params";
    public static final String REAL_TIME = "rT";
    public static final String CATEGORY_LEVEL_ID4 = "cL4Id";
    public static final String CATEGORY_LEVEL_ID3 = "cL3Id";
    public static final String CATEGORY_LEVEL_ID2 = "cL2Id";
    public static final String CATEGORY_LEVEL_ID1 = "cL1Id";
    public static final String BRAND = "bR";

    public static final String DEEPLINK = "deeplink";
    public static final String DEEPLINK_ACTION = "deeplinkAction";
    public static final String DEEPLINK_ACTIVITY = "deeplinkActivity";

    public static final String SURVEY = "s";

}
