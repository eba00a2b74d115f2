/*
 * Maps a UserOrCardStatus to its status string for storage and back by matching that string.
 */
package com.cyvenix.app.database.adapters

import com.cyvenix.app.models.customer.UserOrCardStatus
import com.raizlabs.android.dbflow.converter.TypeConverter

class UserOrCardStatusConverter:TypeConverter<String,UserOrCardStatus>() {
    /**
     * A null model gives a null column.
     */
    override fun getDBValue(model: UserOrCardStatus?): String? {
        return model?.status

    }

    override fun getModelValue(data: String?): UserOrCardStatus? {
        // A value matching no status gives null.
        return UserOrCardStatus.values().firstOrNull { i -> i.status == data }

    }

}
