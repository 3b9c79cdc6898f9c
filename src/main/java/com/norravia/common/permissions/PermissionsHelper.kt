package com.norravia.common.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norravia.common.permissions.listener.PrivilegesDeniedListener

/**
 * Asks a screen's runtime permissions (privileges) and reports the answer: the granted callback
 * gets the granted privileges once all are held; a refusal goes to the denied listener. The
 * screen passes its onRequestPermissionsResult on to [onRequestPermissionsResult].
 */
class PermissionsHelper private constructor(
    private val activity: FragmentActivity?,
    private val fragment: Fragment?,
    private var privileges: Array<String>,
    private val requestCode: Int,
    private val onGranted: (List<String>) -> Unit,
) {

    constructor(
        baseFragment: Fragment,
        privileges: Array<String>,
        requestCode: Int,
        onGranted: (List<String>) -> Unit,
    ) : this(null, baseFragment, privileges, requestCode, onGranted)

    constructor(
        activity: FragmentActivity,
        privileges: Array<String>,
        requestCode: Int,
        permissionGrantedListener: (List<String>) -> Unit,
    ) : this(activity, null, privileges, requestCode, permissionGrantedListener)

    private var deniedListener: PrivilegesDeniedListener? = null

    /** Called instead of asking when the system advises explaining the permission first. */
    var rationaleListener: (() -> Unit)? = null

    private val context: Context get() = activity ?: fragment!!.requireContext()

    fun setDeniedListener(listener: PrivilegesDeniedListener?) {
        deniedListener = listener
    }

    fun setPrivileges(privileges: Array<String>) {
        this.privileges = privileges
    }

    fun checkIfAllGranted(): Boolean = privileges.all { isGranted(it) }

    /**
     * Grants at once when every privilege is held; else asks the system for the missing ones.
     * With showRationale, a privilege the system advises explaining goes to the rationale
     * listener (when one is set) instead of being asked.
     */
    fun checkPrivileges(showRationale: Boolean) {
        val missing = privileges.filterNot { isGranted(it) }
        when {
            missing.isEmpty() -> onGranted(privileges.toList())
            showRationale && rationaleListener != null && missing.any { shouldShowRationale(it) } -> rationaleListener?.invoke()
            fragment != null -> @Suppress("DEPRECATION") fragment.requestPermissions(missing.toTypedArray(), requestCode)
            else -> ActivityCompat.requestPermissions(activity!!, missing.toTypedArray(), requestCode)
        }
    }

    /** Results for other request codes are ignored. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != this.requestCode) return
        val allowed = permissions.filterIndexed { index, _ -> grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED }
        val denied = permissions.filterNot { it in allowed }
        when {
            permissions.isEmpty() -> Unit
            denied.isEmpty() -> onGranted(allowed)
            // A refusal the system no longer explains is a "don't ask again"
            denied.any { !shouldShowRationale(it) } -> deniedListener?.onPrivilegesDeniedWithBlock(allowed, denied)
            else -> deniedListener?.onPrivilegesDenied(allowed, denied)
        }
    }

    private fun isGranted(privilege: String) =
        ContextCompat.checkSelfPermission(context, privilege) == PackageManager.PERMISSION_GRANTED

    private fun shouldShowRationale(privilege: String): Boolean =
        fragment?.shouldShowRequestPermissionRationale(privilege)
            ?: ActivityCompat.shouldShowRequestPermissionRationale(activity!!, privilege)
}
