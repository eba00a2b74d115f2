/*
 * Reads the banners of one placement whose time window contains the current moment, sorted by
 * ascending order. getBaseQuery supplies the time filter. One public method runs the query at
 * once, and the other wraps the same query in an RxJava Single.
 */
package com.cyvenix.app.functional.repositories

import com.cyvenix.app.models.banners.Banner
import com.cyvenix.app.models.banners.BannerPlacementType
import com.cyvenix.app.models.banners.Banner_Table
import com.raizlabs.android.dbflow.rx2.language.RXSQLite
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.Where
import io.reactivex.Single

/**
 * Reads currently active banners from the local database
 */
class BannerRepository {

    /**
     * Both bounds are strict, so a banner whose timeFrom or timeTo equals now is left out.
     */
    private fun getBaseQuery(): Where<Banner> {
        val now = System.currentTimeMillis()

        return SQLite.select().from(Banner::class.java)
            .where(Banner_Table.timeFrom.lessThan(now))
            .and(Banner_Table.timeTo.greaterThan(now))
    }

    fun getBannersByPlacement(placement: BannerPlacementType): List<Banner> {
        return getBaseQuery()
            .and(Banner_Table.placement.eq(placement))
            .orderBy(Banner_Table.order, true)
            .queryList()
    }

    /**
     * The current time is read when this method is called, not when the Single is subscribed, so a
     * late subscriber filters against that earlier moment.
     */
    fun getBannersByPlacementRx(placement: BannerPlacementType): Single<List<Banner>> {
        return RXSQLite.rx(
            getBaseQuery()
                .and(Banner_Table.placement.eq(placement))
                .orderBy(Banner_Table.order, true)
        ).queryList()
    }
}
