package live.exrates.exrates.ui.portfolio

import kotlin.comparisons.compareValues

class PortfolioItemByApyPrice : kotlin.Comparator<PortfolioItem>{
    override fun compare(a: PortfolioItem, b: PortfolioItem): Int = compareValues(a.apy_price.toDouble(), b.apy_price.toDouble())
}
