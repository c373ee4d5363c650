/*
 * Filters the convert fragment's asset list as the user types into a search field. An empty query
 * clears the fragment's tList and reloads the assets from the cached JSON array. Otherwise it
 * copies each tList item whose name plus language-matched subtitle contains the query, ignoring
 * case, into a new sList. It then installs a fresh ConvertAdapter for sList on the fragment's list
 * view.
 */
package live.exrates.exrates.ui.convert

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import org.json.JSONArray

class ConvertFilterWatcher(private val fragment: ConvertFragment,
                           private val view: View,
                           private val jsonArrayAssetListCache: JSONArray) : TextWatcher {

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if(s.toString() == ""){
            fragment.tList!!.clear()
            fragment.loadJSONAssets(this.view, jsonArrayAssetListCache, null, 1)
        } else {
            fragment.sList = java.util.ArrayList()
            for (i in fragment.tList!!) {
                // Name and subtitle are joined with no separator. For name "EUR" and subname
                // "Euro" the searched text is "EUREuro", so the query "reu" also matches across
                // the join.
                val s1 = if(fragment.LANG_APP == "ru_RU"){i.name+i.subname_ru}else{i.name+i.subname}
                if(s1.lowercase().contains(s.toString().lowercase())){
                    fragment.sList!!.add(ConvertItem(
                            i.id,
                            i.name,
                            i.subname,
                            i.subname_ru,
                            i.type_id,
                            i.image_id,
                            i.usd_rate,
                            i.country_code,
                            i.source_id)
                    )
                }
            }
            // If the fragment has no arguments, source_show becomes the text "null", because
            // toString is called on a null result.
            fragment.tAdapter = ConvertAdapter(fragment.requireActivity(), fragment.sList!!, this.fragment.arguments?.getString("source_show", "null").toString())
            fragment.tListView!!.adapter = fragment.tAdapter
            fragment.tAdapter!!.notifyDataSetChanged()
        }
    }
}
