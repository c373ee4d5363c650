package live.exrates.exrates.ui.portfolio

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup

/**
 * Keeps the dialog state fixed at creation so every click forwards the same values, plus the
 * clicked view, to onAddAssetsTransactionSubmit.
 */
class AssetDialogClickListener(
    private val anchor: View,
    private val index: Int,
    private val fragment: PortfolioFragment,
    private val otherIndex: Int,
    private val otherView: View,
    private val group: ViewGroup,
    private val text: String,
    private val otherText: String,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.onAddAssetsTransactionSubmit(
            anchor, index, fragment, otherIndex, otherView, group, text, otherText, dialog, view
        )
    }
}
