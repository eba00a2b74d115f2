/*
 * Reads the primary locale of the system configuration, as its toString form, and the default time
 * zone ID. On API 24 and up the first LocaleList entry is used, and a failed lookup yields the
 * string "null".
 */
package pl.mivolix.messageexpertcore.domain.util

import android.content.res.Resources
import android.os.Build
import java.util.TimeZone

internal object DeviceUtils {

    fun getDeviceLanguage(): String {
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = Resources.getSystem().configuration.locales
            runCatching { localeList.get(0) }.getOrNull()
        } else {
            Resources.getSystem().configuration.locale
        }
        return locale.toString()
    }

    fun getTimeZoneId(): String {
        return TimeZone.getDefault().id
    }
}
