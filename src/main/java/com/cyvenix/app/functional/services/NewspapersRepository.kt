/*
 * Queries newspapers from the local DBFlow database, either all of them as an Rx Single or one by
 * id synchronously.
 */
package com.cyvenix.app.functional.services

import com.cyvenix.app.models.newspaper.Newspaper
import com.cyvenix.app.models.newspaper.Newspaper_Table
import com.raizlabs.android.dbflow.rx2.language.RXSQLite
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Single

class NewspapersRepository {

    /**
     * Newest dateStart comes first, and entries that share a start date are then sorted ascending
     * by order.
     */
    private fun getBaseQuery() =
        SQLite.select()
            .from(Newspaper::class.java)
            .orderBy(Newspaper_Table.dateStart, false)
            .orderBy(Newspaper_Table.order, true)

    fun getNewspapers(): Single<List<Newspaper>> = RXSQLite.rx(getBaseQuery()).queryList()

    /**
     * Returns null when no row has the id.
     */
    fun getNewspaperById(id: Long): Newspaper? {
        return SQLite.select().from(Newspaper::class.java).where(Newspaper_Table.id.eq(id)).querySingle() as Newspaper?
    }

}
