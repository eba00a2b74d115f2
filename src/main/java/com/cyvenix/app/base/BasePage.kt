/*
 * Fragment base for app pages that drives the shared top bar, bottom bar and progress bar through
 * interfaces obtained from the event bus. It listens for keyboard size changes only between
 * onStart and onStop. On each resume it resets the back icon and shows the bottom bar unless the
 * page is fullScreen. Subclasses choose the back icon and may override how the keyboard affects
 * the bottom bar.
 */
package com.cyvenix.app.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.obridex.mod.v2.core.utils.Ui
import com.obridex.mod.v2.events.Event.Bus

abstract class BasePage(contentLayoutId: Int = 0, val fullScreen: Boolean = false) :
    Fragment(contentLayoutId),
    OnKeyboardSizeChanged
{
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so a stopped page gets no keyboard callbacks.
        Bus.register(OnKeyboardSizeChanged::class.java, this)
    }

    override fun onStop() {
        super.onStop()
        Bus.unregister(OnKeyboardSizeChanged::class.java, this)
    }

    override fun onPause() {
        // Hides the keyboard for whichever view in this page holds focus before the page pauses.
        view?.findFocus()?.apply { Ui.hideSoftInput(this) }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Bus.post(TopBarActions::class.java).showBackIcon(showTopBarBackIcon())
        Bus.post(BottomBarActions::class.java).setBottomBarVisibility(!fullScreen)
    }

    override fun softInputSizeChanged(height: Int, oldHeight: Int) {
        // Reports the keyboard as visible when the new height exceeds 15% of the old one. For
        // example, old 1000 and new 200 gives 150 < 200, so visible, while new 100 gives hidden.
        if (oldHeight * 0.15 < height) {
            onKeyboardVisibilityChange(true)
        } else {
            onKeyboardVisibilityChange(false)
        }
    }

    abstract fun showTopBarBackIcon(): Boolean

    protected fun highlightBottomItem(item: BottomBarItems) {
        Bus.post(BottomBarActions::class.java).highlightBottomBarIcon(item)
    }

    protected fun setTopBarTitle(@StringRes titleRes: Int) {
        setTopBarTitle(getString(titleRes))
    }

    protected fun setTopBarTitle(title: String) {
        Bus.post(TopBarActions::class.java).changeTitle(title)
    }

    protected fun setProgressBar(visible: Boolean) {
        Bus.post(ProgressBarActions::class.java).setProgressBar(visible)
    }

    protected fun showToastMessage(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    protected fun showToastMessage(@StringRes message: Int) = showToastMessage(getString(message))

    protected open fun onKeyboardVisibilityChange(keyboardVisible: Boolean) {
        // A shown keyboard always hides the bottom bar, and when the keyboard hides the bar
        // returns only for pages that are not fullScreen.
        if (keyboardVisible) {
            Bus.post(BottomBarActions::class.java).setBottomBarVisibility(false)
        } else if(!fullScreen){
            Bus.post(BottomBarActions::class.java).setBottomBarVisibility(true)
        }
    }
}
