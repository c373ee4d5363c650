package live.exrates.exrates

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import live.exrates.exrates.databinding.ActivityMainBinding
import live.exrates.exrates.ui.about.AboutFragment
import live.exrates.exrates.ui.settings.SettingsFragment
import live.exrates.exrates.ui.widgets.WidgetsFragment
import live.exrates.exrates.ui.portfolio.PortfolioFragment
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.login.LoginFragment
import live.exrates.exrates.ui.profile.ProfileFragment
import live.exrates.exrates.ui.convert.ConvertFragment
import live.exrates.exrates.ui.display_assets.DisplayAssetsFragment
import live.exrates.exrates.ui.home.HomeFragment
import live.exrates.exrates.ui.notifications.NotificationsFragment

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

        findViewById<View>(R.id.bottom_nav_convert).setOnClickListener { loadNavigation(ConvertFragment(), "CONVERT") }
        findViewById<View>(R.id.bottom_nav_case).setOnClickListener { loadNavigation(PortfolioFragment(), "PortfolioFragment") }
        findViewById<View>(R.id.bottom_nav_home).setOnClickListener { loadNavigation(HomeFragment(), "HOME") }
        if (savedInstanceState == null) loadNavigation(HomeFragment(), "HOME")
        findViewById<View>(R.id.bottom_nav_menu).setOnClickListener { binding.drawerLayout.openDrawer(Gravity.END) }
        binding.navView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                // the catalogue's root: its category grid
                R.id.nav_display_assets -> loadNavigation(DisplayAssetsFragment(), "DISPLAY", bundleOf("source_show" to "true"))
                R.id.nav_settings -> loadNavigation(SettingsFragment(), "SETTINGS")
                R.id.nav_about -> loadNavigation(AboutFragment(), "ABOUT")
                R.id.nav_widgets -> loadNavigation(WidgetsFragment(), "WIDGETS")
                R.id.nav_notifications -> loadNavigation(NotificationsFragment(), "NOTIFICATIONS")
                // the account: the profile when signed in (SessionDB auth = 1), else the sign-in / registration
                R.id.nav_login -> loadNavigation(if (SessionDB(this).use { db -> db.getOneData().use { c -> c.moveToFirst() && c.getString(0) == "1" } }) ProfileFragment() else LoginFragment(), "ACCOUNT")
            }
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
