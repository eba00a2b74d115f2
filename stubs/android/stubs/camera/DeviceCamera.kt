// Stand-in for the device's camera (android.hardware.Camera and its preview stream), which a JVM host does not have.
package stubs.camera

import android.graphics.Bitmap

/**
 * The one back camera. While a preview is open, every picture put in front of the lens (show)
 * reaches it as a frame. The torch mode is kept as state, as the hardware would keep it.
 */
object DeviceCamera {

    @Volatile
    var flashMode: String = "off"
        private set

    @Volatile
    private var preview: ((Bitmap) -> Unit)? = null

    val isOpen: Boolean get() = preview != null

    /**
     * Opening again hands the camera to the new preview, as a reopened camera would.
     */
    fun open(onFrame: (Bitmap) -> Unit) {
        preview = onFrame
    }

    fun setFlashMode(mode: String) {
        flashMode = mode
    }

    /**
     * Only the preview that holds the camera releases it; the torch goes off with it.
     */
    fun release(onFrame: (Bitmap) -> Unit) {
        if (preview === onFrame) {
            preview = null
            flashMode = "off"
        }
    }

    /**
     * Frames are delivered on the calling thread; with no preview open nothing sees them.
     */
    fun show(frame: Bitmap) {
        preview?.invoke(frame)
    }
}
