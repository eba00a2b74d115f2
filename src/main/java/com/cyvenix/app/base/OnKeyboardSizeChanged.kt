/*
 * A listener contract that receives the soft input's new and previous heights.
 */
package com.cyvenix.app.base

import com.obridex.mod.v2.events.Listener

interface OnKeyboardSizeChanged : Listener {
    fun softInputSizeChanged(height: Int, oldHeight: Int)
}
