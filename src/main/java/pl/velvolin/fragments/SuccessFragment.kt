package pl.velvolin.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import pl.tablica.R

/**
 * The screen that replaces a form once the site has taken it: its title and message.
 */
class SuccessFragment : Fragment(R.layout.fragment_success) {

    /** A screen that shows this fragment in place of a form, told which form succeeded. */
    interface SuccessTypeListener {
        fun onTypeChanged(type: Int)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.successTitle).text = requireArguments().getString(KEY_TITLE)
        view.findViewById<TextView>(R.id.successBody).text = requireArguments().getString(KEY_BODY)
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_BODY = "body"
        private const val KEY_TYPE = "type"

        fun newInstance(title: String, body: String, type: Int = 0): SuccessFragment = SuccessFragment().apply {
            arguments = bundleOf(KEY_TITLE to title, KEY_BODY to body, KEY_TYPE to type)
        }
    }
}
