/*
 * Binds a list of portfolio summaries and held assets to the rows of an Android list through a
 * BaseAdapter. For each row, getView first reloads the display settings from SessionDB. It then
 * inflates a new row or recycles an old one, keeping the ViewHolder in the view's tag. Finally it
 * fills the row along one of two paths chosen by the item's type_data, "portfolio" or "assets".
 * Because rows are recycled, each path sets or resets the visibility and image margins it relies
 * on, partly through showSubnameLines.
 */
package live.exrates.exrates.ui.portfolio

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.haipq.android.flagkit.FlagImageView
import com.squareup.picasso.Picasso
import live.exrates.exrates.R
import live.exrates.exrates.ref.CurrencySymbols
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB

/**
 * The activity supplies the inflater, strings, colors and the session database; items is indexed
 * directly by position, and currency_name picks the symbol shown on asset rows.
 */
class PortfolioAdapter(
    private val activity: Activity,
    private val items: List<PortfolioItem>,
    private val currency_id: Int,
    private val currency_name: String
) : BaseAdapter() {

    /**
     * Settings copied from the session cursor on every getView call; they start empty and keep the
     * previous call's values if the cursor returns no rows.
     */
    private var SESSION: SessionDB? = null
    private var LANG_APP: String = ""
    private var ASSET_MAIN: String = ""
    private var ASSETS_LIST: String = ""
    private var DECIMAL_PLACES: String = ""
    private var FORM_ASSET: String = ""

    /**
     * Top and bottom margin, in pixels as setMargins takes them, put on the image container when
     * the subname lines are hidden; showSubnameLines sets it back to zero.
     */
    private var layout_image_vertical: Int = 22

    /**
     * Caches the row's child views so a recycled row skips findViewById; every field is nullable
     * and written through safe calls, so an id absent from the inflated layout just leaves that
     * part unset.
     */
    private class ViewHolder(itemView: View) {
        var name: TextView? = itemView.findViewById(R.id.name)
        var subname: TextView? = itemView.findViewById(R.id.subname)
        var subname_percent: TextView? = itemView.findViewById(R.id.subname_percent)
        var layout_image: LinearLayout? = itemView.findViewById(R.id.layout_image)
        var quantity: TextView? = itemView.findViewById(R.id.quantity)
        var currency_rate: TextView? = itemView.findViewById(R.id.currency_rate)
        var rate: TextView? = itemView.findViewById(R.id.rate)
        var subrate: TextView? = itemView.findViewById(R.id.subrate)
        var subrate_percent: TextView? = itemView.findViewById(R.id.subrate_percent)
        var greater: ImageView? = itemView.findViewById(R.id.greater)
        var imageUrl: ImageView? = itemView.findViewById(R.id.imageUrl)
        var imageFlag: FlagImageView? = itemView.findViewById(R.id.imageFlag)
    }

    override fun getViewTypeCount(): Int = 2

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // A fresh SessionDB is opened and closed on each call, so a change to the stored settings
        // shows on the next row drawn.
        SESSION = SessionDB(activity)
        val cursor = SESSION!!.getOneData()
        // Each cursor row overwrites the fields, so with several rows the last one wins; columns
        // are read by index and must match the table SessionDB queries.
        while (cursor.moveToNext()) {
            LANG_APP = cursor.getString(6)
            ASSETS_LIST = cursor.getString(7)
            ASSET_MAIN = cursor.getString(8)
            DECIMAL_PLACES = cursor.getString(10)
            FORM_ASSET = cursor.getString(16)
        }
        cursor.close()
        SESSION?.close()

        val view: View
        val holder: ViewHolder

        // A recycled view keeps the layout it was first inflated with, so a change to FORM_ASSET
        // only reaches rows inflated afterwards.
        if (convertView == null) {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Any value other than "list" gives the card layout.
            view = if (FORM_ASSET == "list") {
                inflater.inflate(R.layout.row_portfolio, null)
            } else {
                inflater.inflate(R.layout.row_portfolio_card, null)
            }

            holder = ViewHolder(view)
            // Storing the holder in the tag lets the else branch recover it when this view comes
            // back as convertView.
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        val item = items[position]

        // A row whose type_data is neither "portfolio" nor "assets" is returned as inflated or
        // recycled, with no binding.
        if (item.type_data == "portfolio") {

            // The flag view is hidden because this recycled row may last have shown a currency
            // asset.
            holder.imageUrl?.visibility = View.VISIBLE
            holder.imageFlag?.visibility = View.GONE

            holder.imageUrl?.setImageResource(R.drawable.ic_case_black)
            holder.name?.text = item.portfolio_name

            // The portfolio's currency symbol is reused further down as the suffix of the change
            // amount.
            val d_symbols = CurrencySymbols()
            val d_symbol = d_symbols.getSymbol(item.currency_name, activity)

            holder.currency_rate?.text = d_symbol

            // A portfolio in currency "1" hides the USD rate lines and pads the image instead; any
            // other currency shows its USD rate and change.
            if (item.currency_id == "1") {
                holder.subname?.visibility = View.GONE
                holder.subname_percent?.visibility = View.GONE

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, layout_image_vertical, 0, layout_image_vertical)

                holder.layout_image?.layoutParams = params

            } else {

                showSubnameLines(holder)

                // The USD rate is shaped by formattedPattern, cut to the user's decimal places,
                // then suffixed with "$".
                holder.subname?.text = Format().Decimal(
                    Format().formattedPattern.format(item.usd_rate.toDouble()),
                    DECIMAL_PLACES.toInt()
                ) + "$"

                // Null, blank and the literal text "null" all count as missing and fall to the
                // else branch, which shows 0 in the neutral color.
                if (((item.usd_rate_percentage.isNullOrBlank()) || item.usd_rate_percentage == "null") == false) {

                    // Only the magnitude is printed and the sign is carried by color: "-1.5" shows
                    // 1.5 in red, "2" shows 2 in green, "0" shows 0 in the accent color.
                    if (item.usd_rate_percentage.toDouble() > 0.0) {

                        holder.subname_percent?.text = Format().Decimal(
                            Format().formattedPattern
                                .format(Math.abs(item.usd_rate_percentage.toDouble())),
                            2
                        ) + "%"

                        holder.subname_percent?.setTextColor(
                            ContextCompat.getColor(activity, R.color.colorGreenButton)
                        )

                    } else if (item.usd_rate_percentage.toDouble() < 0.0) {

                        holder.subname_percent?.text = Format().Decimal(
                            Format().formattedPattern
                                .format(Math.abs(item.usd_rate_percentage.toDouble())),
                            2
                        ) + "%"

                        holder.subname_percent?.setTextColor(
                            ContextCompat.getColor(activity, R.color.colorRedButton)
                        )

                    } else {

                        holder.subname_percent?.text = Format().Decimal(
                            Format().formattedPattern
                                .format(Math.abs(item.usd_rate_percentage.toDouble())),
                            2
                        ) + "%"

                        holder.subname_percent?.setTextColor(
                            ContextCompat.getColor(activity, R.color.colorAccentDark)
                        )
                    }

                } else {

                    holder.subname_percent?.text = Format().Decimal(0, 2) + "%"
                    holder.subname_percent?.setTextColor(
                        ContextCompat.getColor(activity, R.color.colorAccentDark)
                    )
                }
            }

            // Picks a plural form by count: 1 uses the first string, 2 to 4 the second, and
            // anything else, such as 0, 5 or 21, the third; the count text itself is shown as
            // given.
            holder.quantity?.text = if (item.portfolio_asset_count.toInt() == 1) {
                item.portfolio_asset_count + " " + activity.getString(R.string.text_count_asset_1)
            } else if (item.portfolio_asset_count.toInt() in 2..4) {
                item.portfolio_asset_count + " " + activity.getString(R.string.text_count_asset_2_4)
            } else {
                item.portfolio_asset_count + " " + activity.getString(R.string.text_count_asset_5)
            }

            // The main figure is the portfolio's average price in the user currency.
            holder.rate?.text = Format().Decimal(
                Format().formattedPattern
                    .format(item.price_user_currency_avg.toDouble()),
                DECIMAL_PLACES.toInt()
            )

            val amountFormat: String
            val rateFormat: String

            // All three branches compute the same magnitudes; only the arrow chosen below depends
            // on the sign. For apy "-3.4", the percentage shows the absolute value rounded to 2
            // places and the arrow points down.
            if (item.apy.toDouble() > 0) {
                rateFormat =
                    Format().DecimalRound(Math.abs(item.apy.toDouble()), 2)

                amountFormat = Format().DecimalRound(
                    Math.abs(item.apy_price.toDouble()),
                    DECIMAL_PLACES.toInt()
                )

            } else if (item.apy.toDouble() < 0) {
                rateFormat =
                    Format().DecimalRound(Math.abs(item.apy.toDouble()), 2)

                amountFormat = Format().DecimalRound(
                    Math.abs(item.apy_price.toDouble()),
                    DECIMAL_PLACES.toInt()
                )

            } else {
                rateFormat =
                    Format().DecimalRound(Math.abs(item.apy.toDouble()), 2)

                amountFormat = Format().DecimalRound(
                    Math.abs(item.apy_price.toDouble()),
                    DECIMAL_PLACES.toInt()
                )
            }

            // These are shown again because a custom-asset row may have hidden them on this
            // recycled view.
            holder.subrate?.visibility = View.VISIBLE
            holder.subrate_percent?.visibility = View.VISIBLE
            holder.greater?.visibility = View.VISIBLE

            // The line reads as the amount followed by its symbol, then the percentage in
            // parentheses.
            holder.subrate?.text = amountFormat + d_symbol
            holder.subrate_percent?.text = "($rateFormat%)"

            // Exactly zero gets the empty icon, so a flat value shows no direction.
            if (item.apy.toDouble() > 0) {
                holder.greater?.setImageResource(R.drawable.ic_rate_arrow_up)
            } else if (item.apy.toDouble() < 0) {
                holder.greater?.setImageResource(R.drawable.ic_rate_arrow_down)
            } else {
                holder.greater?.setImageResource(R.drawable.ic_rate_empty)
            }

        } else if (item.type_data == "assets") {

            // Ids above 1000000 belong to user-defined custom assets
            if (item.asset_id.toInt() > 1000000) {

                // Custom assets get a fixed icon, no USD lines and no change line.
                holder.imageUrl?.visibility = View.VISIBLE
                holder.imageFlag?.visibility = View.GONE

                holder.imageUrl?.setImageResource(R.drawable.ic_other_asset_black)
                holder.name?.text = item.custom_asset_name

                holder.subname?.visibility = View.GONE
                holder.subname_percent?.visibility = View.GONE

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, layout_image_vertical, 0, layout_image_vertical)

                holder.layout_image?.layoutParams = params

                // The next non-custom asset bound to this view makes these visible again.
                holder.subrate?.visibility = View.GONE
                holder.subrate_percent?.visibility = View.GONE
                holder.greater?.visibility = View.GONE

                // The main figure comes from custom_rate rather than price_user_currency_avg.
                holder.rate?.text = Format().Decimal(
                    Format().formattedPattern
                        .format(item.custom_rate.toDouble()),
                    DECIMAL_PLACES.toInt()
                )

            } else {

                // Asset type 1 is shown with a country flag, others with a remote image
                if (item.asset_type_id.toInt() == 1) {

                    holder.imageUrl?.visibility = View.GONE
                    holder.imageFlag?.visibility = View.VISIBLE
                    holder.imageFlag?.setCountryCode(item.asset_image_id)

                } else {

                    holder.imageFlag?.visibility = View.GONE
                    holder.imageUrl?.visibility = View.VISIBLE

                    // Picasso fetches the image by asset_image_id in the background and sets it on
                    // imageUrl once loaded.
                    Picasso.get()
                        .load("https://api.portfolio-app.example/img/${item.asset_image_id}")
                        .into(holder.imageUrl)
                }

                holder.name?.text = item.asset_name

                // The lines are restored first, then hidden again just below if the asset id is
                // "1".
                showSubnameLines(holder)

                if (item.asset_id == "1") {

                    holder.subname?.visibility = View.GONE
                    holder.subname_percent?.visibility = View.GONE

                    val params2 = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params2.setMargins(0, layout_image_vertical, 0, layout_image_vertical)

                    holder.layout_image?.layoutParams = params2

                } else {

                    // Null or empty values become 0.0, so the row shows a zero rate and a neutral
                    // change instead of skipping the lines.
                    val c_onehour_percentage =
                        if (item.usd_rate.isNullOrEmpty()) 0.0 else item.usd_rate.toDouble()

                    val c_percentage =
                        if (item.usd_rate_percentage.isNullOrEmpty()) 0.0 else item.usd_rate_percentage.toDouble()

                    // Unlike the portfolio path, the USD rate is rounded directly with
                    // DecimalRound and does not go through formattedPattern.
                    holder.subname?.text = Format().DecimalRound(
                        c_onehour_percentage,
                        DECIMAL_PLACES.toInt()
                    ) + "$"

                    // Same color rule as on portfolio rows: green above zero, red below, accent at
                    // exactly zero, always printing the absolute value.
                    if (c_percentage > 0) {

                        holder.subname_percent?.text =
                            Format().DecimalRound(Math.abs(c_percentage), 2) + "%"

                        holder.subname_percent?.setTextColor(
                            ContextCompat.getColor(activity, R.color.colorGreenButton)
                        )

                    } else if (c_percentage < 0) {

                        holder.subname_percent?.text =
                            Format().DecimalRound(Math.abs(c_percentage), 2) + "%"

                        holder.subname_percent?.setTextColor(
                            ContextCompat.getColor(activity, R.color.colorRedButton)
                        )

                    } else {

                        holder.subname_percent?.text =
                            Format().DecimalRound(Math.abs(c_percentage), 2) + "%"

                        holder.subname_percent?.setTextColor(
                            ContextCompat.getColor(activity, R.color.colorAccentDark)
                        )
                    }
                }

                // Restores the change line that a custom-asset row may have hidden.
                holder.subrate?.visibility = View.VISIBLE
                holder.subrate_percent?.visibility = View.VISIBLE
                holder.greater?.visibility = View.VISIBLE

                holder.rate?.text = Format().Decimal(
                    Format().formattedPattern
                        .format(item.price_user_currency_avg.toDouble()),
                    DECIMAL_PLACES.toInt()
                )
            }

            // Quantity is set after both branches, so custom and regular assets show it alike.
            holder.quantity?.text = Format().Decimal(
                Format().formattedPattern
                    .format(item.asset_quantity.toDouble()),
                DECIMAL_PLACES.toInt()
            )

            // When asset_name has a crypto symbol, the crypto symbol looked up for currency_name
            // is used; otherwise the regular symbol for currency_name, which may be empty.
            val ss: String = if (
                CurrencySymbols().getSymbolCrypto(item.asset_name) == ""
            ) {
                if (CurrencySymbols().getSymbol(currency_name, activity) != "") {
                    CurrencySymbols().getSymbol(currency_name, activity)
                } else {
                    ""
                }
            } else {
                CurrencySymbols().getSymbolCrypto(currency_name)
            }

            holder.currency_rate?.text = ss

            // With a nonzero apy the amount goes through DecimalRound; at exactly zero it goes
            // through formattedPattern and Decimal instead.
            val amountFormat1: String = if (
                item.apy.toDouble() > 0
            ) {
                Format().DecimalRound(
                    Math.abs(item.apy_price.toDouble()),
                    DECIMAL_PLACES.toInt()
                )
            } else if (item.apy.toDouble() < 0) {
                Format().DecimalRound(
                    Math.abs(item.apy_price.toDouble()),
                    DECIMAL_PLACES.toInt()
                )
            } else {
                Format().Decimal(
                    Format().formattedPattern
                        .format(Math.abs(item.apy_price.toDouble())),
                    DECIMAL_PLACES.toInt()
                )
            }

            val rateFormat1: String = if (
                item.apy.toDouble() > 0
            ) {
                Format().DecimalRound(Math.abs(item.apy.toDouble()), 2)
            } else if (item.apy.toDouble() < 0) {
                Format().DecimalRound(Math.abs(item.apy.toDouble()), 2)
            } else {
                Format().DecimalRound(Math.abs(item.apy.toDouble()), 2)
            }

            // Custom assets get this text too, though their change line stays hidden.
            holder.subrate?.text = amountFormat1 + ss
            holder.subrate_percent?.text = "($rateFormat1%)"

            if (item.apy.toDouble() > 0) {
                holder.greater?.setImageResource(R.drawable.ic_rate_arrow_up)
            } else if (item.apy.toDouble() < 0) {
                holder.greater?.setImageResource(R.drawable.ic_rate_arrow_down)
            } else {
                holder.greater?.setImageResource(R.drawable.ic_rate_empty)
            }
        }

        return view
    }

    /**
     * Shows the subname lines and clears the extra image margin, undoing what a custom-asset row,
     * asset "1" or a portfolio in USD may have set on this recycled view.
     */
    private fun showSubnameLines(holder: ViewHolder) {
        holder.subname?.visibility = View.VISIBLE
        holder.subname_percent?.visibility = View.VISIBLE

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, 0, 0)

        holder.layout_image?.layoutParams = params
    }

    /**
     * The item id is simply the position, so ids do not follow an item if the list is reordered.
     */
    override fun getItem(i: Int): PortfolioItem = items[i]

    /**
     * The list asks getView for this many rows, positions 0 to size minus 1.
     */
    override fun getCount(): Int = items.size

    override fun getItemId(i: Int): Long = i.toLong()
}
