/*
 * Supplies pager pages from a list of HomeItem entries: each position returns the fragment stored
 * in its entry, and the page count is the list size.
 */
package live.exrates.exrates.ui.home

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomeAdapter(fm: FragmentManager,
                  private val activity: Activity,
                  private val items:ArrayList<HomeItem>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return items[position].fragment
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * The page title comes only from the entry's title string.
     */
    override fun getPageTitle(position: Int): CharSequence {
        val icon = items[position].icon
        val title = items[position].title

        return title
    }
}
