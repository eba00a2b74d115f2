/*
 * Serves coupons, counters and coupon backup states from the local DBFlow database as RxJava
 * streams or a suspend check, plus one remote coupon lookup through Rest. Every coupon read goes
 * through getBaseQuery, which filters by the current time according to a CouponMode and fixes the
 * sort order. Counter and backup-state reads have no time filter.
 */
package com.cyvenix.app.functional.repositories

import com.cyvenix.app.database.Db
import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.models.coupons.Coupon
import com.cyvenix.app.models.coupons.CouponBackupState
import com.cyvenix.app.models.coupons.CouponBackupState_Table
import com.cyvenix.app.models.coupons.Coupon_Table
import com.cyvenix.app.models.coupons.CouponsResponse
import com.cyvenix.app.models.loyalty.Counter
import com.cyvenix.app.models.loyalty.Counter_Table
import com.cyvenix.app.presentation.custom_views.CouponSwitchBarView
import com.raizlabs.android.dbflow.kotlinextensions.and
import com.raizlabs.android.dbflow.kotlinextensions.else_
import com.raizlabs.android.dbflow.rx2.language.RXSQLite
import com.raizlabs.android.dbflow.sql.language.OrderBy
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.Where
import io.reactivex.Maybe
import io.reactivex.Single

class CouponRepository {

    /**
     * With no argument the mode is INITIAL, which falls to the else branch, whereas getCoupons
     * defaults to CURRENT.
     */
    private fun getBaseQuery(
        couponToggle: CouponSwitchBarView.CouponMode = CouponSwitchBarView.CouponMode.INITIAL): Where<Coupon> {
        val now = System.currentTimeMillis()
        val effectiveDate = Coupon_Table.effectiveDate.lessThanOrEq(now)
        val validFrom = Coupon_Table.validFrom.lessThanOrEq(now)
        val validTo = Coupon_Table.validTo.greaterThan(now)

        // Example with now = 100 and a coupon with effectiveDate 50, validFrom 150 and validTo
        // 200: CURRENT rejects it because validFrom is after now, FUTURE accepts it, and any other
        // mode accepts it because validFrom is not checked.
        val base = when (couponToggle) {
            CouponSwitchBarView.CouponMode.CURRENT -> {
                effectiveDate.and(validFrom).and(validTo)
            }
            CouponSwitchBarView.CouponMode.FUTURE -> {
                effectiveDate.and(Coupon_Table.validFrom.greaterThan(now)).and(validTo)
            }
            else -> {
                effectiveDate.and(validTo)
            }
        }


        // Coupons without a priority are sorted after the ones that have one
        val case = SQLite.caseWhen<Int>(Coupon_Table.priority.isNull).then(1)

        // priorityTemp is 0 for coupons with a priority and 1 for those without, so priorities 2,
        // null, 1 come out as 1, 2, null. Ties then go by earliest validTo and lowest id.
        return SQLite.select(Db.star(), case.else_(0).end("priorityTemp")).from(Coupon::class.java)
            .where(base)
            .orderBy(OrderBy.fromString("priorityTemp ASC"))
            .orderBy(Coupon_Table.priority, true)
            .orderBy(Coupon_Table.validTo, true)
            .orderBy(Coupon_Table.id, true)
    }

    /**
     * Uses the default mode, so a coupon whose validFrom lies ahead still counts as present.
     */
    suspend fun hasCoupon(id: Int): Boolean =
        Db.suspendExists(getBaseQuery().and(Coupon_Table.id.eq(id)))

    fun getCouponById(id: Int): Maybe<Coupon> {
        return RXSQLite.rx(
            getBaseQuery()
                .and(Coupon_Table.id.eq(id))
        ).querySingle()
    }

    /**
     * If no row matches, the Single ends with an error rather than a value.
     */
    fun getCounterById(id: String): Single<Counter> {
        return RXSQLite.rx(
            SQLite.select().from(Counter::class.java)
                .where(Counter_Table.id.eq(id))
        ).querySingle().toSingle()
    }

    fun getCoupons(couponToggle: CouponSwitchBarView.CouponMode = CouponSwitchBarView.CouponMode.CURRENT): Single<List<Coupon>> {
        return RXSQLite.rx(
            getBaseQuery(couponToggle)
        ).queryList()
    }

    fun getCounters(): Single<List<Counter>> {
        return RXSQLite.rx(
            SQLite.select().from(Counter::class.java)
        ).queryList()
    }

    /**
     * Runs at once on the calling thread and removes every coupon row, whatever its dates.
     */
    fun clearTable() {
        SQLite.delete().from(Coupon::class.java).execute()
    }

    fun getCouponBackupStates(couponsId: List<Int>): Single<List<CouponBackupState>> {
        return RXSQLite.rx(
            SQLite.select().from(CouponBackupState::class.java)
                .where(CouponBackupState_Table.id.`in`(couponsId))
        ).queryList()
    }

    fun getSingleCoupon(couponId: Long?): Single<CouponsResponse> {
        return Rest.appsoupApi.getSingleCoupon(couponId)
    }
}
