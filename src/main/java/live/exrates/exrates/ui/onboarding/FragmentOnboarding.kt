/*
 * Shows one onboarding page with a title, a description and an animation, all read from the
 * fragment's arguments. newInstance stores the three values in a Bundle under private keys, and
 * onCreateView reads them back with requireArguments. A fragment built any other way, without
 * those arguments, makes onCreateView throw.
 */
package live.exrates.exrates.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import live.exrates.exrates.databinding.FragmentOnboardingBinding

class FragmentOnboarding : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        val args = requireArguments()
        binding.textOnboardingTitle.text = args.getString(ARG_TITLE)
        binding.textOnboardingDescription.text = args.getString(ARG_DESCRIPTION)
        // The animation arrives as an Int resource id. getInt returns 0 if the key was never put.
        binding.imageOnboarding.setAnimation(args.getInt(ARG_LOTTIE))
        return binding.root
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_LOTTIE = "lottie"

        fun newInstance(title: String, description: String, lottieRaw: Int): FragmentOnboarding {
            val fragment = FragmentOnboarding()
            fragment.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_DESCRIPTION, description)
                putInt(ARG_LOTTIE, lottieRaw)
            }
            return fragment
        }
    }
}
