/*
 * A database model holding an integer id and three strings, all empty by default.
 */
package com.cyvenix.app.database.undelivered

import com.raizlabs.android.dbflow.structure.BaseModel

class UndeliveredReport : BaseModel() {

    var id: Int = 0
    var name: String= ""
    var email: String = ""
    var data: String = ""
}
