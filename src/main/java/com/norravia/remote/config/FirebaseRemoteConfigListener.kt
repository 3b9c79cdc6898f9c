package com.norravia.remote.config

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.norravia.common.util.BugTrackerInterface

/**
 * Passes real-time config updates on to [onConfigUpdate]; update errors go to the bug tracker.
 */
class FirebaseRemoteConfigListener(
    private val bugTrackerInterface: BugTrackerInterface,
    private val onConfigUpdate: (ConfigUpdate) -> Unit,
) : ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) = onConfigUpdate(configUpdate)

    override fun onError(error: FirebaseRemoteConfigException) = bugTrackerInterface.log(error)
}
