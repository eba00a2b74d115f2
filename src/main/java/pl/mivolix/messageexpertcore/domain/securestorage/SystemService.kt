/*
 * Reports whether the running Android release is at least Marshmallow or Pie, which selects the
 * key-generation paths.
 */
package pl.mivolix.messageexpertcore.domain.securestorage

import android.os.Build

object SystemService {
    fun hasMarshmallow(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun hasPie(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
}
