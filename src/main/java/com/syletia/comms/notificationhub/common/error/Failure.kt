package com.syletia.comms.notificationhub.common.error

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Whether a throwable is a failure worth reporting: a cancelled coroutine or a lost connection
 * (an I/O error) is an expected interruption, not a failure of the hub.
 */
fun Throwable.isFailure(): Boolean = this !is CancellationException && this !is IOException
