/*
 * Supplies the login help pager with one fragment per Page value, in enum order.
 */
package com.cyvenix.app.presentation.pages.loginPage.help

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class LoginHelpPagerAdapter(
  fragment: Fragment,
) : FragmentStateAdapter(fragment) {

  override fun getItemCount(): Int = Page.values().size

  override fun createFragment(position: Int): Fragment {
    // position indexes Page.values(), so reordering the constants reorders the pages, and a
    // position past the end throws.
    val page = Page.values()[position]
    return when (page) {
      Page.HELP_1 -> LoginHelpFragment1.newInstance()
      Page.HELP_2 -> LoginHelpFragment2.newInstance()
    }
  }

  enum class Page {
    HELP_1,
    HELP_2,
  }
}
