/*
 * Switches between the two forms by visibility alone, both in the same layout, and gives both
 * forms one callback that replaces the account screen with ProfileFragment through
 * MainActivity.loadNavigation.
 */
package live.exrates.exrates.ui.login

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import live.exrates.exrates.MainActivity
import live.exrates.exrates.R
import live.exrates.exrates.databinding.FragmentLoginBinding
import live.exrates.exrates.ui.profile.ProfileFragment

/** Account screen while signed out: the library's sign-in (and forgotten-password) form, or its registration form. */
class LoginFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginBinding.inflate(inflater, container, false)
        // The drawer is looked up on the activity and opened from the end side.
        binding.menuDrawer.setOnClickListener {
            (activity as MainActivity).findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.END)
        }
        // Registration takes the place of the sign-in form; buttonToLogin reverses it.
        binding.buttonToReg.setOnClickListener {
            binding.loginLayout.visibility = View.GONE
            binding.regLayout.visibility = View.VISIBLE
        }
        binding.buttonToLogin.setOnClickListener {
            binding.regLayout.visibility = View.GONE
            binding.loginLayout.visibility = View.VISIBLE
        }
        // signed in or registered: the account screen becomes the profile
        val signedIn = { (activity as MainActivity).loadNavigation(ProfileFragment(), "PROFILE") }
        binding.auth.onAuth = signedIn
        binding.reg.onAuth = signedIn
        return binding.root
    }
}
