/*
 * DBFlow table row marking a game as played, keyed by game id, coupon id and card number together.
 */
package com.cyvenix.app.models.games

import androidx.annotation.Keep
import com.cyvenix.app.database.Db
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(database = Db::class)
@Keep
data class GamesPlayed(

    @PrimaryKey
    var gameId: Long? = -1,

    @PrimaryKey
    var couponId: Long? = -1,

    @PrimaryKey
    var cardNumber: String? = null

) : BaseModel()
