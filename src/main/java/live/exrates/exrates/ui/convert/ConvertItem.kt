/*
 * Holds one convertible asset as nine string properties, each starting as an empty string. The
 * no-argument constructor leaves them all empty, while the secondary constructor calls it first
 * and then overwrites every field with the given value.
 */
package live.exrates.exrates.ui.convert

class ConvertItem() {
    var id: String = ""
    var name: String = ""
    var subname: String = ""
    var subname_ru: String = ""
    var type_id: String = ""
    var image_id: String = ""
    var usd_rate: String = ""
    var country_code: String = ""
    var source_id: String = ""

    constructor(
        id: String,
        name: String,
        subname: String,
        subname_ru: String,
        type_id: String,
        image_id: String,
        usd_rate: String,
        country_code: String,
        source_id: String
    ) : this() {
        this.id = id
        this.name = name
        this.subname = subname
        this.subname_ru = subname_ru
        this.type_id = type_id
        this.image_id = image_id
        this.usd_rate = usd_rate
        this.country_code = country_code
        this.source_id = source_id
    }
}
