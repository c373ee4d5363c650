/*
 * Describes one home page: id, tab title, fragment, icon and icon width and height.
 */
package live.exrates.exrates.ui.home

import androidx.fragment.app.Fragment

class HomeItem(val id: Int, val title:String, val fragment: Fragment, val icon: Int, val width_icon: Int, val height_icon: Int)
