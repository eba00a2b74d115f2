package com.cyvenix.app.database.adapters

import com.cyvenix.app.models.coupons.CouponDiscountType
import com.raizlabs.android.dbflow.converter.TypeConverter

class CouponDiscountTypeConverter:TypeConverter<String,CouponDiscountType>() {// on crée le convertisseur
    /**
     * A null type is stored as an empty string, not as SQL null.
     */
    override fun getDBValue(model: CouponDiscountType?): String {// on recupère la valeur qu'on met dans la BD
        return model?.type ?: ""
    }

    override fun getModelValue(data: String?): CouponDiscountType? {// On recupère l'objet dans la requete
        // Reading is delegated to opt, whose result may be null.
        return  CouponDiscountType.opt(data)
    }
}
