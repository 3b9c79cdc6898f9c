package com.norravia.common.permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Whether a fragment's app already holds runtime permissions; it asks for none. */
object PermissionsUtils {

    /** True when every one of [permissions] is granted. */
    @JvmStatic
    fun checkIfAllGranted(permissions: Array<String>, fragment: Fragment): Boolean =
        permissions.all { isGranted(it, fragment) }

    /** True when at least one of [permissions] is granted. */
    @JvmStatic
    fun checkIfAnyGranted(permissions: Array<String>, fragment: Fragment): Boolean =
        permissions.any { isGranted(it, fragment) }

    private fun isGranted(permission: String, fragment: Fragment) =
        ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED
}
