package com.cyvenix.app.models.privacyPolicy

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * One privacy-policy page from the CMS news feed; the page shows fullContent as HTML. The fields are
 * nullable because PrivacyPolicy_Table stores a null as "".
 */
data class PrivacyPolicy(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("full_content")
    var fullContent: String? = null,
) : BaseModel()
