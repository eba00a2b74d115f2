/*
 * Gives each table's DAO its shared writes through info.tableName: inserts that replace
 * conflicting rows, and clearing the whole table.
 */
package pl.mivolix.messageexpertcore.data.database.contract.base

import android.database.sqlite.SQLiteDatabase
import pl.mivolix.messageexpertcore.data.database.Database

internal abstract class BaseDao(
    val info: DatabaseEntry,
    val database: Database,
) {

    fun insert(data: Insertable) {
        database.writableDatabase.insertWithOnConflict(
            info.tableName,
            null,
            data.contentValues,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    /**
     * Returns before opening the database when the list is empty. With transaction set to false,
     * rows are written one by one, so a caller can run this inside its own transaction.
     */
    fun insert(data: List<Insertable>, transaction: Boolean = true) {
        if (data.isEmpty()) return

        val db = database.writableDatabase
        try {
            if (transaction) db.beginTransaction()
            data.forEach {
                db.insertWithOnConflict(
                    info.tableName,
                    null,
                    it.contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            if (transaction) db.setTransactionSuccessful()
        } finally {
            // If an exception leaves the loop before setTransactionSuccessful runs, this rolls
            // back every row already written in the batch.
            if (transaction) db.endTransaction()
        }

    }

    fun deleteAll() {
        try {
            // Any failure here is printed and swallowed, so callers are not told whether the table
            // was cleared.
            database.writableDatabase.execSQL("DELETE FROM ${info.tableName}")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
