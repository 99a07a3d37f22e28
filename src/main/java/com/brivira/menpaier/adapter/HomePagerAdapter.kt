/*
 * Supplies the home screen's four pages to a ViewPager, indexed 0 to 3. Two chat fragments, a chat
 * list and a house list are each created once with the adapter.
 */
package com.brivira.menpaier.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.brivira.menpaier.view.ChatFragment
import com.brivira.menpaier.view.ChatListFragment
import com.brivira.menpaier.view.HouseListFragment

class HomePagerAdapter(fragmentManager: FragmentManager?) : FragmentPagerAdapter(fragmentManager) {

    val inChatFragment = ChatFragment()
    /**
     * This second ChatFragment gets its own cameraCode and pictureCode values instead of the ones
     * inChatFragment keeps.
     */
    val communityChatFragment = ChatFragment().apply {
        cameraCode = 10011
        pictureCode = 10012
    }
    val chatListFragment = ChatListFragment()
    val houseListFragment = HouseListFragment()

    /**
     * Each position returns the same instance every time; an index outside 0 to 3 gets a new empty
     * Fragment.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> {
            inChatFragment
        }
        1 -> {
            communityChatFragment
        }
        2 -> {
            chatListFragment
        }
        3 -> {
            houseListFragment
        }
        else -> Fragment()
    }

    override fun getCount(): Int = 4
}
