package live.exrates.exrates.ui.portfolio

/**
 * Модель транзакции портфеля.
 * 
 * @property base_asset_id ID базового актива.
 * @property base_asset_name Название базового актива.
 * @property base_asset_img Изображение базового актива.
 * @property quote_asset_id ID котируемого актива.
 * @property quote_asset_name Название котируемого актива.
 * @property quote_asset_img Изображение котируемого актива.
 * @property trans_dt Дата и время транзакции.
 * @property price_usd Цена в USD.
 * @property price_quote Цена в котируемом активе.
 * @property price_user_currency Цена в валюте пользователя.
 * @property base_amount Количество базового актива.
 * @property quote_amount Количество котируемого актива.
 * @property comment Комментарий к транзакции.
 * @property transaction_id ID транзакции.
 * @property base_custom_asset_name Пользовательское название базового актива.
 * @property quote_custom_asset_name Пользовательское название котируемого актива.
 */
class PortfolioTransItem {

    var base_asset_id: String = ""
    var base_asset_name: String = ""
    var base_asset_img: String = ""

    var quote_asset_id: String = ""
    var quote_asset_name: String = ""
    var quote_asset_img: String = ""

    /**
     * The date, prices and amounts are stored as text. Nothing here checks that base_amount,
     * quote_amount and the prices agree with each other.
     */
    var trans_dt: String = ""
    var price_usd: String = ""
    var price_quote: String = ""
    var price_user_currency: String = ""
    var base_amount: String = ""
    var quote_amount: String = ""
    var comment: String = ""
    var transaction_id: String = ""

    var base_custom_asset_name: String = ""
    var quote_custom_asset_name: String = ""

    /**
     * Every field stays "" until it is set.
     */
    constructor()

    constructor(
        base_asset_id: String,
        base_asset_name: String,
        base_asset_img: String,
        quote_asset_id: String,
        quote_asset_name: String,
        quote_asset_img: String,
        trans_dt: String,
        price_usd: String,
        price_quote: String,
        price_user_currency: String,
        base_amount: String,
        quote_amount: String,
        comment: String,
        transaction_id: String,
        base_custom_asset_name: String,
        quote_custom_asset_name: String
    ) {
        // All sixteen parameters are Strings assigned by position. A call that mixes up a base
        // argument with its quote counterpart still compiles.
        this.base_asset_id = base_asset_id
        this.base_asset_name = base_asset_name
        this.base_asset_img = base_asset_img
        this.quote_asset_id = quote_asset_id
        this.quote_asset_name = quote_asset_name
        this.quote_asset_img = quote_asset_img
        this.trans_dt = trans_dt
        this.price_usd = price_usd
        this.price_quote = price_quote
        this.price_user_currency = price_user_currency
        this.base_amount = base_amount
        this.quote_amount = quote_amount
        this.comment = comment
        this.transaction_id = transaction_id
        this.base_custom_asset_name = base_custom_asset_name
        this.quote_custom_asset_name = quote_custom_asset_name
    }
}
