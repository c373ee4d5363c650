package live.exrates.exrates.ui.portfolio

import kotlin.comparisons.compareValues

/**
 * Passing b before a gives descending numeric order of apy_price.
 */
class PortfolioItemByApyPriceDescending : kotlin.Comparator<PortfolioItem>{
    override fun compare(a: PortfolioItem, b: PortfolioItem): Int = compareValues(b.apy_price.toDouble(), a.apy_price.toDouble())
}
