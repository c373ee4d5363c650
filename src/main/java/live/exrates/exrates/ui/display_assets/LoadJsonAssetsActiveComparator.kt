/*
 * Orders AssetsItem elements by descending active_asset, since compareValues receives o2 first;
 * elements that are not AssetsItem fail the cast.
 */
package live.exrates.exrates.ui.display_assets

import live.exrates.exrates.ui.assets.AssetsItem

class LoadJsonAssetsActiveComparator<T> : Comparator<T> {
    override fun compare(
        o1: T?,
        o2: T?
    ): Int {
        return compareValues(
            (o2 as AssetsItem).active_asset,
            (o1 as AssetsItem).active_asset
        )
    }
}
