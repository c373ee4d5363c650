package live.exrates.exrates

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import live.exrates.exrates.databinding.ActivityMainBinding
import live.exrates.exrates.ui.home.HomeFragment

/**
 * Hosts the screens in frame_layout, with the drawer (nav_view, opening at END) and the bottom bar.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Picasso takes its context from its provider: make sure it exists on hosts that create providers on first use
        contentResolver.acquireContentProviderClient("live.exrates.exrates.com.squareup.picasso")?.close()

        findViewById<View>(R.id.bottom_nav_home).setOnClickListener { loadNavigation(HomeFragment(), "HOME") }
        if (savedInstanceState == null) loadNavigation(HomeFragment(), "HOME")
        findViewById<View>(R.id.bottom_nav_menu).setOnClickListener { binding.drawerLayout.openDrawer(Gravity.END) }
        binding.navView.setNavigationItemSelectedListener {
            binding.drawerLayout.closeDrawer(Gravity.END)
            true
        }
    }

    /** Shows fragment in frame_layout, with bundle as its arguments. */
    fun loadNavigation(fragment: Fragment, tag: String, bundle: Bundle? = null) {
        if (bundle != null) fragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, fragment, tag).commit()
    }
}
