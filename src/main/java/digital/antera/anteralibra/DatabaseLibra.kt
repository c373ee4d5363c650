/*
 * Keeps one signed-in user's session in a single SQLite table, treating the row whose id is 1 as
 * the session. dbLogin fills it from a server JSON object, either inserting it or overwriting row
 * 1. dbLogout blanks every field and sets auth to 0, and dbUpdateUser and dbUpdateField change
 * selected columns of row 1. allData and getOneData return raw cursors that the caller owns and
 * has to close. The updates only change anything once an insert has created row 1, which on a
 * fresh table gets id 1 from AUTOINCREMENT.
 */
package digital.antera.anteralibra

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.json.JSONException
import org.json.JSONObject

/**
 * The schema version is fixed at 1, so onUpgrade runs only when this number is raised.
 */
class DatabaseLibra(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE " + TABLE_SESSION + " (" +
                "$COL_0 INTEGER," +
                "$COL_1 INTEGER PRIMARY KEY AUTOINCREMENT," +
                "$COL_2 TEXT," +
                "$COL_3 TEXT," +
                "$COL_4 TEXT," +
                "$COL_5 TEXT," +
                "$COL_6 TEXT," +
                "$COL_7 INTEGER," +
                "$COL_8 INTEGER," +
                "$COL_9 TEXT," +
                "$COL_10 TEXT," +
                "$COL_11 TEXT," +
                "$COL_12 TEXT," +
                "$COL_13 TEXT" +
                ")")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Upgrading discards the stored session instead of migrating it, so row 1 only exists
        // again after a later dbLogin insert.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_SESSION")
        onCreate(db)
    }

    /* ----------------------------------------- SESSION ----------------------------------------- */
    @Throws(JSONException::class)
    fun dbLogin(action: String, userData: JSONObject, key_value: String, mnemonic: String? = ""): Boolean {
        val db = this.writableDatabase
        val contentValues = ContentValues()
        // auth is an INTEGER column, so SQLite's type affinity stores the text "1" as the integer
        // 1; dbLogout writes 0 the same way.
        contentValues.put(COL_0, "1")
        // Each getString throws JSONException if its key is absent, so a missing field aborts the
        // call before anything is written.
        contentValues.put(COL_2, userData.getString("user_id"))
        contentValues.put(COL_3, userData.getString("email"))
        contentValues.put(COL_4, userData.getString("phone"))
        contentValues.put(COL_5, userData.getString("name"))
        contentValues.put(COL_6, "")
        contentValues.put(COL_7, "")
        contentValues.put(COL_8, userData.getString("password_status"))
        contentValues.put(COL_9, key_value)
        // The list arrives as a JSON array, which getString returns as its JSON text; stripping
        // quotes and brackets turns ["UA","PL"] into UA,PL.
        contentValues.put(COL_10, userData.getString("country_list").replace("\"", "").replace("[", "").replace("]", ""))
        contentValues.put(COL_11, userData.getString("currency_list").replace("\"", "").replace("[", "").replace("]", ""))
        contentValues.put(COL_12, userData.getString("country"))
        contentValues.put(COL_13, mnemonic)
        val sessionResult: Long
        // Any action other than "insert" overwrites row 1. insert reports failure as -1, while
        // update returns the number of rows it changed.
        sessionResult = if (action == "insert") {
            db.insert(TABLE_SESSION, null, contentValues)
        } else {
            db.update(TABLE_SESSION, contentValues, "id = ?", arrayOf("1")).toLong()
        }
        return sessionResult != -1L
    }

    fun dbLogout(): Boolean {
        val db = this.writableDatabase
        val contentValues = ContentValues()
        contentValues.put(COL_0, "0")
        contentValues.put(COL_2, "0")
        contentValues.put(COL_3, "")
        contentValues.put(COL_4, "")
        contentValues.put(COL_5, "")
        contentValues.put(COL_6, "")
        contentValues.put(COL_7, "")
        contentValues.put(COL_8, "0")
        contentValues.put(COL_9, "")
        contentValues.put(COL_10, "")
        contentValues.put(COL_11, "")
        contentValues.put(COL_12, "")
        contentValues.put(COL_13, "")
        // Row 1 is kept and blanked rather than deleted, so a later dbLogin can take the update
        // path; the update's result is not checked.
        db.update(TABLE_SESSION, contentValues, "id = ?", arrayOf("1"))
        return true
    }

    fun dbUpdateUser(row: Map<String, String>): Boolean {
        val db = this.writableDatabase
        val contentValues = ContentValues()
        // A key missing from the map puts null, which sets that column to NULL.
        contentValues.put(COL_3, row["email"])
        contentValues.put(COL_4, row["phone"])
        contentValues.put(COL_5, row["name"])
        contentValues.put(COL_6, row["surname"])
        contentValues.put(COL_7, row["gender"])
        contentValues.put(COL_12, row["country"])
        db.update(TABLE_SESSION, contentValues, "id = ?", arrayOf("1"))
        return true
    }

    fun dbUpdateField(param: String, item: String): Boolean {
        val db = this.writableDatabase
        val contentValues = ContentValues()
        // An unrecognised item leaves the values empty, and SQLiteDatabase.update throws
        // IllegalArgumentException when given empty values.
        when (item) {
            "edit_email" -> contentValues.put(COL_3, param)
            "edit_phone" -> contentValues.put(COL_4, param)
            "edit_name" -> contentValues.put(COL_5, param)
            "edit_country_list" -> contentValues.put(COL_10, param)
            "edit_password_status" -> contentValues.put(COL_8, param)
            "edit_currency_list" -> contentValues.put(COL_11, param)
        }
        val result = db.update(TABLE_SESSION, contentValues, "id = ?", arrayOf("1"))
        // True only when row 1 existed and was changed.
        return result > 0
    }

    val allData: Cursor
        get() {
            val db = this.writableDatabase
            // Returns every row in the table, not just row 1.
            return db.rawQuery("SELECT * FROM $TABLE_SESSION", null)
        }

    fun getOneData(): Cursor {
        val db = this.writableDatabase
        return db.rawQuery("SELECT * FROM $TABLE_SESSION WHERE id=1 LIMIT 1", null)
    }

    companion object {
        const val DATABASE_NAME = "Session0023.db"
        const val TABLE_SESSION = "session_table"
        const val COL_0 = "auth"
        const val COL_1 = "id"
        const val COL_2 = "user_id"
        const val COL_3 = "email"
        const val COL_4 = "phone"
        const val COL_5 = "name"
        const val COL_6 = "surname"
        const val COL_7 = "gender"
        const val COL_8 = "password_status"
        const val COL_9 = "default_key"
        const val COL_10 = "country_list"
        const val COL_11 = "currency_list"
        const val COL_12 = "country"
        const val COL_13 = "mnemonic"
    }
}
