package com.solrarel.plush.events.listeners

/** Listens to pushes being received, opened and dismissed. */
interface PushEventListener : PushReceivedListener, PushOpenedListener, PushDismissedListener
