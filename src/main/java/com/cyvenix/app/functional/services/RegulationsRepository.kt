/*
 * Synchronously reads all regulation rows from the local DBFlow database, with no declared order.
 */
package com.cyvenix.app.functional.services

import com.cyvenix.app.models.regulations.Regulation
import com.raizlabs.android.dbflow.sql.language.SQLite

class RegulationsRepository {

    fun getRegulations(): List<Regulation> = SQLite.select().from(Regulation::class.java).queryList()


}
