package app.main.ui.fragments

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** A fragment of the old screens: the activity that hosts it, while it is attached. */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId) {
    fun getLifecycleActivity(): FragmentActivity? = activity
}
