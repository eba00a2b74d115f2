/*
 * Holds one Sude item as Gson maps it from JSON (id, url, title, full content), each defaulting to
 * zero or empty, on DBFlow's BaseModel.
 */
package com.cyvenix.app.models.sude

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

data class Sude(
    @SerializedName("id") var id: Int = 0,

    @SerializedName("url") var url: String = "",

    @SerializedName("title") var title: String = "",

    @SerializedName("full_content") var fullContent: String = ""
) : BaseModel()
