/*
 * Orders PortfolioItem values by asset_name descending by comparing b against a.
 */
package live.exrates.exrates.ui.portfolio

import kotlin.comparisons.compareValues

class PortfolioItemByAssetNameDescending : kotlin.Comparator<PortfolioItem>{
    override fun compare(a: PortfolioItem, b: PortfolioItem): Int = compareValues(b.asset_name, a.asset_name)
}
