/*
 * Subclasses the design-library TabLayout so that after each measure pass every tab gets a fixed
 * width of its text width plus getDp(40), with tab padding removed and the tab strip's gravity
 * reset. Each tab must carry a TextView as its custom view, since the code casts to it and asserts
 * the tab exists.
 */
package com.brivira.menpaier.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import creation.utils.getDp

class TabLayout(context: Context, attrs: AttributeSet? = null): android.support.design.widget.TabLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Child 0 is the strip that holds one tab view per tab index.
        val tabStrip = getChildAt(0) as LinearLayout
        tabStrip.gravity = Gravity.NO_GRAVITY
        for (index in 0 until tabStrip.childCount) {
            val tab = getTabAt(index)!!
            val tabTextView = tab.customView as TextView
            // Example: text measuring 120 px gives a tab width of 120 plus getDp(40).
            val width = tabTextView.paint.measureText(tabTextView.text.toString()).toInt() + getDp(40)
            val tabView = tabStrip.getChildAt(index)
            tabView.setPadding(0, 0, 0, 0)
            tabView.layoutParams = LinearLayout.LayoutParams(width, tabView.layoutParams.height)
            tabView.invalidate()
        }
    }
}
