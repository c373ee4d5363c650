/*
 * Orders PortfolioItem values by asset_id ascending using compareValues, which ranks nulls first.
 */
package live.exrates.exrates.ui.portfolio

import kotlin.comparisons.compareValues

class PortfolioItemByAssetId : kotlin.Comparator<PortfolioItem>{
    override fun compare(a: PortfolioItem, b: PortfolioItem): Int = compareValues(a.asset_id, b.asset_id)
}
