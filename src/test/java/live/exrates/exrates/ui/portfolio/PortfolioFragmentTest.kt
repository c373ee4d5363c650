package live.exrates.exrates.ui.portfolio

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.PicassoProvider
import live.exrates.exrates.LoadActivity
import live.exrates.exrates.MainActivity
import live.exrates.exrates.R
import live.exrates.exrates.TestApi
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.assets.AssetsItem
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The portfolio screen, opened from the bottom bar's case button after the start stored the session. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PortfolioFragmentTest {
    private lateinit var main: MainActivity
    private lateinit var fragment: PortfolioFragment
    private lateinit var root: View

    @Before fun up() {
        TestApi.start()
        Robolectric.setupContentProvider(PicassoProvider::class.java) // as the app's merged manifest would start it
        TestApi.nextStarted(Robolectric.buildActivity(LoadActivity::class.java).setup().get())
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.bottom_nav_case).performClick()
        TestApi.idleUntil("the portfolio screen") { main.supportFragmentManager.findFragmentByTag("PortfolioFragment")?.view != null }
        fragment = main.supportFragmentManager.findFragmentByTag("PortfolioFragment") as PortfolioFragment
        root = fragment.requireView()
        settled()
        TestApi.idleUntil("the USD rates") { fragment.arrayUsdRate != null }
    }

    @After fun down() = TestApi.stop()

    @Test fun addPortfolio() {
        assertEquals(text(R.string.text_portfolio_and_assets_no_data), root.text(R.id.portfolio_no_data))
        addPortfolio("Savings")
        assertEquals(text(R.string.text_done_added_portfolio), ShadowToast.getTextOfLatestToast())
        assertEquals("Savings", row(0).text(R.id.name))
        assertEquals("0 " + text(R.string.text_count_asset_5), row(0).text(R.id.quantity))
    }

    @Test fun listShowsTotals() {
        addPortfolio("Savings")
        open(0)
        addFromList(1, "eur", "EUR")
        input("2", "2.00")
        back()
        back()
        val value = 2 * rate("2")
        assertEquals("1 " + text(R.string.text_count_asset_1), root.text(R.id.statistic_quantity))
        assertEquals(fmt(value), root.text(R.id.statistic_rate))
        assertEquals(fmt(value), row(0).text(R.id.rate))
        assertEquals("1 " + text(R.string.text_count_asset_1), row(0).text(R.id.quantity))
    }

    @Test fun renameAndDeleteFromTheLongPressSheet() {
        addPortfolio("Savings")
        val sheet = main.findViewById<View>(R.id.nav_more_portfolio)
        longPress(0)
        assertEquals("Savings", sheet.text(R.id.title_more))
        sheet.findViewById<View>(R.id.edit_name).performClick()
        val edit = latest()
        edit.findViewById<EditText>(R.id.edit_name).setText("Pension")
        edit.press()
        TestApi.idleUntil("the new name") { item(0).portfolio_name == "Pension" }
        settled()
        longPress(0)
        sheet.findViewById<View>(R.id.remove_portfolio).performClick()
        latest().press()
        TestApi.idleUntil("the empty list") { root.findViewById<View>(R.id.portfolio_no_data).visibility == View.VISIBLE }
    }

    @Test fun addAssetFromTheSearchableListAndACustomAsset() {
        addPortfolio("Savings")
        open(0)
        addFromList(2, "btc", "BTC")
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btn_cancel).performClick()
        assertEquals("Bitcoin", root.text(R.id.title))
        back()
        root.findViewById<View>(R.id.add_assets).performClick()
        latest().findViewById<ListView>(R.id.list_choice_type).performItemClick(null, 0, 0)
        val custom = latest()
        custom.findViewById<EditText>(R.id.edit_name).setText("Painting")
        custom.press()
        TestApi.idleUntil("two assets") { grid().adapter?.count == 2 }
        assertEquals(listOf("BTC", "Painting"), (0..1).map { row(it).text(R.id.name) })
    }

    @Test fun inputTransactionsSetQuantityAveragePriceAndTotals() {
        addPortfolio("Savings")
        open(0)
        addFromList(1, "eur", "EUR")
        input("2", "2.00")
        addFromList(1, "eur", "EUR") // held already: the asset screen and the input dialog again
        input("2", "6.00")
        val quantity = "4.0000"
        assertEquals(quantity, root.text(R.id.statistic_quantity))
        assertEquals(fmt(4 * rate("2")), root.text(R.id.statistic_rate))
        back()
        assertEquals(quantity, row(0).text(R.id.quantity))
        assertEquals("2.0000", row(0).text(R.id.rate)) // (2.00 + 6.00) / 4
    }

    @Test fun transactionsGroupByDateShowDetailsAndDeleteOne() {
        addPortfolio("Savings")
        open(0)
        addFromList(1, "eur", "EUR")
        input("2", "2.00", 2026, 0, 15)
        addFromList(1, "eur", "EUR")
        input("3", "9.00", 2026, 1, 20)
        val list = root.findViewById<ListView>(R.id.asset_data)
        val rows = (0 until list.adapter.count).map { list.adapter.getItem(it) as PortfolioTransItem }
        // a date row (no amount) heads each day, newest first
        assertEquals(listOf("2026-02-20", "3.0", "2026-01-15", "2.0"), rows.map { if (it.base_amount == "") it.trans_dt else it.base_amount })
        list.performItemClick(null, 1, 0)
        val details = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("3.0000", details.findViewById<EditText>(R.id.input_amount).text.toString())
        assertEquals("9.0000", details.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString())
        details.findViewById<View>(R.id.btn_del).performClick()
        latest().press()
        TestApi.idleUntil("one transaction left") { list.adapter.count == 2 }
        assertEquals("2.0000", root.text(R.id.statistic_quantity))
    }

    @Test fun sortReordersAndIsKeptAndTheViewButtonsStayHidden() {
        addPortfolio("A")
        addPortfolio("B")
        assertEquals(listOf("A", "B"), (0..1).map { item(it).portfolio_name })
        assertEquals(View.GONE, root.findViewById<View>(R.id.button_view_cases).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.button_view_list).visibility)
        root.findViewById<View>(R.id.button_sort).performClick()
        val sort = latest()
        sort.findViewById<View>(R.id.sort_ascending).performClick()
        sort.press()
        assertEquals(listOf("B", "A"), (0..1).map { item(it).portfolio_name })
        val settings = SessionDB(ApplicationProvider.getApplicationContext()).getOneData()
        settings.moveToFirst()
        assertEquals("0", settings.getString(17))
    }

    @Test fun emptyNameOrAmountIsRefused() {
        root.findViewById<View>(R.id.add_portfolio).performClick()
        latest().press()
        TestApi.idleUntil("the refusal") { snack(root) == text(R.string.error_incorrect_data) }
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.portfolio_no_data).visibility)

        addPortfolio("Savings")
        open(0)
        addFromList(1, "eur", "EUR")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.input_price_in_usd_edit).setText("5.00")
        dialog.findViewById<View>(R.id.btn_add).performClick()
        TestApi.idleUntil("the refusal") { snack(dialog.window!!.decorView) == text(R.string.error_incorrect_data) }
        assertTrue(dialog.isShowing && dialog.findViewById<View>(R.id.btn_add).isEnabled)
        assertEquals(text(R.string.text_transactions_no_data), root.text(R.id.portfolio_no_data))
    }

    private fun addPortfolio(name: String) {
        val count = grid().adapter?.count ?: 0
        root.findViewById<View>(R.id.add_portfolio).performClick()
        val dialog = latest()
        dialog.findViewById<EditText>(R.id.edit_name).setText(name)
        dialog.findViewById<View>(R.id.currency_btn).performClick()
        pick("usd", "USD")
        dialog.press()
        TestApi.idleUntil("portfolio $name") { grid().adapter?.count == count + 1 }
        settled()
    }

    /** Adds an asset of the type at place in the add-asset choice, found by search, and waits for the input dialog. */
    private fun addFromList(place: Int, search: String, name: String) {
        root.findViewById<View>(R.id.add_assets).performClick()
        latest().findViewById<ListView>(R.id.list_choice_type).performItemClick(null, place, 0)
        pick(search, name)
        TestApi.idleUntil("the input dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.input_amount) != null }
        settled()
    }

    /** Types in the searchable asset list and taps the asset called name. */
    private fun pick(search: String, name: String) {
        val list = latest()
        list.findViewById<View>(R.id.button_search_open).performClick()
        list.findViewById<EditText>(R.id.search_assets).setText(search)
        val assets = list.findViewById<ListView>(R.id.list_assets)
        assets.performItemClick(null, (0 until assets.adapter.count).first { (assets.adapter.getItem(it) as AssetsItem).name == name }, 0)
    }

    /** Fills the open input dialog (amount, total price in USD, optionally a date) and adds it. */
    private fun input(amount: String, total: String, year: Int? = null, month: Int = 0, day: Int = 1) {
        val dialog = ShadowDialog.getLatestDialog()
        if (year != null) {
            dialog.findViewById<View>(R.id.input_date).performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(year, month, day)
            picker.press()
        }
        dialog.findViewById<EditText>(R.id.input_amount).setText(amount)
        dialog.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(total)
        dialog.findViewById<View>(R.id.btn_add).performClick()
        TestApi.idleUntil("the transaction") { !dialog.isShowing }
        settled()
    }

    private fun open(place: Int) {
        grid().performItemClick(null, place, 0)
        settled()
    }

    private fun back() {
        root.findViewById<View>(R.id.layout_button_back).performClick()
        settled()
    }

    private fun longPress(place: Int) {
        grid().onItemLongClickListener!!.onItemLongClick(grid(), null, place, 0)
    }

    private fun settled() = TestApi.idleUntil("the list") {
        root.findViewById<View>(R.id.progress_bar).visibility == View.GONE &&
            main.findViewById<View>(R.id.bottom_nav_for_loader_portfolio).visibility == View.GONE
    }

    /** The dialog's positive button; its click reaches the listener through the main looper. */
    private fun Dialog.press() {
        (this as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun grid() = root.findViewById<GridView>(R.id.portfolio_data)
    private fun item(place: Int) = grid().adapter.getItem(place) as PortfolioItem
    private fun row(place: Int): View = grid().adapter.getView(place, null, grid())
    private fun latest(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog
    private fun text(id: Int) = main.getString(id)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun snack(view: View) = view.rootView.findViewById<TextView?>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
    private fun rate(id: String) = JSONObject(fragment.arrayUsdRate!!.get(id).toString()).getString("usd_rate").toDouble()
    private fun fmt(value: Double) = Format().Decimal(Format().formattedPattern.format(value), 4)
}
