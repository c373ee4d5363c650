/*
 * Pairs an action title with the image resource id that UploadActionAdapter shows.
 */
package live.exrates.exrates.ui.chat

class UploadActionItem(var title: String = "", var icon: Int = 0)
