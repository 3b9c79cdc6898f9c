package pl.velvolin.fragments.postad

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.norravia.cyrolia.view.ui.interfaces.FactoryView

/**
 * The posting form's views that the parts taxonomy view is built in: the form's root layout, its activity and
 * fragment manager, and the widget factory.
 */
class ViewPartsWrapper(
    val rootLayout: View,
    val activity: FragmentActivity,
    val fragmentManager: FragmentManager,
    val widgetFactoryView: FactoryView,
)
