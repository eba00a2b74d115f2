/*
 * Holds one information-obligation entry from JSON, with its id, url, title and full_content
 * fields.
 */
package com.cyvenix.app.models.informationObligation

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. The class
 * extends DBFlow's BaseModel.
 */
data class InformationObligation(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("url")
    var url: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("full_content")
    var fullContent: String = ""
) : BaseModel()
