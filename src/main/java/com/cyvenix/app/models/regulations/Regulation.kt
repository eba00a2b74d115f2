/*
 * Regulation record that Gson reads from JSON and that DBFlow's BaseModel can persist.
 */
package com.cyvenix.app.models.regulations

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

data class Regulation(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("url")
    var status_human_message: String? = null,

    @SerializedName("title")
    var title: String = "",

    @SerializedName("full_content")
    var full_content: String = "",

    @SerializedName("news_link")
    var pdfUrl: String? = null,

    ) : BaseModel()
