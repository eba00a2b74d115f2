/*
 * Shows a list of shops for the user to pick from. It fills the list from the view model and
 * restarts the app through the splash screen once a shop is chosen. onViewCreated builds the
 * adapter first, then the observers, then the pick listener, because the later two steps use the
 * adapter made in the first. Each onResume asks the view model for shops and uses the navigation
 * source argument to set the top bar title and the analytics screen. The view binding is shared by
 * these steps and is cleared when the view is destroyed.
 */
package com.cyvenix.app.presentation.pages.selectShop

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.base.TopBarActions
import com.cyvenix.app.databinding.PageSelectShopBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.AnalyticsParameterValues
import com.cyvenix.app.functional.analitycs.events.AnalyticsMenuEvents
import com.cyvenix.app.functional.services.ShopsRepository
import com.cyvenix.app.models.shops.CurrentShop
import com.cyvenix.app.presentation.activities.splashActivity.SplashActivity
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.obridex.mod.v2.core.IM
import com.obridex.mod.v2.events.Event

class SelectShopPage : BasePage() {

    private var binding: PageSelectShopBinding? = null

    /**
     * Created lazily, so the view model is fetched on first use, which is prepareRecycler reading
     * viewModel.shop.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(SelectShopViewModel::class.java) }
    var shopAdapter: SelectShopAdapter? = null

    private val args: SelectShopPageArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.page_select_shop, container, false)
        binding = PageSelectShopBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setListeners assigns through shopAdapter?., so if it ran before
        // prepareRecycler no pick listener would be set.
        prepareRecycler()
        observeData()
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getShops()
        viewModel.args = args
        highlightBottomItem(BottomBarItems.WIECEJ)
        // HOME means the page was opened as the shop list from the bottom menu. Any other source
        // treats it as the shop picker and logs no bottom-menu click.
        if (args.source == AnalyticsDictionary.HOME) {
            setTopBarTitle(R.string.shop_list)
            AnalyticsManager.setCurrentScreen(AnalyticsDictionary.SHOPS_LIST)
            AnalyticsManager.logEventOnBottomMenuClick(
                AnalyticsMenuEvents.BOTTOM_MENU_CLICK,
                AnalyticsParameterValues.SHOP_LIST.paramName
            )
        } else {
            setTopBarTitle(R.string.page_selectshop_select)
            AnalyticsManager.setCurrentScreen(AnalyticsDictionary.SELECT_SHOP)
        }
    }

    private fun prepareRecycler() {
        shopAdapter = SelectShopAdapter(viewModel.shop)
        // Until the shop list arrives, the adapter holds only the true marker and, when one is
        // set, the current shop.
        shopAdapter?.setData(listOfNotNull(true, viewModel.currentShop), true)
        this.binding?.let { binding ->
            binding.selectShopRv?.let {
                shopAdapter ?: return
                SelectShopAdapter.setupShopsRecyclerView(it, shopAdapter!!)
            }
        }
    }

    private fun observeData() {
        viewModel.shopList.observe(viewLifecycleOwner, { shops ->
            val shop: CurrentShop? = viewModel.currentShop
            val endList = listOfNotNull(true, shop) // items appended after the reversed shops: a true marker and the current shop, if any
            IM.onUi(400) {
                // Shops are shown in reverse order, followed by endList. The second argument is
                // true only when there is no current shop.
                shopAdapter?.setData(shops.reversed() + endList, shop == null)
                if (shop != null) {
                    // Scrolls to the last item. With 3 shops and a current shop, endList has 2
                    // items, so the position is 3 - 1 + 2 = 4, the final index of the 5-item list.
                    binding?.selectShopRv?.layoutManager?.scrollToPosition(shops.size - 1 + endList.size)
                }
            }
            shopAdapter?.createOriginalList(shops, endList)
        })

        viewModel.responseInProgress.observe(viewLifecycleOwner, { shouldShow ->
            setProgressBar(shouldShow)
        })

    }

    private fun setListeners() {
        // saves the picked shop, notifies the top bar and restarts through the splash screen
        shopAdapter?.selectShop = {
            viewModel.saveSelectedShop(it)
            if (ShopsRepository().getSelectedShop() != null) {
                // The top bar is told about the shop only if the repository reports a selected
                // shop after saving.
                Event.Bus.post(TopBarActions::class.java).updateShop(it)
            }
            viewModel.fetchDataOnBg()
            startSync()
        }
    }


    private fun startSync(){
        startActivity(Intent(context, SplashActivity::class.java))
        // Finishing this activity removes it from the back stack, so back from the splash screen
        // cannot return here.
        activity?.finish()
    }
    override fun showTopBarBackIcon(): Boolean {
        // The back icon appears only once a shop has been selected, so there is none before the
        // first pick.
        return ShopsRepository().getSelectedShop() != null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so clearing the binding makes later binding?. calls do
        // nothing instead of touching a destroyed view.
        binding = null
    }
}
