/*
 * Shows the data saved in the local session when the app is offline. onCreate reads one session
 * row from SessionDB into string fields and shows the stored update time. When an assets list was
 * saved, it turns the rows from TypeAssets into HomeItem pages. Each page gets an AssetsFragment
 * from argumentsAssetsFragment, keyed by asset id. HomeAdapter puts those pages in the ViewPager,
 * and the TabLayout mirrors it.
 */
package live.exrates.exrates

import android.annotation.SuppressLint
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

import live.exrates.exrates.ref.TypeAssets
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.assets.AssetsFragment
import live.exrates.exrates.ui.home.HomeAdapter
import live.exrates.exrates.ui.home.HomeItem

class OfflineActivity : AppCompatActivity() {
    private lateinit var SESSION: SessionDB
    private lateinit var mLayout: TabLayout
    lateinit var mView: ViewPager
    private  lateinit var mAdapter :  HomeAdapter
    private lateinit var mList : ArrayList<HomeItem>
    private lateinit var rTypeAssets:TypeAssets
    //global
    private var AUTH: String = ""
    /**
     * Each string starts empty and stays empty if the cursor has no rows. onCreate fills only some
     * of these fields, each from a fixed column position.
     */
    private var USER_ID: String = ""
    private var EMAIL: String = ""
    private var LANG_APP: String = ""
    private var ASSETS_LIST: String = ""
    private var ACTIVE_ASSETS: String = ""
    private var FAVORITE_ASSETS: String = ""
    private var UNION_CURRENCIES: String = ""
    private var UNION_SIC: String = ""
    private var AMOUNT_MAIN: String = ""
    private var ASSET_MAIN: String = ""
    private var RESET_AMOUNT: String = ""
    private var DATETIME_UPDATE: String = ""
    private var FORM_ASSET: String = ""
    private var USE_SCREEN: String = ""


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline)

        //SESSION init
        SESSION = SessionDB(this)
        // If the cursor has several rows, the loop overwrites the fields each time, so the last
        // row's values win.
        var data: Cursor  = SESSION.getOneData()
        while (data.moveToNext()) {
            USER_ID = data.getString(2)
            LANG_APP = data.getString(6)
            ACTIVE_ASSETS = data.getString(4)
            ASSETS_LIST = data.getString(7)
            FAVORITE_ASSETS = data.getString(11)
            UNION_CURRENCIES = data.getString(12)
            UNION_SIC = data.getString(13)
            // Thousands separators are stripped, so a stored "1,234.50" becomes "1234.50".
            AMOUNT_MAIN = data.getString(5).replace(",", "")
            ASSET_MAIN = data.getString(8)
            RESET_AMOUNT = data.getString(9)
            DATETIME_UPDATE = data.getString(15)
        }
        data.close()
        Log.e("LOGE", ACTIVE_ASSETS.toString())
        Log.e("LOGE", ASSETS_LIST.toString())
        val textUpdate: TextView = findViewById(R.id.text_update)
        // Drop the last three characters of the stored update time
        val dataString = DATETIME_UPDATE.dropLast(3)
        textUpdate.text = dataString

        // The stored rates, in the home screen's tabs
        if (ASSETS_LIST == "") return
        rTypeAssets = TypeAssets()
        mList = ArrayList()
        for (row in rTypeAssets.GetData(ACTIVE_ASSETS, ASSETS_LIST, FAVORITE_ASSETS, UNION_CURRENCIES, UNION_SIC)) {
            // Each row must have at least five entries. row[1] goes to getString, so it must be a
            // string resource ID. row[0] is used both as the item's first value and, as text, as
            // the fragment's asset id.
            mList.add(HomeItem(row[0], getString(row[1]), argumentsAssetsFragment(row[0].toString()), row[2], row[3], row[4]))
        }
        mView = findViewById(R.id.view_home)
        mLayout = findViewById(R.id.tab_home)
        // The adapter must be set before setupWithViewPager, because the tabs are built from the
        // adapter's pages.
        mAdapter = HomeAdapter(supportFragmentManager, this, mList)
        mView.adapter = mAdapter
        mLayout.setupWithViewPager(mView)
    }


    /**
     * Passes the id through fragment arguments rather than a constructor, because Android keeps
     * arguments when it recreates the fragment.
     */
    private fun argumentsAssetsFragment(asset_id: String):AssetsFragment{
        val fragment = AssetsFragment()
        val bundle = Bundle()
        bundle.putString("asset_id", asset_id)
        fragment.arguments = bundle
        return fragment
    }


}
