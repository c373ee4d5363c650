/*
 * Orders PortfolioItem values by asset_name ascending; compareValues places null names first.
 */
package live.exrates.exrates.ui.portfolio

import kotlin.comparisons.compareValues

class PortfolioItemByAssetName : kotlin.Comparator<PortfolioItem>{
    override fun compare(a: PortfolioItem, b: PortfolioItem): Int = compareValues(a.asset_name, b.asset_name)
}
