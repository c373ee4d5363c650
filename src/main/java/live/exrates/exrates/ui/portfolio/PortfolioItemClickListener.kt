package live.exrates.exrates.ui.portfolio

import android.view.View
import android.view.ViewGroup

/**
 * Keeps the row's values fixed at creation and forwards them, with the clicked view, to
 * onAssetBuyValueChanged.
 */
class PortfolioItemClickListener(
    private val index: Int,
    private val anchor: View,
    private val fragment: PortfolioFragment,
    private val group: ViewGroup,
    private val position: Int,
    private val extra: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.onAssetBuyValueChanged(index, anchor, fragment, group, position, extra, view)
    }
}
