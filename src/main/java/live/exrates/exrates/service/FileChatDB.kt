/*
 * Keeps a file text for each chat message id in one SQLite table, with insert, lookup by id, full
 * read and delete. Reads return Cursors for the caller to close.
 */
package live.exrates.exrates.service

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class FileChatDB(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {

    companion object {
        const val DATABASE_NAME = "FileChat2.db"
        const val TABLE_NAME = "file_chat_table"
        const val COL_0 = "message_id"
        const val COL_1 = "file"
    }

    fun getAllData(): Cursor {
        val db = this.writableDatabase
        return db.rawQuery("SELECT * FROM $TABLE_NAME", null)
    }

    override fun onCreate(db: SQLiteDatabase) {

        db.execSQL("CREATE TABLE $TABLE_NAME ($COL_0 INTEGER PRIMARY KEY AUTOINCREMENT, $COL_1 TEXT)")

    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

        // Upgrading drops every stored message file.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)

    }

    fun dbSelectOnce(message_id: Int): Cursor {
        val db = this.writableDatabase
        return db.rawQuery("SELECT * FROM $TABLE_NAME WHERE $COL_0=$message_id LIMIT 1", null)
    }

    fun dbInsert(message_id: String, file: String): Boolean {
        val db = this.writableDatabase
        val contentValues = ContentValues()
        contentValues.put(COL_0, message_id)
        contentValues.put(COL_1, file)
        val result = db.insert(TABLE_NAME, null, contentValues)
        // Inserting a message id that is already present fails on the primary key, so this returns
        // false rather than replacing the file.
        return result.toInt() != -1
    }

    fun dbDelete(message_id: String): Int? {
        val db = this.writableDatabase

        // Returns the number of rows removed, which is 0 when the id is absent.
        return db.delete(TABLE_NAME, "$COL_0 = ?", arrayOf(message_id))
    }

}
