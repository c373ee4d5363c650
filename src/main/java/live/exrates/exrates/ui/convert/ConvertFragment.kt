package live.exrates.exrates.ui.convert

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.haipq.android.flagkit.FlagImageView

import live.exrates.exrates.R
import live.exrates.exrates.databinding.FragmentConvertBinding
import live.exrates.exrates.ref.CurrencyName
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.assets.AssetsAdapter

import org.json.JSONArray
import org.json.JSONObject

/**
 * The converter: two currencies of the stored asset list (SessionDB assets_list, with their USD
 * rates) and their amounts. An amount is typed on the keypad (nav_calculator in layout_bottom_calc)
 * on either side, and the other side is converted at the stored rates. Tapping a side's currency
 * opens the picker (list_assets, search_assets). Choice and amounts are kept in SessionDB
 * converter1/converter2 and converter1_amount/converter2_amount. The swap button makes the sides change
 * places. Below the rate, the pair's changes over the hour, day and week and its chart, both from the
 * stored list's stat_hour/stat_day/stat_week and tick. The stored tick is one series of prices without
 * times, so the chart shows it whole and the span buttons (chart_buttons_layout) stay hidden.
 */
class ConvertFragment : Fragment() {
    var tList: ArrayList<ConvertItem>? = null
    var sList: ArrayList<ConvertItem>? = null
    var LANG_APP = ""
    var tAdapter: ConvertAdapter? = null
    var tListView: ListView? = null
    private lateinit var binding: FragmentConvertBinding
    private lateinit var SESSION: SessionDB
    private var DECIMAL_PLACES = 4
    /** The stored asset list's records by id. */
    private val assets = HashMap<String, JSONObject>()
    private lateinit var sides: List<Side>
    /** The side (1 or 2) the keypad types into. */
    private var side = 1

    /** A side's views: amount, asset id, USD rate, name, full name, letter, and the picker button's flag and name. */
    private class Side(val amount: TextView, val id: TextView, val usd: TextView, val name: TextView, val type: TextView,
                       val image: TextView, val flag: FlagImageView, val choose: TextView)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConvertBinding.inflate(inflater, container, false)
        sides = binding.run {
            listOf(Side(assetsRate1Amount, assetsRate1Id, assetsRate1Usd, assetsRate1Currency, assetsRate1Type, assetsRate1Image, assetsChoose1ImageFlag, assetsChoose1Rate),
                Side(assetsRate2Amount, assetsRate2Id, assetsRate2Usd, assetsRate2Currency, assetsRate2Type, assetsRate2Image, assetsChoose2ImageFlag, assetsChoose2Rate))
        }
        SESSION = SessionDB(requireContext())
        var list = JSONArray()
        val ids = arrayOf("1", "2")
        val amounts = arrayOf("", "")
        val data = SESSION.getOneData()
        while (data.moveToNext()) {
            LANG_APP = data.getString(6)
            list = JSONArray(data.getString(7))
            DECIMAL_PLACES = data.getInt(10)
            ids[0] = data.getString(25)
            ids[1] = data.getString(26)
            amounts[0] = data.getString(27) ?: ""
            amounts[1] = data.getString(28) ?: ""
        }
        data.close()
        for (i in 0 until list.length()) assets[list.getJSONObject(i).getString("id")] = list.getJSONObject(i)
        for (s in 1..2) {
            show(s, ids[s - 1])
            sides[s - 1].amount.text = amounts[s - 1]
        }
        showRate()
        showPair()

        /* Picker */
        tList = ArrayList()
        tListView = binding.listAssets
        loadJSONAssets(binding.root, list, null, 1)
        binding.searchAssets.addTextChangedListener(ConvertFilterWatcher(this, binding.root, list))
        binding.listAssets.setOnItemClickListener { _, _, position, _ -> choose(tAdapter!!.getItem(position)) }
        binding.assetsChoose1Layout.setOnClickListener { openPicker(1) }
        binding.assetsChoose2Layout.setOnClickListener { openPicker(2) }
        binding.btnCloseSelectAsset.setOnClickListener { binding.selectAssetLayout.visibility = View.GONE }
        binding.buttonSearchHide.setOnClickListener { binding.searchAssets.setText("") }
        binding.buttonSwapCurrencies.setOnClickListener { swap() }
        binding.chartButtonsLayout.visibility = View.GONE

        /* Keypad */
        binding.assetsRate1Layout.setOnClickListener { openKeypad(1) }
        binding.assetsRate2Layout.setOnClickListener { openKeypad(2) }
        val keypad = binding.layoutBottomCalc
        listOf(R.id.calc_0, R.id.calc_1, R.id.calc_2, R.id.calc_3, R.id.calc_4, R.id.calc_5, R.id.calc_6, R.id.calc_7, R.id.calc_8, R.id.calc_9)
            .forEachIndexed { n, id -> keypad.findViewById<View>(id).setOnClickListener { onKey("$n") } }
        keypad.findViewById<View>(R.id.calc_comma).setOnClickListener { onKey(".") }
        keypad.findViewById<View>(R.id.calc_backspace).setOnClickListener { onKey("-1") }
        keypad.findViewById<View>(R.id.calc_done).setOnClickListener { keypad.visibility = View.GONE }

        binding.menuDrawer.setOnClickListener {
            requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.END)
        }
        return binding.root
    }

    /** Lists assets' records of type_id type in list_assets (view and folder as DisplayAssetsFragment's; the converter needs neither). */
    @Suppress("UNUSED_PARAMETER")
    fun loadJSONAssets(view: View, assets: JSONArray, folder: JSONObject?, type: Int) {
        for (i in 0 until assets.length()) {
            val a = assets.getJSONObject(i)
            if (a.getString("type_id") == "$type") tList!!.add(ConvertItem(a.getString("id"), a.getString("name"),
                a.getString("subname"), a.getString("subname_ru"), a.getString("type_id"), a.getString("image_id"),
                a.getString("usd_rate"), a.getString("country_code"), a.getString("source_id")))
        }
        tAdapter = ConvertAdapter(requireActivity(), tList!!, arguments?.getString("source_show", "null").toString())
        tListView!!.adapter = tAdapter
    }

    /** Shows asset id on side s; an id missing from the stored list leaves the side as it is. */
    private fun show(s: Int, id: String) {
        val a = assets[id] ?: return
        val v = sides[s - 1]
        v.id.text = id
        v.usd.text = a.getString("usd_rate")
        v.name.text = a.getString("name")
        v.choose.text = a.getString("name")
        v.image.text = a.getString("name").take(1)
        v.type.text = getString(CurrencyName().getName(a.getString("name")))
        v.flag.setCountryCode(a.getString("image_id"))
    }

    private fun openPicker(s: Int) {
        binding.selectAssetIndex.text = "$s"
        binding.selectAssetLayout.visibility = View.VISIBLE
    }

    /** The picked asset goes to the picker's side; the other side is converted from side 1. */
    private fun choose(item: ConvertItem) {
        val s = binding.selectAssetIndex.text.toString().toInt()
        SESSION.dbUpdateSettings(item.id, "converter$s")
        show(s, item.id)
        binding.selectAssetLayout.visibility = View.GONE
        convert(1)
        showPair()
    }

    /** The sides change places, each asset with its amount; the typed side's amount is converted again. */
    private fun swap() {
        val ids = sides.map { it.id.text.toString() }
        val amounts = sides.map { it.amount.text.toString() }
        for (s in 1..2) {
            SESSION.dbUpdateSettings(ids[2 - s], "converter$s")
            show(s, ids[2 - s])
            sides[s - 1].amount.text = amounts[2 - s]
        }
        side = 3 - side
        convert(side)
        showPair()
    }

    /** The keypad types a new amount into side s. */
    private fun openKeypad(s: Int) {
        side = s
        sides[s - 1].amount.text = ""
        convert(s)
        binding.layoutBottomCalc.visibility = View.VISIBLE
    }

    /** A digit, "." (once) or "-1" (backspace) on the keypad's side, then the other side is converted. */
    private fun onKey(key: String) {
        val amount = sides[side - 1].amount
        val text = amount.text.toString()
        amount.text = when {
            key == "-1" -> text.dropLast(1)
            key == "." && text.contains(".") -> text
            else -> text + key
        }
        convert(side)
    }

    /** Side from's amount at the stored USD rates into the other side ("" when it is no number); both amounts are stored. */
    private fun convert(from: Int) {
        val amount = sides[from - 1].amount.text.toString().toDoubleOrNull()
        val rate = rate(from, 3 - from)
        sides[2 - from].amount.text = if (amount == null || rate == null) "" else Format().DecimalRoundDouble(amount * rate, DECIMAL_PLACES)
        SESSION.dbUpdateSettings(sides[0].amount.text.toString(), "converter1_amount")
        SESSION.dbUpdateSettings(sides[1].amount.text.toString(), "converter2_amount")
        showRate()
    }

    /** What one unit of side a is in side b, or null without both rates. */
    private fun rate(a: Int, b: Int): Double? {
        val usdA = sides[a - 1].usd.text.toString().toDoubleOrNull() ?: return null
        val usdB = sides[b - 1].usd.text.toString().toDoubleOrNull()
        return if (usdB == null || usdB == 0.0) null else usdA / usdB
    }

    private fun showRate() {
        val rate = rate(1, 2)
        binding.rateOnce.text = if (rate == null) "" else
            "1 ${sides[0].name.text} = ${Format().DecimalRoundDouble(rate, DECIMAL_PLACES)} ${sides[1].name.text}"
    }

    /** The pair's changes over the hour, day and week (coloured as the home rows') and its chart, when the pair changes. */
    private fun showPair() {
        val pair = sides.map { assets[it.id.text.toString()] ?: return }
        mapOf(binding.rateStat1h to "stat_hour", binding.rateStat1d to "stat_day", binding.rateStat7d to "stat_week").forEach { (view, stat) ->
            val (a, b) = pair.map { it.optString(stat).toDoubleOrNull() ?: return@forEach }
            val change = ((1 + a / 100) / (1 + b / 100) - 1) * 100
            view.setTextColor(ContextCompat.getColor(requireContext(), if (change > 0) R.color.colorGreenButton else if (change < 0) R.color.colorRedButton else R.color.colorAccentDark))
            view.text = (if (change > 0) "+" else "") + Format().DecimalRound(change, 2) + "%"
        }
        val (tick, tickMain) = pair.map { it.getString("tick") }
        AssetsAdapter.setupChart(binding.chart, AssetsAdapter.getDataChart(requireContext(), "list",
            if (tick == "[]") "1" else tick, if (tickMain == "[]") "" else tickMain, 0)!!, 0)
    }
}
