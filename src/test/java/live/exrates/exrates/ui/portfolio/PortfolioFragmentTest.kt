/*
 * Drives the portfolio screen through its dialogs as a user would: creating, renaming, deleting
 * and sorting portfolios, adding listed and custom assets, and recording input, output and
 * exchange transactions. Each test starts the API server, opens the main screen and the portfolio
 * tab, and waits until the fragment has its USD rates, which rate() reads to build expected
 * totals. After each action the helpers wait with settled() for both loaders to hide, because the
 * next tap asserts that its view is on screen. Dialogs are taken as the latest one shown, so
 * helpers must run in the order the screens open.
 */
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The portfolio screen, opened from the bottom bar's case button once the app has started as a user starts it. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PortfolioFragmentTest {
    private lateinit var main: MainActivity
    private lateinit var fragment: PortfolioFragment
    /**
     * Set in up(); the tests keep using this one view after moving between the portfolio list and
     * an asset screen.
     */
    private lateinit var root: View

    /**
     * Order matters: the server runs before the start-up chain, the fragment must exist before its
     * view is taken, and arrayUsdRate must be set before any rate() call.
     */
    @Before fun up() {
        TestApi.start()
        main = TestApi.openMain()
        TestApi.tap(main.findViewById(R.id.bottom_nav_case))
        TestApi.idleUntil("the portfolio screen") { main.supportFragmentManager.findFragmentByTag("PortfolioFragment")?.view != null }
        fragment = main.supportFragmentManager.findFragmentByTag("PortfolioFragment") as PortfolioFragment
        root = fragment.requireView()
        settled()
        TestApi.idleUntil("the USD rates") { fragment.arrayUsdRate != null }
    }

    @After fun down() = TestApi.stop()

    @Test fun addPortfolio() {
        // A fresh user has no portfolios, so the empty message shows first.
        assertEquals(text(R.string.text_portfolio_and_assets_no_data), root.text(R.id.portfolio_no_data))
        addPortfolio("Savings")
        assertEquals(text(R.string.text_done_added_portfolio), ShadowToast.getTextOfLatestToast())
        assertEquals("Savings", row(0).text(R.id.name))
        // Zero assets pairs with the text_count_asset_5 string, one asset with text_count_asset_1.
        assertEquals("0 " + text(R.string.text_count_asset_5), row(0).text(R.id.quantity))
    }

    /**
     * Native graphics gives real text measuring, which the one-line check below needs.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) fun listShowsTotalsAndRowsReadWhole() {
        addPortfolio("Savings")
        open(0)
        addFromList(1, "eur", "EUR")
        // Two EUR bought for 2.00 USD in total.
        input("2", "2.00")
        back()
        val figures = listOf(R.id.subname, R.id.subname_percent, R.id.rate, R.id.subrate, R.id.subrate_percent, R.id.quantity)
        for (label in figures.map { grid().getChildAt(0).findViewById<TextView>(it) }) // the row's figures read whole at 360dp
            // A figure reads whole when it takes one line and its measured width fits the label's
            // width less its padding.
            assertTrue("${label.text} in ${label.width}px", label.lineCount == 1 && label.paint.measureText(label.text.toString()) <= label.width - label.totalPaddingLeft - label.totalPaddingRight)
        back()
        // The portfolio's worth is the quantity times EUR's current USD rate, not the 2.00 paid.
        val value = 2 * rate("2")
        assertEquals("1 " + text(R.string.text_count_asset_1), root.text(R.id.statistic_quantity))
        assertEquals(fmt(value), root.text(R.id.statistic_rate))
        // The row shows the same total as the statistic above the list.
        assertEquals(fmt(value), row(0).text(R.id.rate))
        assertEquals("1 " + text(R.string.text_count_asset_1), row(0).text(R.id.quantity))
    }

    @Test fun renameAndDeleteFromTheLongPressSheet() {
        addPortfolio("Savings")
        // The long-press sheet is found among the activity's views, not the fragment's.
        val sheet = main.findViewById<View>(R.id.nav_more_portfolio)
        longPress(0)
        // The sheet's title is the long-pressed portfolio's name.
        assertEquals("Savings", sheet.text(R.id.title_more))
        TestApi.tap(sheet.findViewById(R.id.edit_name))
        val edit = latest()
        edit.findViewById<EditText>(R.id.edit_name).setText("Pension")
        // The rename dialog is the latest shown after tapping edit_name; its positive button saves
        // the name.
        edit.press()
        // The wait ends when the grid's first item carries the new name.
        TestApi.idleUntil("the new name") { item(0).portfolio_name == "Pension" }
        settled()
        longPress(0)
        TestApi.tap(sheet.findViewById(R.id.remove_portfolio))
        // The confirmation dialog's positive button deletes the portfolio.
        latest().press()
        TestApi.idleUntil("the empty list") { root.findViewById<View>(R.id.portfolio_no_data).visibility == View.VISIBLE }
    }

    @Test fun addAssetFromTheSearchableListAndACustomAsset() {
        addPortfolio("Savings")
        open(0)
        // Place 2 in the add-asset choice is used for BTC and place 1 for the currencies; place 0
        // opens the custom asset dialog.
        addFromList(2, "btc", "BTC")
        // The input dialog is cancelled, yet the asset screen stays open with the asset's full
        // name as title, and BTC is still listed later.
        TestApi.tap(latest().findViewById(R.id.btn_cancel))
        assertEquals("Bitcoin", root.text(R.id.title))
        back()
        TestApi.tap(root.findViewById(R.id.add_assets))
        tapRow(latest().findViewById(R.id.list_choice_type), 0)
        val custom = latest()
        custom.findViewById<EditText>(R.id.edit_name).setText("Painting")
        custom.press()
        TestApi.idleUntil("two assets") { grid().adapter?.count == 2 }
        // The custom asset is listed after BTC under the name typed.
        assertEquals(listOf("BTC", "Painting"), (0..1).map { row(it).text(R.id.name) })
        open(1)
        TestApi.tap(root.findViewById(R.id.add_input))
        input("3", "30.00")
        assertEquals("30.0000", root.text(R.id.statistic_rate)) // a custom asset is worth its last price
    }

    @Test fun outputAndExchangeFromTheAssetScreenChangeItsQuantity() {
        addPortfolio("Savings")
        open(0)
        addFromList(1, "eur", "EUR")
        // EUR 2000 for 2160.00 and GBP 250 for 317.50 give the portfolio two assets.
        input("2000", "2160.00")
        back()
        addFromList(1, "gbp", "GBP")
        input("250", "317.50")
        back()
        // GBP's place is looked up by name, so the grid's order is not relied on.
        open((0..1).first { item(it).asset_name == "GBP" })
        TestApi.tap(root.findViewById(R.id.add_output))
        val output = latest()
        output.findViewById<EditText>(R.id.input_amount).setText("100")
        TestApi.tap(output.findViewById(R.id.btn_add))
        // An output of 100 leaves 250 − 100 = 150 GBP.
        TestApi.idleUntil("the output") { root.text(R.id.statistic_quantity) == "150.0000" }
        settled()
        val (_, bought) = exchange("EUR", "1500") // the second asset: EUR sold for GBP
        val transactions = root.findViewById<ListView>(R.id.asset_data)
        // The exchange row is found by its sold amount, 1500.0000.
        val exchangeRow = (0 until transactions.childCount).map { transactions.getChildAt(it) }.first { it.text(R.id.quote_amount_trans) == "1500.0000" }
        // the row's value in the portfolio's currency reads as a figure alone
        assertEquals(bought.replace(",", "").toDouble() * rate("51"), exchangeRow.text(R.id.other_amount_trans).toDouble(), 0.01)
        assertEquals(Format().DecimalRound(1500 * rate("2") / rate("51"), 4), bought) // at the market's rates, 1,000 and more grouped
        // GBP's quantity is the 150 left plus the amount bought, with grouping commas removed
        // before parsing.
        assertEquals(fmt(150 + bought.replace(",", "").toDouble()), root.text(R.id.statistic_quantity))
        back()
        // EUR keeps 2000 − 1500 = 500.
        assertEquals("500.0000", row((0..1).first { item(it).asset_name == "EUR" }).text(R.id.quantity))
    }

    @Test fun exchangeRightAfterANewAssetsFirstDeposit() {
        addPortfolio("Savings")
        open(0)
        addFromList(1, "jpy", "JPY")
        // 300000 JPY and then 46 GBP are the two holdings the exchange may sell.
        input("300000", "2000.00")
        back()
        addFromList(1, "gbp", "GBP")
        input("46", "58.00") // still on GBP's screen: the portfolio's assets are reloaded for the exchange
        val (rows, bought) = exchange("JPY", "250000")
        // The sell list has exactly the two holdings, each row naming the asset and its quantity,
        // the GBP just deposited included.
        assertTrue(rows.toString(), rows.size == 2 && rows.any { it.contains("JPY - 300000") } && rows.any { it.contains("GBP - 46") })
        // GBP's quantity is its 46 plus what the 250000 JPY bought.
        assertEquals(fmt(46 + bought.replace(",", "").toDouble()), root.text(R.id.statistic_quantity))
    }

    @Test fun inputTransactionsSetQuantityAveragePriceAndTotals() {
        addPortfolio("Savings")
        open(0)
        addFromList(1, "eur", "EUR")
        // the amount scales the price typed first, keystroke by keystroke
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.input_price_in_usd_edit).setText("2")
        dialog.findViewById<EditText>(R.id.input_amount).setText("3")
        dialog.findViewById<EditText>(R.id.input_amount).setText("30")
        // After a price of 2 and amounts 3 then 30, the price field reads 2 × 30 = 60.
        assertEquals(60.0, dialog.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString().toDouble(), 1e-9)
        // The fields are then overwritten: 2 EUR for 2.00 in total.
        input("2", "2.00")
        back()
        addFromList(1, "eur", "EUR") // held already: the asset screen and the input dialog again
        // A second input of 2 for 6.00 brings the quantity to 4.
        input("2", "6.00")
        val quantity = "4.0000"
        assertEquals(quantity, root.text(R.id.statistic_quantity))
        // The worth uses the current rate: 4 times EUR's USD rate.
        assertEquals(fmt(4 * rate("2")), root.text(R.id.statistic_rate))
        back()
        assertEquals(quantity, row(0).text(R.id.quantity))
        assertEquals("2.0000", row(0).text(R.id.rate)) // (2.00 + 6.00) / 4
    }

    @Test fun transactionsGroupByDateShowDetailsAndDeleteOne() {
        addPortfolio("Savings")
        open(0)
        addFromList(1, "eur", "EUR")
        // The dates go through the date picker, whose months count from zero as in
        // DatePickerDialog.
        input("2", "2.00", 2026, 0, 15)
        TestApi.tap(root.findViewById(R.id.add_input))
        input("3", "9.00", 2026, 1, 20)
        val list = root.findViewById<ListView>(R.id.asset_data)
        // Items in adapter order, which mixes date header rows with transaction rows.
        val rows = (0 until list.adapter.count).map { list.adapter.getItem(it) as PortfolioTransItem }
        // a date row (no amount) heads each day, newest first
        assertEquals(listOf("2026-02-20", "3.0", "2026-01-15", "2.0"), rows.map { if (it.base_amount == "") it.trans_dt else it.base_amount })
        // the date header row shows its date alone, a transaction row its time
        assertTrue(list.getChildAt(0).findViewById<View>(R.id.date_trans).isShown && !list.getChildAt(0).findViewById<View>(R.id.trans_time).isShown)
        assertTrue(list.getChildAt(1).findViewById<View>(R.id.trans_time).isShown && !list.getChildAt(1).findViewById<View>(R.id.date_trans).isShown)
        // Binding a transaction row must not leave a settings database open.
        TestApi.assertBindLeavesNoSettingsOpen { list.adapter.getView(1, null, list) }
        // Row 1 is the later day's transaction of 3, whose details show amount and total to 4
        // places.
        tapRow(list, 1)
        val details = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("3.0000", details.findViewById<EditText>(R.id.input_amount).text.toString())
        assertEquals("9.0000", details.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString())
        // Delete asks for confirmation, which the positive button gives.
        TestApi.tap(details.findViewById(R.id.btn_del))
        latest().press()
        // Two rows remain, the earlier day's header and its transaction, so the emptied day's
        // header goes too.
        TestApi.idleUntil("one transaction left") { list.adapter.count == 2 }
        // The quantity falls back to the 2 left.
        assertEquals("2.0000", root.text(R.id.statistic_quantity))
    }

    @Test fun sortReordersAndIsKeptAndTheViewButtonsStayHidden() {
        addPortfolio("A")
        addPortfolio("B")
        assertEquals(listOf("A", "B"), (0..1).map { item(it).portfolio_name })
        // Both view-mode buttons stay hidden with two portfolios listed.
        assertEquals(View.GONE, root.findViewById<View>(R.id.button_view_cases).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.button_view_list).visibility)
        TestApi.tap(root.findViewById(R.id.button_sort))
        val sort = latest()
        TestApi.tap(sort.findViewById(R.id.sort_ascending))
        sort.press()
        // After choosing sort_ascending and confirming, the order reads B then A.
        assertEquals(listOf("B", "A"), (0..1).map { item(it).portfolio_name })
        val settings = SessionDB(ApplicationProvider.getApplicationContext()).getOneData()
        settings.moveToFirst()
        // Column 17 of the settings row is expected to read "0" afterwards, so the sort choice is
        // stored beyond the screen.
        assertEquals("0", settings.getString(17))
    }

    @Test fun emptyNameOrAmountIsRefused() {
        TestApi.tap(root.findViewById(R.id.add_portfolio))
        // Confirming with an empty name is refused with a snackbar, and nothing is added.
        latest().press()
        TestApi.idleUntil("the refusal") { snack(root) == text(R.string.error_incorrect_data) }
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.portfolio_no_data).visibility)

        addPortfolio("Savings")
        open(0)
        addFromList(1, "eur", "EUR")
        val dialog = ShadowDialog.getLatestDialog()
        // A total without an amount is also refused, with the snackbar inside the dialog's own
        // window.
        dialog.findViewById<EditText>(R.id.input_price_in_usd_edit).setText("5.00")
        TestApi.tap(dialog.findViewById(R.id.btn_add))
        TestApi.idleUntil("the refusal") { snack(dialog.window!!.decorView) == text(R.string.error_incorrect_data) }
        // The dialog stays open with its add button enabled, so the entry can be corrected.
        assertTrue(dialog.isShowing && dialog.findViewById<View>(R.id.btn_add).isEnabled)
        // With nothing added, the asset screen shows its no-transactions text.
        assertEquals(text(R.string.text_transactions_no_data), root.text(R.id.portfolio_no_data))
    }

    private fun addPortfolio(name: String) {
        // The count is read before adding, so the wait ends only on the new portfolio.
        val count = grid().adapter?.count ?: 0
        TestApi.tap(root.findViewById(R.id.add_portfolio))
        val dialog = latest()
        dialog.findViewById<EditText>(R.id.edit_name).setText(name)
        TestApi.tap(dialog.findViewById(R.id.currency_btn))
        // The portfolio's currency is picked as USD from the same searchable list used for assets.
        pick("usd", "USD")
        dialog.press()
        TestApi.idleUntil("portfolio $name") { grid().adapter?.count == count + 1 }
        settled()
    }

    /** Adds an asset of the type at place in the add-asset choice, found by search, and waits for the input dialog. */
    private fun addFromList(place: Int, search: String, name: String) {
        TestApi.tap(root.findViewById(R.id.add_assets))
        tapRow(latest().findViewById(R.id.list_choice_type), place)
        pick(search, name)
        // The latest dialog counts as the input dialog once it has an amount field.
        TestApi.idleUntil("the input dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.input_amount) != null }
        settled()
    }

    /** Types in the searchable asset list and taps the asset called name. */
    private fun pick(search: String, name: String) {
        val list = latest()
        TestApi.tap(list.findViewById(R.id.button_search_open))
        list.findViewById<EditText>(R.id.search_assets).setText(search)
        val assets = list.findViewById<ListView>(R.id.list_assets)
        TestApi.assertBindLeavesNoSettingsOpen { assets.adapter.getView(0, null, assets) }
        // first throws if the search left no asset with that name.
        tapRow(assets, (0 until assets.adapter.count).first { (assets.adapter.getItem(it) as AssetsItem).name == name })
    }

    /** Fills the open input dialog (amount, total price in USD, optionally a date) and adds it. */
    private fun input(amount: String, total: String, year: Int? = null, month: Int = 0, day: Int = 1) {
        val dialog = ShadowDialog.getLatestDialog()
        // Without a year the dialog keeps its default date.
        if (year != null) {
            TestApi.tap(dialog.findViewById(R.id.input_date))
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(year, month, day)
            // The picker's positive button applies the date before the fields are filled.
            picker.press()
        }
        dialog.findViewById<EditText>(R.id.input_amount).setText(amount)
        dialog.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(total)
        TestApi.tap(dialog.findViewById(R.id.btn_add))
        // The dialog closes only when the transaction is accepted; a refusal leaves it open and
        // the wait times out.
        TestApi.idleUntil("the transaction") { !dialog.isShowing }
        settled()
    }

    /** Sells amount of the held asset named sell for the asset on screen through the exchange dialog; returns the sell list's rows and the amount bought. */
    private fun exchange(sell: String, amount: String): Pair<List<String>, String> {
        TestApi.tap(root.findViewById(R.id.add_transaction))
        val exchange = latest()
        TestApi.tap(exchange.findViewById(R.id.input_asset_sell))
        // The sell picker is the latest AlertDialog; each row's toString names an asset and is
        // matched below.
        val assets = latest().listView
        val rows = (0 until assets.adapter.count).map { assets.adapter.getItem(it).toString() }
        // indexOfFirst gives -1 if no row names sell, and the tap then fails.
        tapRow(assets, rows.indexOfFirst { it.contains(sell) })
        // Focus is given before the text is set, and the bought amount is read straight after.
        exchange.findViewById<EditText>(R.id.input_amount_sell_asset).apply { requestFocus() }.setText(amount)
        val bought = exchange.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString()
        TestApi.tap(exchange.findViewById(R.id.btn_add))
        TestApi.idleUntil("the exchange") { !exchange.isShowing }
        settled()
        return rows to bought
    }

    private fun open(place: Int) {
        tapRow(grid(), place)
        settled()
    }

    private fun back() {
        TestApi.tap(root.findViewById(R.id.layout_button_back))
        settled()
    }

    private fun longPress(place: Int) {
        assertTrue(grid().isShown)
        // The grid's long-click listener is called directly with a null view and id 0, once the
        // grid is on screen.
        grid().onItemLongClickListener!!.onItemLongClick(grid(), null, place, 0)
    }

    /**
     * Both loaders must be hidden, the fragment's progress bar and the activity's portfolio
     * loader, before the next tap.
     */
    private fun settled() = TestApi.idleUntil("the list") {
        root.findViewById<View>(R.id.progress_bar).visibility == View.GONE &&
            main.findViewById<View>(R.id.bottom_nav_for_loader_portfolio).visibility == View.GONE
    }

    /** The dialog's positive button; its click reaches the listener through the main looper. */
    private fun Dialog.press() {
        TestApi.tap((this as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps a row of a list that is on screen. */
    private fun tapRow(list: AdapterView<*>, place: Int) {
        assertTrue(list.isShown)
        // Passes no view and id 0, so the listener gets only the position.
        list.performItemClick(null, place, 0)
    }

    private fun grid() = root.findViewById<GridView>(R.id.portfolio_data)
    private fun item(place: Int) = grid().adapter.getItem(place) as PortfolioItem
    /**
     * A freshly bound row rather than the one on screen, read without layout.
     */
    private fun row(place: Int): View = grid().adapter.getView(place, null, grid())
    /**
     * The cast fails if the latest dialog is not an AlertDialog.
     */
    private fun latest(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog
    private fun text(id: Int) = main.getString(id)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Finds the Material snackbar's text from the view's root; null when no snackbar is shown.
     */
    private fun snack(view: View) = view.rootView.findViewById<TextView?>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
    /**
     * Takes asset id's entry in arrayUsdRate, parses it again as JSON and reads usd_rate; it
     * relies on the wait in up().
     */
    private fun rate(id: String) = JSONObject(fragment.arrayUsdRate!!.get(id).toString()).getString("usd_rate").toDouble()
    /**
     * Expected figures go through Format's pattern and then Decimal with 4 places, so they are
     * built with Format rather than written as literals.
     */
    private fun fmt(value: Double) = Format().Decimal(Format().formattedPattern.format(value), 4)
}
