package live.exrates.exrates.ui.assets

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import live.exrates.exrates.ref.LetterImage
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.home.HomeFragment

/**
 * dataSet is passed straight to DragDropSwipeAdapter, which holds the items; the adapter keeps no
 * property of its own for it.
 */
class AssetsAdapter(

    dataSet: ArrayList<AssetsItem>,
    private var activity: Activity,
    private var conteiner : ViewGroup?,
    private var mListView: DragDropSwipeRecyclerView,
    private var view: View,
    private var asset_id: String,
    private var status_screen: String,
    private var calcView: View

) : DragDropSwipeAdapter<AssetsItem, AssetsAdapter.ViewHolder>(dataSet) {

    /**
     * Reading mList before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var mList: ArrayList<AssetsItem>

    /**
     * Both sheet behaviors stay null until assigned, so any use needs a null check.
     */
    private var mMoreBehavior: BottomSheetBehavior<*>? = null
    private var mCalculatorBehavior: BottomSheetBehavior<*>? = null

    private var HOME_FRAGMENT: HomeFragment = HomeFragment()
    private var ASSETS_FRAGMENT: AssetsFragment = AssetsFragment()

    private var USER_ID: String = ""
    private var EMAIL: String = ""
    private var ACTIVE_ASSETS: String = ""
    private var AMOUNT_MAIN: String = ""
    private var ASSETS_LIST: String = ""
    private var ASSET_MAIN: String = ""
    private var RESET_AMOUNT: String = ""
    private var LANG_APP: String = ""
    private var DECIMAL_PLACES: String = ""

    private var FAVORITE_ASSETS: String = ""
    private var DRAG_AND_DROP: String = ""

    private var FORM_ASSET: String = ""
    private var USE_SCREEN: String = ""
    private var USE_SCREEN_ACTIVE_ASSETS: String = ""
    private var USE_SCREEN_AMOUNT_MAIN: String = ""

    private lateinit var SESSION: SessionDB

    private var LETTER_IMAGE: LetterImage = LetterImage()

    /**
     * The library calls this to wrap each item view in a ViewHolder.
     */
    override fun getViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

}
