/*
 * Holds display data for one asset folder icon: Int key, name, icon and bgcolor values, a folders
 * string, and text fields describing a side asset, its image address and its source.
 */
package live.exrates.exrates.ui.display_assets

// Individual folder icons item
class DisplayAssetsFoldersItem {
    var folders: String = ""
    var key: Int = 0
    var name: Int = 0
    var icon: Int = 0
    var bgcolor: Int = 0
    var side_type_id: String = ""
    var side_image_url: String = ""
    var side_source: String = ""
    var side_source_abb: String = ""
    var side_source_id: String = ""
    var side_name: String = ""


    constructor()

    /**
     * Parameters are not in field declaration order (side_name comes before side_type_id), so
     * positional callers must follow this list; the empty constructor leaves every String empty
     * and every Int at 0.
     */
    constructor(
        key: Int,
        name: Int,
        icon: Int,
        bgcolor: Int,
        folders: String,

        side_name: String,
        side_type_id: String,
        side_image_url: String,
        side_source: String,
        side_source_abb: String,
        side_source_id: String
    ) {
        this.key = key
        this.name = name
        this.icon = icon
        this.bgcolor = bgcolor
        this.folders = folders
        this.side_name = side_name
        this.side_type_id = side_type_id
        this.side_image_url = side_image_url
        this.side_source = side_source
        this.side_source_abb = side_source_abb
        this.side_source_id = side_source_id

    }

}
