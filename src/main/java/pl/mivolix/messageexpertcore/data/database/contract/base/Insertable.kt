/*
 * Supplies the column values for one row that BaseDao inserts.
 */
package pl.mivolix.messageexpertcore.data.database.contract.base

import android.content.ContentValues

interface Insertable {
    val contentValues: ContentValues
}
