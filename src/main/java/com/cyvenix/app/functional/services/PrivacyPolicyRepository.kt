/*
 * Loads every stored privacy policy row, sorted ascending by id, as an RxJava Single built with
 * DBFlow's Rx wrapper.
 */
package com.cyvenix.app.functional.services

import com.cyvenix.app.models.privacyPolicy.PrivacyPolicy
import com.cyvenix.app.models.privacyPolicy.PrivacyPolicy_Table
import com.raizlabs.android.dbflow.rx2.language.RXSQLite
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Single

class PrivacyPolicyRepository {

    private fun getBaseQuery() =
        SQLite.select()
            .from(PrivacyPolicy::class.java)
            .orderBy(PrivacyPolicy_Table.id, true)

    /**
     * The Single emits the whole list at once, and the list is empty if the table has no rows.
     */
    fun getPrivacyPolicy(): Single<List<PrivacyPolicy>> = RXSQLite.rx(getBaseQuery()).queryList()
}
