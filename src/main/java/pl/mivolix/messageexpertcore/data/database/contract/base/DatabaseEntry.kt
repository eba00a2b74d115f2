/*
 * Names the table that a BaseDao reads and writes.
 */
package pl.mivolix.messageexpertcore.data.database.contract.base

import android.provider.BaseColumns

interface DatabaseEntry : BaseColumns {
    val tableName: String
}
