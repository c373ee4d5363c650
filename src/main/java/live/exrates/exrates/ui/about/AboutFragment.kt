/*
 * Builds a static about screen: onCreateView inflates the layout, makes the header button open the
 * host activity's drawer and opens a SessionDB, then getView fills in the app version and contact
 * texts and makes two of them open a browser. onDetach writes one setting through that same
 * SessionDB and closes it, so it relies on onCreateView having run first.
 */
package live.exrates.exrates.ui.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import live.exrates.exrates.MainActivity
import live.exrates.exrates.R
import digital.antera.libra.reference.Alert
import live.exrates.exrates.service.SessionDB

class AboutFragment : Fragment() {

    private lateinit var SESSION: SessionDB
    private var alertError: Alert = Alert()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
      // The inflater passed in is shadowed by one taken from the container's context. The
      // container must be non-null here, since the !! throws otherwise, and false leaves attaching
      // the view to the fragment manager.
      var inflater = LayoutInflater.from(container!!.context)
      var view = inflater.inflate(R.layout.fragment_about, container, false)

        // The cast assumes the host is MainActivity; Gravity.END opens the drawer that slides in
        // from the end edge.
        view.findViewById<ImageButton>(R.id.menu_drawer).setOnClickListener { view ->
            var drawer = (activity as MainActivity).findViewById<View>(R.id.drawer_layout) as DrawerLayout
            drawer.openDrawer(Gravity.END)
        }

      SESSION = SessionDB(container!!.context)
      
      return getView(view, container)
    }

  private fun getView(view: View, container: ViewGroup?): View {

        // Flags 0 asks only for this app's basic package info, which holds versionName; the label
        // string and the version are joined with one space.
        val packageInfo = activity!!.packageManager.getPackageInfo(activity!!.packageName, 0)
        val version = packageInfo.versionName

        view.findViewById<TextView>(R.id.version).text = getString(R.string.text_about_version)+" "+version
        view.findViewById<TextView>(R.id.desktop_version).text = "https://desktop.example/"
        view.findViewById<TextView>(R.id.email).text = "contact@company.example"
        view.findViewById<TextView>(R.id.website).text = "https://company.example/"
        view.findViewById<TextView>(R.id.phone).text = "+1 (555) 010-00-00"

        // The address in each Intent is a separate literal from the text set above, so both must
        // be changed together.
        view.findViewById<TextView>(R.id.desktop_version).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://desktop.example/")))
        }
        view.findViewById<TextView>(R.id.website).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/")))
        }

      return view
    }

  override fun onDetach() {
    super.onDetach()

    // Runs only safely after onCreateView has set the lateinit SESSION; if the view was never
    // created, reading it throws. The setting is written before the session is closed.
    SESSION.dbUpdateSettings("AboutFragment", "back_to_element")
    SESSION.close()
  }

}
