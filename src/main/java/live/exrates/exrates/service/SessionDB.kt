/*
 * Keeps the app's session and display settings in one SQLite row of session_table. All the write
 * methods target the row whose id is 1. dbOpenApp with action "insert" creates the row with its
 * defaults. After that, dbOpenApp updates, dbLogin, dbLogout, dbUpdateSettings and updateItem
 * rewrite chosen columns of row 1. Readers get a Cursor from getOneData or getAllData and must
 * close it. The update paths only change anything once row 1 exists, which happens when the first
 * insert goes into an empty table.
 */
package live.exrates.exrates.service

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The schema version is fixed at 1. Raising it runs onUpgrade, which discards every stored
 * setting.
 */
class SessionDB(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // The column names here must match the COL_ constants in the companion object. id is
        // AUTOINCREMENT, so a deleted id is never handed out again.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (auth INTEGER, id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,email TEXT,active_assets TEXT,amount_main TEXT,language_app TEXT,assets_list TEXT,asset_main TEXT,reset_amount TEXT,decimal_places INTEGER, favorite_assets TEXT,union_currencies INTEGER, union_sic INTEGER, drag INTEGER, datetime_update TEXT, form_asset TEXT, portfolio_sort_cending INTEGER, portfolio_sort_status INTEGER, portfolio_view INTEGER, use_screen INTEGER, use_screen_active_assets TEXT, use_screen_amount_main TEXT,onboargins_status TEXT,back_to_element TEXT,converter1 TEXT,converter2 TEXT,converter1_amount TEXT,converter2_amount TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Dropping and recreating the table loses the session, the login state and all
        // preferences.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)
    }

    // Открытие приложения + первый вход по клавишам
    @Throws(JSONException::class)
    fun dbOpenApp(action: String, row: JSONObject, language_app: String, rowAsset: JSONArray, auth: String): Boolean {

        // Copies the user fields from row, the language and the serialized asset list. action
        // "insert" also writes every default and inserts a new row. Any other action updates row 1
        // with just the shared fields, so the display settings stay as they are. getString throws
        // JSONException when a key is missing.
        val db = this.writableDatabase
        val contentValues = ContentValues()

        //Открытие по ключу
        contentValues.put(COL_0, auth)
        contentValues.put(COL_2, row.getString("user_id"))
        contentValues.put(COL_3, row.getString("email"))
        contentValues.put(COL_4, row.getString("active_assets"))
        contentValues.put(COL_5, row.getString("amount_main"))
        contentValues.put(COL_6, language_app)
        // The array is stored as compact JSON text, and readers have to parse it back.
        contentValues.put(COL_7, rowAsset.toString())
        contentValues.put(COL_8, row.getString("asset_main"))
        contentValues.put(COL_9, row.getString("reset_amount"))
        contentValues.put(COL_11, row.getString("favorite_assets"))

        if (action == "insert") {
            //Первое открытие
            contentValues.put(COL_10, 4)
            contentValues.put(COL_12, 1)
            contentValues.put(COL_13, 1)
            contentValues.put(COL_14, 0)
            contentValues.put(COL_15, "")
            contentValues.put(COL_16, "list")
            contentValues.put(COL_17, 1)
            contentValues.put(COL_18, 0)
            contentValues.put(COL_19, 0)
            contentValues.put(COL_20, 0)
            contentValues.put(COL_21, "")
            contentValues.put(COL_22, "1")
            contentValues.put(COL_23, "0")
            contentValues.put(COL_24, "")
            contentValues.put(COL_25, "1")
            contentValues.put(COL_26, "2")
            contentValues.put(COL_27, "")
            contentValues.put(COL_28, "")
        }

        // insert returns the new row id or -1 on error. update returns the number of affected
        // rows. So an update on an empty table returns 0, which is not -1, and the method reports
        // true.
        val result = if (action == "insert") db!!.insert(TABLE_NAME, null, contentValues)
                    else db!!.update(TABLE_NAME, contentValues, "id = ?", arrayOf("1")).toLong()
        return result.toInt() != -1
    }

    // Обновление самых разных данных какого-то БД
    fun dbUpdateSettings(param: String, item: String): Boolean {

        // item picks one column. "languages" maps to language_app and "active_asset" maps to
        // active_assets. An unknown item leaves contentValues empty, and SQLiteDatabase.update
        // then throws IllegalArgumentException. param is always a String, so INTEGER columns rely
        // on SQLite affinity to convert numeric text.
        val db = this.writableDatabase
        val contentValues = ContentValues()

        when (item) {
            "assets_list" -> contentValues.put(COL_7, param)
            "favorite_assets" -> contentValues.put(COL_11, param)
            "use_screen" -> contentValues.put(COL_20, param)
            "portfolio_sort_status" -> contentValues.put(COL_18, param)
            "converter2_amount" -> contentValues.put(COL_28, param)
            "amount_main" -> contentValues.put(COL_5, param)
            "reset_amount" -> contentValues.put(COL_9, param)
            "decimal_places" -> contentValues.put(COL_10, param)
            "back_to_element" -> contentValues.put(COL_24, param)
            "union_sic" -> contentValues.put(COL_13, param)
            "onboargins_status" -> contentValues.put(COL_23, param)
            "drag" -> contentValues.put(COL_14, param)
            "datetime_update" -> contentValues.put(COL_15, param)
            "portfolio_view" -> contentValues.put(COL_19, param)
            "form_asset" -> contentValues.put(COL_16, param)
            "union_currencies" -> contentValues.put(COL_12, param)
            "portfolio_sort_cending" -> contentValues.put(COL_17, param)
            "use_screen_active_assets" -> contentValues.put(COL_21, param)
            "converter1_amount" -> contentValues.put(COL_27, param)
            "languages" -> contentValues.put(COL_6, param)
            "active_asset" -> contentValues.put(COL_4, param)
            "use_screen_amount_main" -> contentValues.put(COL_22, param)
            "converter1" -> contentValues.put(COL_25, param)
            "converter2" -> contentValues.put(COL_26, param)
            "asset_main" -> contentValues.put(COL_8, param)
        }

        // Only a row with id 1 can change, so the result is true when that row exists.
        val result = db!!.update(TABLE_NAME, contentValues, "id = ?", arrayOf("1"))

        return result > 0
    }

    //Login
    @Throws(JSONException::class)
    fun dbLogin(row: JSONObject): Boolean {

        // Marks the session as logged in and copies the user fields from row. It also sets
        // onboargins_status to "1". Language, asset list and display settings are left as they
        // are. The result is true only if row 1 was updated.
        val db = this.writableDatabase
        val contentValues = ContentValues()

        contentValues.put(COL_0, "1")
        contentValues.put(COL_2, row.getString("user_id"))
        contentValues.put(COL_3, row.getString("email"))
        contentValues.put(COL_4, row.getString("active_assets"))
        contentValues.put(COL_5, row.getString("amount_main"))
        contentValues.put(COL_8, row.getString("asset_main"))
        contentValues.put(COL_9, row.getString("reset_amount"))
        contentValues.put(COL_11, row.getString("favorite_assets"))
        contentValues.put(COL_23, "1")

        val result = db!!.update(TABLE_NAME, contentValues, "id = ?", arrayOf("1"))
        return result > 0
    }

    //Выход из аккаунта + обнуление боди к стандартному
    @Throws(JSONException::class)
    fun dbLogout(row: JSONObject): Boolean {

        // Clears email, sets auth to "0" and reloads the asset fields from row. Unlike dbLogin, it
        // leaves onboargins_status alone and reports true whatever update changed.
        val db = this.writableDatabase
        val contentValues = ContentValues()

        contentValues.put(COL_0, "0")
        contentValues.put(COL_2, row.getString("user_id"))
        contentValues.put(COL_3, "")
        contentValues.put(COL_4, row.getString("active_assets"))
        contentValues.put(COL_5, row.getString("amount_main"))
        contentValues.put(COL_8, row.getString("asset_main"))
        contentValues.put(COL_9, row.getString("reset_amount"))
        contentValues.put(COL_11, row.getString("favorite_assets"))

        db!!.update(TABLE_NAME, contentValues, "id = ?", arrayOf("1"))

        return true
    }

    /**
     * key is used directly as the column name, so it must match a session_table column or the
     * update raises SQLiteException. Returns true even when no row 1 exists.
     */
    fun updateItem(key: String, value: String): Boolean {

        val db = this.writableDatabase
        val contentValues = ContentValues()

        contentValues.put(key, value)
        db!!.update(TABLE_NAME, contentValues, "id = ?", arrayOf("1"))
        return true
    }

    // Удаления данных из БД
    fun deleteData(id: String): Int? {
        // Returns the number of rows removed. After deleting "1", a later insert gets a higher id
        // because of AUTOINCREMENT. The methods fixed to id 1 then have no row to change.
        val db = this.writableDatabase
        return db!!.delete(TABLE_NAME, "id = ?", arrayOf(id)) // таблица, условие, параметры условия
    }

    //Раскрыть дату
    fun getAllData(): Cursor {
        // Returns every row. The caller owns the cursor and must close it.
        val db = this.writableDatabase
        return db!!.rawQuery("SELECT * FROM $TABLE_NAME", null)
    }

    fun getOneData(): Cursor {
        val db = this.writableDatabase
        // Returns at most the single settings row, and an empty cursor before the first insert.
        return db!!.rawQuery("SELECT * FROM $TABLE_NAME WHERE id=1 LIMIT 1", null)
    }

    /**
     * Column-name constants used by the write methods. Renaming one without changing the CREATE
     * TABLE string makes those writes fail against the existing schema.
     */
    companion object {

        const val DATABASE_NAME = "SessionB49.db"
        const val TABLE_NAME = "session_table"
        const val COL_0 = "auth" // Авторизирован ли пользователь
        const val COL_1 = "id" // ID записи в настройках
        const val COL_2 = "user_id" // ID пользователя
        const val COL_3 = "email" // email
        const val COL_4 = "active_assets" // Активные валюты
        const val COL_5 = "amount_main" // Сумма пользователя, в основной валюте
        const val COL_6 = "language_app" // Язык приложения из 2 символов
        const val COL_7 = "assets_list" // Все остальные валюты
        const val COL_8 = "asset_main" // Основная валюта пользователя,
        const val COL_9 = "reset_amount" // Сумма со скольки меняется сумма активов
        const val COL_10 = "decimal_places" // Знаков в дробной части суммы, по умолчанию 4
        const val COL_11 = "favorite_assets" // Какие активы в избранное добавлены
        const val COL_12 = "union_currencies" // Объединение активных и кошелек. По умолчанию - 1
        const val COL_13 = "union_sic" // Объединение активных и кошелек. По умолчанию - 1
        /**
         * Set to 0 on insert and changed later only through dbUpdateSettings "drag".
         */
        const val COL_14 = "drag"
        const val COL_15 = "datetime_update" // Дата обновления данных
        const val COL_16 = "form_asset" // Форма активов
        const val COL_17 = "portfolio_sort_cending" // Сортировка по возрастанию/убыванию - 1; 2
        const val COL_18 = "portfolio_sort_status" // Тип сортировки - 0; 1
        const val COL_19 = "portfolio_view" // Стили просмотра активов по 4-строки
        const val COL_20 = "use_screen" // Использовать ли скрин из конвертера (переход от конвертера к активу)
        const val COL_21 = "use_screen_active_assets" // со скрина будет добавлено - asset_id
        const val COL_22 = "use_screen_amount_main" // со скрина будет добавлено - сумма
        const val COL_23 = "onboargins_status" // Кнопка онбординга. По умолчанию - 0. Если > 0 значит включен
        const val COL_24 = "back_to_element" // Возврат обратно к настройкам / активу
        const val COL_25 = "converter1" // Первый конвертер на активе.

        // По умолчанию 1, так как первый видимый в списке
        const val COL_26 = "converter2" // Второй конвертер на активе. ПО умолчанию 2, если идет переход от 1 конвертера

        const val COL_27 = "converter1_amount" // Последняя сумма первого конвертера
        const val COL_28 = "converter2_amount" // Последняя сумма второго конвертера
    }
}
