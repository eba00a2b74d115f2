/*
 * DBFlow table row recording that a game's popup was shown for a card, keyed by game id and card
 * number together.
 */
package com.cyvenix.app.models.games

import androidx.annotation.Keep
import com.cyvenix.app.database.Db
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(database = Db::class)
@Keep
data class GamePopupShown(
    @PrimaryKey
    var gameId: Long? = -1,

    @PrimaryKey
    var cardNumber: String? = null
) : BaseModel()
