/*
 * Reads the locally stored consent data: information obligations, Sude entries and regulations.
 * Each method does a full table read through DBFlow, applies no ordering and runs synchronously on
 * the calling thread.
 */
package com.cyvenix.app.functional.services

import com.cyvenix.app.models.informationObligation.InformationObligation
import com.cyvenix.app.models.regulations.Regulation
import com.cyvenix.app.models.sude.Sude
import com.raizlabs.android.dbflow.sql.language.SQLite

object ConsentRepository {

    fun getInformationObligation() : List<InformationObligation> = SQLite.select().from(InformationObligation::class.java).queryList()
    fun getSude() : List<Sude> = SQLite.select().from(Sude::class.java).queryList()
    fun getRegulations() : List<Regulation> = SQLite.select().from(Regulation::class.java).queryList()

}
