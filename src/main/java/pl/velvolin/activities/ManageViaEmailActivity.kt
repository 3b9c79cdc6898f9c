/*
 * Hosts the email management form and, once the form reports success through onTypeChanged,
 * replaces it with a success screen. The is_success flag saved in onSaveInstanceState decides on
 * recreation whether the success screen is built again. Otherwise the restored form fragment is
 * looked up again so that onActivityResult can keep forwarding results to it.
 */
package pl.velvolin.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentTransaction
import dagger.hilt.android.AndroidEntryPoint
import pl.tablica.R
import pl.velvolin.fragments.SuccessFragment
import pl.velvolin.fragments.myaccount.ManageViaEmailFragment

@AndroidEntryPoint
class ManageViaEmailActivity : Hilt_ManageViaEmailActivity(), SuccessFragment.SuccessTypeListener {
    private var emailFragment: ManageViaEmailFragment? = null
    private var isSuccess = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            showEmailFragment()
        } else {
            isSuccess = savedInstanceState.getBoolean("is_success")
        }
        // The type argument is ignored by onTypeChanged, so 0 only triggers another replace with
        // the success screen.
        if (isSuccess) {
            onTypeChanged(0)
        } else if (savedInstanceState != null) {
            // Because the cast is nullable, emailFragment stays null when the container holds
            // another fragment, and results are then not forwarded.
            emailFragment = supportFragmentManager.findFragmentById(android.R.id.content) as? ManageViaEmailFragment
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The activity forwards results by hand to the form fragment it tracks.
        emailFragment?.onActivityResult(requestCode, resultCode, data)
    }

    private fun showEmailFragment() {
        emailFragment = ManageViaEmailFragment()
        supportFragmentManager
            .beginTransaction()
            .add(android.R.id.content, emailFragment!!)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
    }

    override fun onTypeChanged(type: Int) {
        val successView = SuccessFragment.newInstance(
            getString(R.string.manage_via_email_title),
            getString(R.string.reset_password_success_body)
        )
        supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, successView)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
        // Set after the commit so the next onSaveInstanceState records it; emailFragment is not
        // cleared and still receives activity results.
        isSuccess = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_success", isSuccess)
    }

    companion object
}
