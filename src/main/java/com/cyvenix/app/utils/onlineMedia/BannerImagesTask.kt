package com.cyvenix.app.utils.onlineMedia

import com.cyvenix.app.functional.repositories.BannerRepository
import com.cyvenix.app.models.banners.BannerPlacementType
import com.obridex.mod.v2.core.IM

/**
 * Downloads the images of the stored banners of one placement into the folder the banner module
 * reads them from, so banners show without waiting for the network. Blocking: run it off the main
 * thread.
 */
class BannerImagesTask {

    fun run(placement: BannerPlacementType): Boolean {
        val urls = BannerRepository().getBannersByPlacement(placement).map { it.image }
        return OnlineMediaManager(FOLDER, IM.context()).downloadMedia(urls, false)
    }

    companion object {
        /** The folder BannerModuleAdapter reads the images from. */
        const val FOLDER = "lec_banner_images"
    }
}
