package live.exrates.exrates.ui.widgets

/**
 * One placed rate widget as its preferences hold it: comma lists of asset ids, quote asset ids and
 * decimal places (parallel by index), transparency 0..10 and color (0 white, other black).
 */
class WidgetsItem(
    val id: Int,
    val asset_array: String,
    val main_asset_array: String,
    val decimal_places: String,
    val transparency: Int,
    val color: Int
)
