/*
 * Extension that just forwards view and container to ListChatFragment.onReloadChatList.
 */
package live.exrates.exrates.ui.chat

import android.view.View
import android.view.ViewGroup

fun ListChatFragment.reloadChatListOnTick(view: View, container: ViewGroup?) {
        onReloadChatList(view, container)
    }
