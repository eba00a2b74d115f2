/*
 * Lists device platforms, each pairing a string resource with a numeric id, and gives each a fixed
 * label through the push placeholder value.
 */
package pl.mivolix.messageexpertcore.data.model.config

import androidx.annotation.StringRes
import pl.mivolix.messageexpertcore.R
import pl.mivolix.messageexpertcore.data.model.push.placeholder.PushPlaceholderValue

sealed class DeviceType(
    @StringRes val deviceTypeName: Int,
    val id: Int
) : PushPlaceholderValue {
    /**
     * The when is exhaustive over the sealed hierarchy, so a new subtype will not compile until it
     * gets a label here.
     */
    open override val value: String get() =
        when (this) {
            IOS -> "iOS"
            is Android -> when (this) {
                Android.Other -> "Android - Other"
                Android.Huawei -> "Android - Huawei"
            }
        }

    object IOS : DeviceType(R.string.ios, 2)
    sealed class Android(deviceTypeName: Int, id: Int) : DeviceType(deviceTypeName, id) {
        object Other : Android(R.string.android_other, 1)
        object Huawei : Android(R.string.android_huawei, 6)
    }
}
