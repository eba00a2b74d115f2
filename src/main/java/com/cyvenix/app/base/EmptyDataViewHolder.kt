/*
 * The holder for the item_empty row; it keeps no view references.
 */
package com.cyvenix.app.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyDataViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
