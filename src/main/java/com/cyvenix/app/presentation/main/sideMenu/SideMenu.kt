/*
 * A frame layout that inflates the side menu view and fills its recycler with every SideMenuItem,
 * in enum declaration order.
 */
package com.cyvenix.app.presentation.main.sideMenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvenix.app.databinding.ViewSideMenuBinding
import com.cyvenix.app.functional.navigation.NavInterface
import com.obridex.mod.v2.events.Event

class SideMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewSideMenuBinding.inflate(LayoutInflater.from(context), this, true)
    private var sideMenuAdapter = SideMenuAdapter()

    init {
        prepareList()
    }

    private fun prepareList() {
        binding.viewSideMenuRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sideMenuAdapter
        }
        sideMenuAdapter.data = SideMenuItem.values().toList()
        // On a row click, fetches the NavInterface from Event.Bus, closes the drawer at once, then
        // navigates to that row's directions.
        sideMenuAdapter.onItemClick = {
            Event.Bus.post(NavInterface::class.java).apply {
                closeDrawerNow()
                navigate(it)
            }
        }
    }
}
