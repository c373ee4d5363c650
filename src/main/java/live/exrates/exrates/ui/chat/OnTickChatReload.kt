/*
 * Runs one reload of the fragment's chat messages for the given root view and container, callable
 * from a coroutine.
 */
package live.exrates.exrates.ui.chat

import android.view.View
import android.view.ViewGroup

internal class OnTickChatReload(
    private val fragment: MessageChatFragment,
    private val rootView: View,
    private val container: ViewGroup
) {
    suspend fun run() {
        fragment.onReloadChatMessage(rootView, container, "")
    }
}
