package pl.velvolin.tracker2.extensions

/**
 * Key names for push and conversation ids.
 */
object NotificationExt {
    const val KEY_PUSH_ID = "push_id"
    const val TRACK_PARAM_CONV_ID = "conversation_id"
}
