/*
 * The holder for the item_spacer row; it keeps no view references.
 */
package com.cyvenix.app.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
