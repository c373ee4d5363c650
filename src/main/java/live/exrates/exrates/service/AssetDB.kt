/*
 * Stores, per source id, the last asset id and a JSON text of assets in one SQLite table, through
 * a helper that creates the table on first open. A caller inserts a row for a source once and
 * afterwards updates it. Every read returns a Cursor that the caller must close.
 */
package live.exrates.exrates.service

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class AssetDB(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {

    companion object {
        const val DATABASE_NAME = "Asset1.db"
        const val TABLE_NAME = "asset_table"
        const val COL_0 = "source_id"
        const val COL_1 = "last_asset_id"
        const val COL_2 = "json_assets"
    }

    fun getAllData(): Cursor {
        val db = this.writableDatabase
        return db.rawQuery("SELECT * FROM $TABLE_NAME", null)
    }

    fun getOneData(): Cursor {

        val db = this.writableDatabase
        return db.rawQuery("SELECT * FROM $TABLE_NAME WHERE $COL_0=1 LIMIT 1", null)

    }

    override fun onCreate(db: SQLiteDatabase) {

        db.execSQL("CREATE TABLE $TABLE_NAME ($COL_0 INTEGER PRIMARY KEY AUTOINCREMENT, $COL_1 INTEGER, $COL_2 TEXT)")

    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

        // Dropping the table discards all stored rows before the schema is recreated.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)

    }

    fun dbSelectOnce(source_id: Int): Cursor {
        val db = this.writableDatabase
        // The Int id is placed straight into the SQL text. There is no LIMIT, but source_id is the
        // primary key, so at most one row comes back.
        return db.rawQuery("SELECT * FROM $TABLE_NAME WHERE $COL_0=$source_id", null)
    }

    fun dbInsert(source_id: String, last_asset_id: String, json_assets: String): Boolean {
        val db = this.writableDatabase
        val contentValues = ContentValues()
        contentValues.put(COL_0, source_id)
        contentValues.put(COL_1, last_asset_id)
        contentValues.put(COL_2, json_assets)
        val result = db.insert(TABLE_NAME, null, contentValues)
        // insert yields -1 on failure, such as a second row for an existing source_id, and this
        // becomes false.
        return result.toInt() != -1
    }

    fun dbUpdate(source_id: String, last_asset_id: String, json_assets: String): Boolean {
        val db = this.writableDatabase
        val contentValues = ContentValues()
        contentValues.put(COL_1, last_asset_id)
        contentValues.put(COL_2, json_assets)
        val result = db.update(TABLE_NAME, contentValues, "$COL_0 = ?", arrayOf(source_id))
        // Zero rows changed gives false, for example when no row exists yet for source_id. No row
        // is created here.
        return result > 0
    }

    fun deleteData(id: String): Int? {
        val db = this.writableDatabase
        return db.delete(TABLE_NAME, "$COL_0 = ?", arrayOf(id))
    }

}
