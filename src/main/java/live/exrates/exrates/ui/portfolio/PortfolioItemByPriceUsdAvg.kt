/*
 * Orders PortfolioItem values by price_usd_avg ascending, using compareValues on the raw field.
 */
package live.exrates.exrates.ui.portfolio

import kotlin.comparisons.compareValues

class PortfolioItemByPriceUsdAvg : kotlin.Comparator<PortfolioItem>{
    override fun compare(a: PortfolioItem, b: PortfolioItem): Int = compareValues(a.price_usd_avg, b.price_usd_avg)
}
