/*
 * Holds a counter's id, description and value under Gson key names, with value equality over all
 * three fields.
 */
package com.cyvenix.app.models.loyalty

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

data class Counter (
    @SerializedName("Id")
    var id: String = "",
    @SerializedName("Description")
    var description: String? = null,
    @SerializedName("Value")
    var value: Int? = null): BaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass never equals a plain Counter.
        if (javaClass != other?.javaClass) return false
        other as Counter
        if (id != other.id) return false
        if (description != other.description) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        // A null value hashes like 0, so null and 0 collide here but still compare unequal in
        // equals.
        result = 31 * result + (value ?: 0)
        return result
    }
}
