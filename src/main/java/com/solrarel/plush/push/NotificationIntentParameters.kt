package com.solrarel.plush.push

/**
 * Parameters for building notification intents
 */
data class NotificationIntentParameters(val notificationId: Int, val groupKey: String?, val threadKey: String?, val chosenDeeplink: String, val isGroup: Boolean)
