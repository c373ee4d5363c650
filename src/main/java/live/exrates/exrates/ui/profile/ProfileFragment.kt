/*
 * Builds the signed-in account screen from a drawer button, an e-mail header, the library's
 * profile view and a sign-out button. The header loader runs once during creation and is also
 * given to the profile view as onAuth, so the header is read again from the library database each
 * time that callback fires. Sign-out goes through CoreLibra, whose callback replaces the
 * navigation with the login screen.
 */
package live.exrates.exrates.ui.profile

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import digital.antera.anteralibra.CoreLibra
import digital.antera.anteralibra.DatabaseLibra
import live.exrates.exrates.MainActivity
import live.exrates.exrates.R
import live.exrates.exrates.databinding.FragmentProfileBinding
import live.exrates.exrates.ui.login.LoginFragment

/** Account screen while signed in: the library's profile form and the sign-out button. */
class ProfileFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentProfileBinding.inflate(inflater, container, false)
        binding.menuDrawer.setOnClickListener {
            (activity as MainActivity).findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.END)
        }
        // the stored user's e-mail (or phone) as the header of the profile
        val showLogin = {
            DatabaseLibra(requireContext()).use { db ->
                db.getOneData().use { if (it.moveToFirst()) binding.email.text = it.getString(3).ifEmpty { it.getString(4) } }
            }
        }
        showLogin()
        // Reusing the same lambda keeps the header in step after an auth change without a second
        // copy of the query.
        binding.profile.onAuth = showLogin
        binding.buttonLogout.setOnClickListener {
            CoreLibra { (activity as MainActivity).loadNavigation(LoginFragment(), "LOGIN") }.onSignOut(requireContext())
        }
        return binding.root
    }
}
