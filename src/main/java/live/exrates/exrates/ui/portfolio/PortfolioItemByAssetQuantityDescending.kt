/*
 * Orders PortfolioItem values by asset_quantity descending; the reversed operands put the largest
 * first.
 */
package live.exrates.exrates.ui.portfolio

import kotlin.comparisons.compareValues

class PortfolioItemByAssetQuantityDescending : kotlin.Comparator<PortfolioItem>{
    override fun compare(a: PortfolioItem, b: PortfolioItem): Int = compareValues(b.asset_quantity, a.asset_quantity)
}
