/*
 * Orders PortfolioItem values by price_usd_avg descending, so the highest average price comes
 * first.
 */
package live.exrates.exrates.ui.portfolio

import kotlin.comparisons.compareValues

class PortfolioItemByPriceUsdAvgDescending : kotlin.Comparator<PortfolioItem>{
    override fun compare(a: PortfolioItem, b: PortfolioItem): Int = compareValues(b.price_usd_avg , a.price_usd_avg)
}
