/*
 * Pages through a list of ImageInfo with one fragment per entry. Videos get a VideoFragment with
 * the path and preview path, and other entries get an ImageFragment. Each fragment receives the
 * adapter's onTouchEvent callback.
 */
package picture.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.MotionEvent
import picture.data.ImageInfo
import picture.view.ImageFragment
import picture.view.VideoFragment

class ImagePagerAdapter(fragmentManager: FragmentManager,
                        val imageInfoList: ArrayList<ImageInfo>) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Fragments copy this value when getItem builds them, so it must be set before pages are
     * created.
     */
    var onTouchEvent: ((MotionEvent) -> Unit)? = null

    override fun getCount(): Int {
        return imageInfoList.size
    }

    override fun getItem(position: Int): Fragment {
        val imageInfo = imageInfoList[position]
        return if (imageInfo.isVideo) VideoFragment().apply {
            this.url = imageInfo.path
            this.videoPreviewPath = imageInfo.videoPreviewPath
            this.onTouchEvent = this@ImagePagerAdapter.onTouchEvent
        } else ImageFragment().apply {
            this.url = imageInfo.path
            this.onTouchEvent = this@ImagePagerAdapter.onTouchEvent
        }
    }

    override fun getItemPosition(any: Any): Int {
        // Marks every page as changed, so notifyDataSetChanged rebuilds all fragments from the
        // current list.
        return POSITION_NONE
    }

}
