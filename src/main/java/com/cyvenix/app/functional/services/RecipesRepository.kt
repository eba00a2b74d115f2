/*
 * Reads and clears the locally stored recipes through DBFlow, offering both Rx-based and blocking
 * lookups.
 */
package com.cyvenix.app.functional.services

import com.cyvenix.app.models.recipe.Recipe
import com.cyvenix.app.models.recipe.Recipe_Table
import com.raizlabs.android.dbflow.rx2.language.RXSQLite
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.Where
import io.reactivex.Maybe
import io.reactivex.Single

class RecipesRepository {

    /**
     * Sorts by id descending, so recipes with higher ids come first.
     */
    private fun getBaseQuery(): Where<Recipe> {
        System.currentTimeMillis()
        return SQLite.select()
                .from(Recipe::class.java)
                .orderBy(Recipe_Table.id, false)
    }


    fun getRecipes(): Single<List<Recipe>> = RXSQLite.rx(getBaseQuery()).queryList()

    /**
     * Rx counterpart of getRecipeById, where the Maybe form allows for there being no match.
     */
    fun getRecipeByIdRx(id: Long): Maybe<Recipe> = RXSQLite.rx(SQLite.select().from(Recipe::class.java).where(Recipe_Table.id.eq(id))).querySingle()

    fun getRecipeById(id: Long): Recipe? {
        return SQLite.select().from(Recipe::class.java).where(Recipe_Table.id.eq(id)).querySingle()
    }

    /**
     * Deletes every recipe row synchronously, so getRecipes afterwards yields an empty list.
     */
    fun clearTable() = SQLite.delete().from(Recipe::class.java).execute()
}
