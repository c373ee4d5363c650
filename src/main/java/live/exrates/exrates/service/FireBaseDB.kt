/*
 * Holds a single token in a one-row SQLite table whose row id is fixed at 1. The first save must
 * go through dbInsert and later ones through dbUpdate. dbSelectOnce reads that row back as a
 * Cursor.
 */
package live.exrates.exrates.service

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class FireBaseDB(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {

    companion object {
        const val DATABASE_NAME = "FireBase1.db"
        const val TABLE_NAME = "fire_base_table"
        const val COL_0 = "id"
        const val COL_1 = "token"
    }

    override fun onCreate(db: SQLiteDatabase) {

        db.execSQL("CREATE TABLE $TABLE_NAME ($COL_0 INTEGER PRIMARY KEY AUTOINCREMENT, $COL_1 TEXT)")

    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)

    }

    fun dbSelectOnce(): Cursor {

        val db = this.writableDatabase
        return db.rawQuery("SELECT * FROM $TABLE_NAME WHERE $COL_0=1 LIMIT 1", null)

    }

    fun dbInsert(token: String): Boolean {
        val db = this.writableDatabase
        val contentValues = ContentValues()
        // Forcing id 1 keeps the table to one row: a second insert conflicts on the primary key
        // and returns false.
        contentValues.put(COL_0, 1)
        contentValues.put(COL_1, token)
        val result = db.insert(TABLE_NAME, null, contentValues)
        return result.toInt() != -1
    }

    fun dbUpdate(token: String): Boolean {
        val db = this.writableDatabase
        val contentValues = ContentValues()
        contentValues.put(COL_1, token)
        val result = db.update(TABLE_NAME, contentValues, "$COL_0 = ?", arrayOf("1"))
        // Returns false when row 1 does not exist yet, so an update before the first insert stores
        // nothing.
        return result > 0
    }
}
