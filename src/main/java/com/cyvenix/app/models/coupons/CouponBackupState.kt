/*
 * Stores one local activation flag per coupon id in the Db database. Coupon.isLocalCouponActivated
 * looks it up by primary key.
 */
package com.cyvenix.app.models.coupons

import com.cyvenix.app.database.Db
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(database = Db::class)
class CouponBackupState (@PrimaryKey var id:Int = 0, @Column var isActivated: Boolean = false): BaseModel()
