/*
 * Orders PortfolioItem values by asset_quantity ascending, using the field's natural ordering.
 */
package live.exrates.exrates.ui.portfolio

import kotlin.comparisons.compareValues

class PortfolioItemByAssetQuantity : kotlin.Comparator<PortfolioItem>{
    override fun compare(a: PortfolioItem, b: PortfolioItem): Int = compareValues(a.asset_quantity, b.asset_quantity)
}
