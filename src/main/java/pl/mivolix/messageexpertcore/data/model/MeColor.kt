/*
 * Wraps a packed color int so it can travel through both kotlinx serialization and Android
 * parcels. The parcel form is just that one int, written by writeToParcel and read back by
 * CREATOR.
 */
package pl.mivolix.messageexpertcore.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import kotlinx.serialization.Serializable

@Serializable
data class MeColor(
    val rgb: Int
) : Parcelable {

    /**
     * Resolves the resource to its color value at construction, so only the resolved int is kept
     * and not the resource id.
     */
    constructor(context: Context, @ColorRes colorRes: Int) : this(ContextCompat.getColor(context, colorRes))

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MeColor> {

            override fun createFromParcel(parcel: Parcel): MeColor {
                return MeColor(parcel.readInt())
            }

            override fun newArray(size: Int): Array<MeColor?> {
                return arrayOfNulls(size)
            }
        }

        fun transparent() = MeColor(android.graphics.Color.TRANSPARENT)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rgb)
    }

}
