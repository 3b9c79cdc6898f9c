/*
 * Returns the session identity that Ninja keeps under the "HydraTracker" key, or null when it has
 * none.
 */
package pl.velvolin.util

import androidx.compose.runtime.internal.StabilityInferred
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.norravia.common.core.helpers.AppIdentity
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class AppIdentityImpl @Inject constructor() : AppIdentity {
    override fun getSessionLong(): String? = Ninja.getTrackerIdentities()["HydraTracker"]
}
