/*
 * Holds one asset as a mutable record: every field is a String defaulting to empty, except
 * active_asset and sort_asset, which are Int defaulting to 0. The secondary constructor calls the
 * empty one, then overwrites each field from its argument.
 */
package live.exrates.exrates.ui.assets

class AssetsItem() {

  var id:String = ""
  var name:String = ""
  var subname:String = ""
  var subname_ru:String = ""
  var type_id:String = ""
  var image_id:String = ""
  var usd_rate:String = ""
  var country_code:String = ""
  var source_id:String = ""
  var type_str:String = ""
  var stat_hour:String = ""
  var stat_day:String = ""
  var stat_week:String = ""
  var tick:String = ""
  var updated:String = ""
  var active_asset:Int = 0
  var sort_asset:Int = 0 

  /**
   * Argument order differs from field order: active_asset and sort_asset come right after
   * type_str, before the stat and tick strings, so positional callers must follow this list.
   */
  constructor(
    id:String,
    name:String,
    subname:String,
    subname_ru:String,
    type_id:String,
    image_id:String,
    usd_rate:String,
    country_code:String,
    source_id:String,
    type_str:String,
    active_asset:Int,
    sort_asset:Int,
    stat_hour:String,
    stat_day:String,
    stat_week:String,
    tick:String,
    updated:String
  ):this()
  {
    this.id = id
    this.name = name
    this.subname = subname
    this.subname_ru = subname_ru
    this.type_id = type_id
    this.image_id = image_id
    this.usd_rate = usd_rate
    this.country_code = country_code
    this.source_id = source_id
    this.type_str = type_str 
    this.active_asset = active_asset
    this.sort_asset = sort_asset
    this.stat_hour = stat_hour
    this.stat_day = stat_day
    this.stat_week = stat_week
    this.tick = tick
    this.updated = updated
  }
}
