/*
 * Renders a portfolio's transaction history in a ListView, where date-header rows and transaction
 * rows share one inflated layout and each row shows one of its two sub-layouts. Every getView call
 * first reloads display settings from the session database, then inflates or reuses a row with its
 * cached ViewHolder. It shows the header or the transaction part depending on whether base_amount
 * is empty. Transaction rows fall into three kinds, chosen from quote_asset_id and the sign of
 * base_amount, and each kind fills the same holder views in its own way. Amounts are formatted
 * through Format and the DECIMAL_PLACES setting.
 */
package live.exrates.exrates.ui.portfolio

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import digital.antera.anteralibra.reference.Calendar

import live.exrates.exrates.R
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB

class PortfolioTransAdapter(private val activity: Activity, private val items: ArrayList<PortfolioTransItem>, private val currency_id: Int, private val currency_name: String) : BaseAdapter() {

    /**
     * Settings are filled from session row columns 6, 7, 8 and 10 on every getView call.
     * DECIMAL_PLACES goes through Integer.parseInt for each formatted amount, so it must hold an
     * integer string.
     */
    private var LANG_APP = ""
    private var ASSET_MAIN = ""
    private var ASSETS_LIST = ""
    private var DECIMAL_PLACES = ""
    private var SESSION: SessionDB? = null

    /**
     * Headers and transactions use the same layout and toggle sub-layouts, so a reused view of
     * either kind can be redrawn as the other.
     */
    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var holder: ViewHolder


        // A new SessionDB is opened and closed for every row drawn. The loop keeps the values of
        // the last cursor row. With an empty cursor the fields keep their earlier values, which
        // are "" on the first call, and Integer.parseInt rejects "".
        SESSION = SessionDB(activity)
        var data: Cursor = SESSION!!.getOneData()
        while (data.moveToNext()) {
            LANG_APP = data.getString(6)
            ASSETS_LIST = data.getString(7)
            ASSET_MAIN = data.getString(8)
            DECIMAL_PLACES = data.getString(10)
        }
        // The cursor is closed before the database that produced it.
        data.close()
        SESSION?.close()


        if (convertView == null) {

            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
            convertView = inflater!!.inflate(R.layout.row_portfolio_transaction, null)

            // The holder caches the findViewById lookups once per inflated view, and the tag
            // carries it to later calls that reuse this view.
            holder = ViewHolder(convertView!!)
            convertView.tag = holder

        } else {
            // A reused view still shows whatever its previous position set, so each branch below
            // sets the visibility of the views it depends on.
            holder = convertView.tag as ViewHolder


        }

        val trans = items[position]

        // An empty base_amount marks a date header rather than a transaction.
        if (trans.base_amount != "") {

            if (holder.transaction_layout != null) {
                holder.transaction_layout!!.visibility = View.VISIBLE
            }

            if (holder.date_layout != null) {
                holder.date_layout!!.visibility = View.GONE
            }


            // If quote_asset_id is "0" and base_amount is exactly zero, type stays -1. Then no
            // when-branch runs, and a reused row keeps its previous transaction text.
            var type = -1
            val input = 1
            val output = 2
            val transfer = 3


            // For example, quote "0" with base "5" is input, quote "0" with base "-5" is transfer,
            // and quote "7" is output whatever the sign. A non-numeric base_amount throws
            // NumberFormatException here.
            if (trans.quote_asset_id == "0" && java.lang.Double.parseDouble(trans.base_amount) > 0) {
                type = input
            } else if (trans.quote_asset_id == "0" && java.lang.Double.parseDouble(trans.base_amount) < 0) {
                type = transfer
            } else if (trans.quote_asset_id != "0") {
                type = output
            }


            // trans_dt must hold a date part and a time part separated by a space, with the time
            // made of three colon-separated fields. A shorter value throws
            // IndexOutOfBoundsException. Only hour and minute are displayed.
            val date = trans.trans_dt.split(" ")[0]
            val time = trans.trans_dt.split(" ")[1]

            val hour = time.split(":")[0]
            val minute = time.split(":")[1]
            val second = time.split(":")[2]



            when (type) {

                input -> {

                    if (holder.type_trans != null) {
                        holder.type_trans!!.text = activity.getString(R.string.text_added_input)
                    }

                    if (holder.amount_trans != null) {
                        // Positive amounts get an explicit "+" and green text, so the color is set
                        // again on every call instead of being left from a reused row.
                        holder.amount_trans!!.text = "+" + Format().Decimal(Format().formattedPattern.format(java.lang.Double.parseDouble(trans.base_amount)), Integer.parseInt(DECIMAL_PLACES))
                    }

                    if (holder.amount_trans != null) {
                        holder.amount_trans!!.setTextColor(ContextCompat.getColor(activity, R.color.colorGreenButton))
                    }


                    if (holder.amount_currency_trans != null) {
                        holder.amount_currency_trans!!.text = trans.base_asset_name
                    }


                    if (holder.other_amount_trans != null) {
                        // The converted value is price_user_currency times the absolute base
                        // amount. For example, base 2.5 at price 100 gives 250 before formatting
                        // to DECIMAL_PLACES.
                        holder.other_amount_trans!!.text = Format().Decimal(
                                Format().formattedPattern.format(
                                        java.lang.Double.parseDouble(trans.price_user_currency) * Math.abs(java.lang.Double.parseDouble(trans.base_amount))
                                ),

                                Integer.parseInt(DECIMAL_PLACES).toInt()
                        )
                    }

                    if (holder.other_amount_currency_trans != null) {
                        holder.other_amount_currency_trans!!.text = currency_name
                    }

                    if (holder.trans_time != null) {
                        holder.trans_time!!.text = "$hour:$minute"
                    }


                    // Input rows hide the arrow and quote views, which an output row drawn earlier
                    // into this view may have left visible.
                    if (holder.arrow_trans != null) {
                        holder.arrow_trans!!.visibility = View.GONE
                    }

                    if (holder.quote_amount_trans != null) {
                        holder.quote_amount_trans!!.visibility = View.GONE
                    }

                    if (holder.quote_amount_currency_trans != null) {
                        holder.quote_amount_currency_trans!!.visibility = View.GONE
                    }
                }


                output -> {

                    if (holder.type_trans != null) {
                        holder.type_trans!!.text = activity.getString(R.string.text_added_transaction)
                    }



                    // The sign of base_amount picks both the prefix and the color. Positive values
                    // get "+" and green. Zero or negative values get no prefix and red.
                    if (java.lang.Double.parseDouble(trans.base_amount) > 0) {
                        if (holder.amount_trans != null) {
                            holder.amount_trans!!.text = "+" + Format().Decimal(Format().formattedPattern.format(java.lang.Double.parseDouble(trans.base_amount)), Integer.parseInt(DECIMAL_PLACES))
                        }

                        if (holder.amount_trans != null) {
                            holder.amount_trans!!.setTextColor(ContextCompat.getColor(activity, R.color.colorGreenButton))
                        }
                    } else {

                        if (holder.amount_trans != null) {
                            holder.amount_trans!!.text = Format().Decimal(Format().formattedPattern.format(java.lang.Double.parseDouble(trans.base_amount)), Integer.parseInt(DECIMAL_PLACES))
                        }

                        if (holder.amount_trans != null) {
                            holder.amount_trans!!.setTextColor(ContextCompat.getColor(activity, R.color.colorRedButton))
                        }
                    }


                    // The first matching test wins, so order matters. A direct match of either
                    // side with currency_id shows that side's raw amount with no price applied.
                    // Both asset ids must parse as integers, or this throws
                    // NumberFormatException.
                    if (Integer.parseInt(trans.base_asset_id) == currency_id) {
                        if (holder.other_amount_trans != null) {
                            holder.other_amount_trans!!.text = Format().Decimal(Format().formattedPattern.format(Math.abs(java.lang.Double.parseDouble(trans.base_amount))), Integer.parseInt(DECIMAL_PLACES))
                        }
                    } else if (Integer.parseInt(trans.quote_asset_id) == currency_id) {
                        if (holder.other_amount_trans != null) {
                            holder.other_amount_trans!!.text = Format().Decimal(Format().formattedPattern.format(Math.abs(java.lang.Double.parseDouble(trans.quote_amount))), Integer.parseInt(DECIMAL_PLACES))
                        }
                    } else if (Integer.parseInt(trans.base_asset_id) == 1 && currency_id == 1) {
                        if (holder.other_amount_trans != null) {
                            holder.other_amount_trans!!.text = Format().Decimal(Format().formattedPattern.format(java.lang.Double.parseDouble(trans.price_user_currency) * Math.abs(java.lang.Double.parseDouble(trans.base_amount))), Integer.parseInt(DECIMAL_PLACES))
                        }
                    } else if (Integer.parseInt(trans.base_asset_id) == 1 && currency_id != 1) {
                        if (holder.other_amount_trans != null) {
                            holder.other_amount_trans!!.text = Format().Decimal(Format().formattedPattern.format(java.lang.Double.parseDouble(trans.price_user_currency) * Math.abs(java.lang.Double.parseDouble(trans.base_amount))), Integer.parseInt(DECIMAL_PLACES))
                        }
                    } else if (Integer.parseInt(trans.quote_asset_id) == 1 && currency_id == 1) {
                        if (holder.other_amount_trans != null) {
                            holder.other_amount_trans!!.text = Format().Decimal(Format().formattedPattern.format(Math.abs(java.lang.Double.parseDouble(trans.quote_amount))), Integer.parseInt(DECIMAL_PLACES))
                        }
                    } else if (Integer.parseInt(trans.quote_asset_id) == 1 && currency_id != 1) {
                        if (holder.other_amount_trans != null) {
                            holder.other_amount_trans!!.text = Format().Decimal(Format().formattedPattern.format(java.lang.Double.parseDouble(trans.price_user_currency) * Math.abs(java.lang.Double.parseDouble(trans.base_amount))), Integer.parseInt(DECIMAL_PLACES))
                        }
                    } else if (Integer.parseInt(trans.base_asset_id) > 1000000 && currency_id != 1) {
                        if (holder.other_amount_trans != null) {
                            holder.other_amount_trans!!.text = Format().Decimal(Format().formattedPattern.format(java.lang.Double.parseDouble(trans.price_user_currency) * Math.abs(java.lang.Double.parseDouble(trans.base_amount))), Integer.parseInt(DECIMAL_PLACES))
                        }
                    } else if (Integer.parseInt(trans.quote_asset_id) > 1000000 && currency_id != 1) {
                        if (holder.other_amount_trans != null) {
                            holder.other_amount_trans!!.text = Format().Decimal(Format().formattedPattern.format(java.lang.Double.parseDouble(trans.price_user_currency) * Math.abs(java.lang.Double.parseDouble(trans.base_amount))), Integer.parseInt(DECIMAL_PLACES))
                        }
                    } else if (Integer.parseInt(trans.base_asset_id) > 1000000 && currency_id == 1) {
                        if (holder.other_amount_trans != null) {
                            holder.other_amount_trans!!.text = Format().Decimal(Format().formattedPattern.format(java.lang.Double.parseDouble(trans.price_usd) * Math.abs(java.lang.Double.parseDouble(trans.base_amount))), Integer.parseInt(DECIMAL_PLACES))
                        }
                    } else if (Integer.parseInt(trans.quote_asset_id) > 1000000 && currency_id == 1) {
                        if (holder.other_amount_trans != null) {
                            holder.other_amount_trans!!.text = Format().Decimal(Format().formattedPattern.format(java.lang.Double.parseDouble(trans.price_usd) * Math.abs(java.lang.Double.parseDouble(trans.base_amount))), Integer.parseInt(DECIMAL_PLACES))
                        }
                    } else {
                        if (holder.other_amount_trans != null) {
                            holder.other_amount_trans!!.text = Format().Decimal(Format().formattedPattern.format(java.lang.Double.parseDouble(trans.price_usd) * Math.abs(java.lang.Double.parseDouble(trans.base_amount))), Integer.parseInt(DECIMAL_PLACES))
                        }
                    }


                    if (holder.amount_currency_trans != null) {
                        // An empty base_asset_name falls back to base_custom_asset_name. The quote
                        // name below is chosen by id threshold instead.
                        holder.amount_currency_trans!!.text = if (trans.base_asset_name == "") trans.base_custom_asset_name else trans.base_asset_name
                    }


                    if (holder.other_amount_currency_trans != null) {
                        holder.other_amount_currency_trans!!.text = currency_name
                    }

                    if (holder.trans_time != null) {
                        holder.trans_time!!.text = "$hour:$minute"
                    }



                    // Output rows are the only kind that shows the arrow and quote views, so they
                    // switch them back on after an input or transfer row hid them.
                    if (holder.arrow_trans != null) {
                        holder.arrow_trans!!.visibility = View.VISIBLE
                    }

                    if (holder.quote_amount_trans != null) {
                        holder.quote_amount_trans!!.visibility = View.VISIBLE
                    }

                    if (holder.quote_amount_currency_trans != null) {
                        holder.quote_amount_currency_trans!!.visibility = View.VISIBLE
                    }


                    // A negative quote_amount mirrors the arrow horizontally. The quote amount
                    // itself is displayed as an absolute value, so the arrow alone shows the
                    // direction.
                    if (java.lang.Double.parseDouble(trans.quote_amount) < 0) {
                        if (holder.arrow_trans != null) {
                            holder.arrow_trans!!.rotationY = 180f
                        }
                    } else {
                        // recycled rows may still carry a flipped arrow
                        if (holder.arrow_trans != null) {
                            holder.arrow_trans!!.rotationY = 0f
                        }
                    }

                    if (holder.quote_amount_trans != null) {
                        holder.quote_amount_trans!!.text = Format().Decimal(Format().formattedPattern.format(Math.abs(java.lang.Double.parseDouble(trans.quote_amount))), Integer.parseInt(DECIMAL_PLACES))
                    }

                    if (holder.quote_amount_currency_trans != null) {
                        // A quote id above 1000000 takes quote_custom_asset_name, and any other id
                        // takes quote_asset_name. A non-integer id throws NumberFormatException.
                        holder.quote_amount_currency_trans!!.text = if (Integer.parseInt(trans.quote_asset_id) > 1000000) trans.quote_custom_asset_name else trans.quote_asset_name
                    }
                }


                // Transfer rows always have a negative base_amount, so they show no "+" prefix and
                // use red. Their converted amount uses the absolute value, so it stays positive.
                transfer -> {

                    if (holder.type_trans != null) {
                        holder.type_trans!!.text = activity.getString(R.string.text_added_output)
                    }




                    if (holder.amount_trans != null) {
                        holder.amount_trans!!.text = Format().Decimal(Format().formattedPattern.format(java.lang.Double.parseDouble(trans.base_amount)), Integer.parseInt(DECIMAL_PLACES))
                    }

                    if (holder.amount_trans != null) {
                        holder.amount_trans!!.setTextColor(ContextCompat.getColor(activity, R.color.colorRedButton))
                    }



                    if (holder.amount_currency_trans != null) {
                        holder.amount_currency_trans!!.text = trans.base_asset_name
                    }



                    if (holder.other_amount_trans != null) {
                        holder.other_amount_trans!!.text = Format().Decimal(Format().formattedPattern.format(java.lang.Double.parseDouble(trans.price_user_currency) * Math.abs(java.lang.Double.parseDouble(trans.base_amount))), Integer.parseInt(DECIMAL_PLACES))
                    }

                    if (holder.other_amount_currency_trans != null) {
                        holder.other_amount_currency_trans!!.text = currency_name
                    }

                    if (holder.trans_time != null) {
                        holder.trans_time!!.text = "$hour:$minute"
                    }


                    // Like input rows, transfer rows hide the quote side in case a reused output
                    // row left it showing.
                    if (holder.arrow_trans != null) {
                        holder.arrow_trans!!.visibility = View.GONE
                    }

                    if (holder.quote_amount_trans != null) {
                        holder.quote_amount_trans!!.visibility = View.GONE
                    }

                    if (holder.quote_amount_currency_trans != null) {
                        holder.quote_amount_currency_trans!!.visibility = View.GONE
                    }
                }
            }

        } else {

            // The header branch hides the whole transaction part, so the transaction views are
            // left untouched and need no reset here.
            if (holder.transaction_layout != null) {
                holder.transaction_layout!!.visibility = View.GONE
            }

            if (holder.date_layout != null) {
                holder.date_layout!!.visibility = View.VISIBLE
            }


            // The date part must be three hyphen-separated fields, in year, month, day order.
            val date = trans.trans_dt.split(" ")[0]

            val year = date.split("-")[0]
            val month = date.split("-")[1]
            val day = date.split("-")[2]

            // The month field is parsed as an integer, so "03" becomes 3 before it is mapped to a
            // name. The day text keeps any leading zero, so "07" stays "07".
            val data = Calendar().getMonthIntToStr(activity, Integer.parseInt(month))


            if (holder.date_trans != null) {
                holder.date_trans!!.text = day + " " + data + " " + year
            }

        }


        // By this point convertView is either the reused view or the one just inflated, so it is
        // not null.
        return convertView!!
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): PortfolioTransItem {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so ids are not stable when items are inserted into or
        // removed from the list.
        return position.toLong()
    }

    // A date header (empty base_amount) is no transaction: tapping it opens nothing.
    override fun isEnabled(position: Int): Boolean = items[position].base_amount != ""


    /**
     * Every field is nullable because findViewById returns null for an id missing from the
     * inflated layout. getView checks each one before use.
     */
    private class ViewHolder internal constructor(itemView: View) {
        var type_trans: TextView? = itemView.findViewById(R.id.type_trans)
        var amount_trans: TextView? = itemView.findViewById(R.id.amount_trans)
        var amount_currency_trans: TextView? = itemView.findViewById(R.id.amount_currency_trans)
        var other_amount_trans: TextView? = itemView.findViewById(R.id.other_amount_trans)
        var other_amount_currency_trans: TextView? = itemView.findViewById(R.id.other_amount_currency_trans)
        var trans_time: TextView? = itemView.findViewById(R.id.trans_time)
        var arrow_trans: ImageView? = itemView.findViewById(R.id.arrow_trans)
        var quote_amount_trans: TextView? = itemView.findViewById(R.id.quote_amount_trans)
        var quote_amount_currency_trans: TextView? = itemView.findViewById(R.id.quote_amount_currency_trans)
        var transaction_layout: RelativeLayout? = itemView.findViewById(R.id.transaction_layout)
        var date_layout: LinearLayout? = itemView.findViewById(R.id.date_layout)
        var date_trans: TextView? = itemView.findViewById(R.id.date_trans)
    }

}
