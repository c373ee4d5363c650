package live.exrates.exrates.ui.portfolio

/**
 * Элемент списка портфеля — данные портфеля и его актива.
 * 
 * @property type_data Тип данных элемента.
 * @property portfolio_id ID портфеля.
 * @property portfolio_name Название портфеля.
 * @property portfolio_sort Сортировка портфеля.
 * @property portfolio_asset_count Количество активов в портфеле.
 * @property currency_id ID валюты портфеля.
 * @property currency_name Название валюты портфеля.
 * @property price_usd_avg Средняя цена в USD.
 * @property price_user_currency_avg Средняя цена в валюте пользователя.
 * @property asset_quantity Количество актива.
 * @property first_trans_dt Дата первой транзакции.
 * @property custom_asset_name Пользовательское название актива.
 * @property asset_id ID актива.
 * @property asset_name Название актива.
 * @property asset_subname Подназвание актива.
 * @property asset_subname_ru Подназвание актива (русский).
 * @property asset_type_id Тип актива.
 * @property asset_image_id ID изображения актива.
 * @property asset_mt4_symbol Символ актива на MetaTrader 4.
 * @property asset_currency_code Код валюты актива.
 * @property asset_country_code Код страны актива.
 * @property asset_source_id ID источника актива.
 * @property usd_rate Курс к доллару США.
 * @property usd_rate_percentage Процентное изменение курса.
 * @property apy Годовая процентная ставка (APY).
 * @property apy_price Цена APY.
 * @property custom_rate Пользовательский курс.
 */
class PortfolioItem {
    /**
     * Every field is a mutable String, numbers and dates included. Nothing in this class parses or
     * checks the values, so "" or non-numeric text is stored as given.
     */
    var type_data: String = ""
    var portfolio_id: String = ""
    var portfolio_name: String = ""
    var portfolio_sort: String = ""
    var portfolio_asset_count: String = ""

    var currency_id: String = ""
    var currency_name: String = ""
    var price_usd_avg: String = ""
    var price_user_currency_avg: String = ""
    var asset_quantity: String = ""
    var first_trans_dt: String = ""
    var custom_asset_name: String = ""

    var asset_id: String = ""
    var asset_name: String = ""
    var asset_subname: String = ""
    var asset_subname_ru: String = ""
    var asset_type_id: String = ""
    var asset_image_id: String = ""
    var asset_mt4_symbol: String = ""
    var asset_currency_code: String = ""
    var asset_country_code: String = ""
    var asset_source_id: String = ""
    
    /**
     * usd_rate, apy and custom_rate are independent text values. Nothing here derives one from
     * another or keeps them consistent.
     */
    var usd_rate: String = ""
    var usd_rate_percentage: String = ""
    var apy: String = ""
    var apy_price: String = ""
    var custom_rate: String = ""

    /**
     * Leaves all twenty-seven fields as "", for callers that set properties one at a time
     * afterwards.
     */
    constructor()

    constructor(
        type_data: String,
        portfolio_id: String,
        portfolio_name: String,
        portfolio_sort: String,
        portfolio_asset_count: String,
        currency_id: String,
        currency_name: String,
        price_usd_avg: String,
        price_user_currency_avg: String,
        asset_quantity: String,
        first_trans_dt: String,
        custom_asset_name: String,
        asset_id: String,
        asset_name: String,
        asset_subname: String,
        asset_subname_ru: String,
        asset_type_id: String,
        asset_image_id: String,
        asset_mt4_symbol: String,
        asset_currency_code: String,
        asset_country_code: String,
        asset_source_id: String,
        usd_rate: String,
        usd_rate_percentage: String,
        apy: String,
        apy_price: String,
        custom_rate: String
    ) {
        // All parameters are Strings and are assigned by position. A call that swaps two
        // neighbouring arguments, such as asset_name and asset_subname, still compiles and
        // silently stores wrong data, so call sites must follow this exact order.
        this.type_data = type_data
        this.portfolio_id = portfolio_id
        this.portfolio_name = portfolio_name
        this.portfolio_sort = portfolio_sort
        this.portfolio_asset_count = portfolio_asset_count
        this.currency_id = currency_id
        this.currency_name = currency_name
        this.price_usd_avg = price_usd_avg
        this.price_user_currency_avg = price_user_currency_avg
        this.asset_quantity = asset_quantity
        this.first_trans_dt = first_trans_dt
        this.custom_asset_name = custom_asset_name
        this.asset_id = asset_id
        this.asset_name = asset_name
        this.asset_subname = asset_subname
        this.asset_subname_ru = asset_subname_ru
        this.asset_type_id = asset_type_id
        this.asset_image_id = asset_image_id
        this.asset_mt4_symbol = asset_mt4_symbol
        this.asset_currency_code = asset_currency_code
        this.asset_country_code = asset_country_code
        this.asset_source_id = asset_source_id
        this.usd_rate = usd_rate
        this.usd_rate_percentage = usd_rate_percentage
        this.apy = apy
        this.apy_price = apy_price
        this.custom_rate = custom_rate
    }
}
