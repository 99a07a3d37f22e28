/*
 * Runs the preset flows through the real screens. fresh() calls Ui.fresh and registers a fake
 * address book. Each test then sets up users, houses and presets with Ui calls, starts a screen
 * and checks visible texts, toasts, dialogs and the next activity. Views are found by text under
 * the window's decor view, and rows are found by walking up to the RecyclerView item. The presets
 * listed for the current token are parsed with Gson into PreHouse objects, and the tests tie each
 * preset type (1, 2 or 3) to one row text.
 */
package com.brivira.menpaier

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.support.v7.widget.RecyclerView
import android.view.View
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.PreHouse
import com.brivira.menpaier.view.ContactsActivity
import com.brivira.menpaier.view.HomeActivity
import com.brivira.menpaier.view.HouseNameActivity
import com.brivira.menpaier.view.InvitingMyHouseActivity
import com.brivira.menpaier.view.PresetInfoActivity
import com.brivira.menpaier.view.SelectHouesActivity
import com.brivira.menpaier.view.SetAvatarActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PresetTest {
    @Before
    fun fresh() {
        Ui.fresh()
        // The phone's address book: a name and a phone row per person.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(arrayOf(ContactsContract.Data.LOOKUP_KEY, ContactsContract.Data.MIMETYPE, Phone.NUMBER)).apply {
                    // Two people, each with a name row and a phone row that share the name as
                    // lookup key; the name row keeps the name in the number column.
                    listOf("张三" to "13817000091", "李四" to "138-1700-0092").forEach { (name, phone) ->
                        addRow(arrayOf(name, StructuredName.CONTENT_ITEM_TYPE, name))
                        addRow(arrayOf(name, Phone.CONTENT_ITEM_TYPE, phone))
                    }
                }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, v: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
    }

    @After
    fun close() = Host.closeAll()

    /**
     * True when Ui.find returns a view for the text.
     */
    private fun shown(a: android.app.Activity, text: String) = Ui.find(a.window.decorView, text) != null

    /** The row of a contact (listed after the presets). */
    private fun contact(a: android.app.Activity, name: String) = Ui.findAll(a.window.decorView, name).last().parent.parent as View

    /**
     * A missing text gives an empty sequence, so first() throws; otherwise the walk stops at the
     * view directly inside the RecyclerView, which is the list item.
     */
    private fun row(a: android.app.Activity, text: String) =
        generateSequence(Ui.find(a.window.decorView, text)) { it.parent as? View }.first { it.parent is RecyclerView }

    /** The presets to the signed-in user, as the backend lists them. */
    private fun presetsToMe(): List<PreHouse> =
        Gson().fromJson(Ui.api("preInfo/getPreMeInfoList", "token" to AppInfo.userToken)["result"], Array<PreHouse>::class.java).toList()

    /** Contacts searched by name, phone and pinyin; a neighbour preset from the dialog, shown on its tab, cancelled. */
    @Test
    fun presetFromContacts() {
        Ui.owner("13817000001")
        val contacts = Ui.start(ContactsActivity::class.java, "type" to 2)
        assertTrue(Host.waitFor { shown(contacts, "张三") && shown(contacts, "李四") })
        Ui.click(contacts, R.id.imgv_search)
        // "zs" leaves only the first person, matched by name initials.
        Ui.type(contacts, R.id.et_search, "zs")
        assertTrue(Host.waitFor { shown(contacts, "张三") && !shown(contacts, "李四") })
        // "0092" is a substring of "138-1700-0092" but not of "13817000091", so only the second
        // person stays.
        Ui.type(contacts, R.id.et_search, "0092")
        assertTrue(Host.waitFor { !shown(contacts, "张三") && shown(contacts, "李四") })
        Ui.type(contacts, R.id.et_search, "李")
        Ui.click(contacts, "预设为")
        assertTrue(Host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        Ui.clickDialog("阳光花园小区里的家好友")
        // After agreeing in the dialog, the cancel button shows on this tab; switching to the
        // family tab hides it, and switching back shows it again.
        assertTrue(Host.waitFor { shown(contacts, "取消预设") })
        Ui.click(contacts, "家成员")
        assertTrue(Host.waitFor { !shown(contacts, "取消预设") })
        Ui.click(contacts, "小区里的家好友")
        Ui.click(contacts, "取消预设")
        Ui.waitToast("已取消预设")
        assertTrue(Host.waitFor { !shown(contacts, "取消预设") })
    }

    /** Preset rules: a number preset twice on one tab is refused; five neighbours fill the neighbour slot. */
    @Test
    fun presetLimits() {
        val houseId = Ui.owner("13817000002")
        // i in 3..7 presets five numbers, 13817000103 to 13817000107, with type 2, which fills the
        // neighbour slot before the screen opens.
        for (i in 3..7) Ui.pre(AppInfo.userToken, houseId, "1381700010$i", 2)
        val contacts = Ui.start(ContactsActivity::class.java, "type" to 2)
        Ui.click(contacts, "家成员")
        assertTrue(Host.waitFor { shown(contacts, "张三") })
        Ui.click(contact(contacts, "张三"), "预设为")
        Ui.clickDialog("2栋202的家成员")
        assertTrue(Host.waitFor { shown(contacts, "取消预设") })
        // A second attempt on the same contact opens a dialog with the limit note and the
        // community option disabled.
        Ui.click(contact(contacts, "张三"), "预设为")
        assertTrue(Host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(Ui.find(dialog, "小区邻居预设数已达上限") != null)
        assertFalse(dialog.findViewById<View>(R.id.ll_community).isEnabled)
        Ui.clickDialog("2栋202的家成员")
        // Choosing the same family option again is refused, because the number is already preset
        // there.
        Ui.waitToast("已预设过该号码")
    }

    /** A user without a house signs in to the presets sent to them, refreshes, deletes one, or creates a house. */
    @Test
    fun invitationsWithoutHouse() {
        val a = Ui.user("13817000011")
        // Three users preset 13817000013, who owns no house, with types 2, 1 and 3.
        Ui.pre(a, Ui.house(a, "3栋301"), "13817000013", 2)
        val b = Ui.user("13817000012")
        Ui.pre(b, Ui.house(b, "3栋302", "梧桐小区"), "13817000013", 1)
        // Logging in as that user lands on the invitation list.
        val list = Ui.login("13817000013") as InvitingMyHouseActivity
        assertTrue(Host.waitFor { shown(list, "邀请你加入Ta的家") && shown(list, "邀请你加入“阳光花园”小区") })
        val c = Ui.user("13817000014")
        Ui.pre(c, Ui.house(c, "3栋303", "江畔小区"), "13817000013", 3)
        // c's preset, made after the list loaded, appears only after loadData.
        list.loadData()
        assertTrue(Host.waitFor { shown(list, "想和你成为家庭好友") })
        row(list, "邀请你加入Ta的家").performLongClick()
        Ui.clickDialog("删除")
        Ui.waitToast("删除成功")
        assertTrue(Host.waitFor { !shown(list, "邀请你加入Ta的家") })
        // Deleting the row also removes the type 1 preset from the backend list.
        assertTrue(presetsToMe().none { it.preType == 1 })
        Ui.click(list, "新建我的家")
        assertTrue(Host.follow(list) is HouseNameActivity)
    }

    /** Presets on "my houses": a neighbour preset agreed at once (one house), a cancelled one refused, a family one opens joining. */
    @Test
    fun acceptPresetFromMyHouses() {
        Ui.owner("13817000021")
        val a = Ui.user("13817000022")
        Ui.pre(a, Ui.house(a, "4栋401"), "13817000021", 2)
        val b = Ui.user("13817000023")
        val bHouse = Ui.house(b, "4栋402", "梧桐小区")
        val cancelled = Ui.pre(b, bHouse, "13817000021", 3)
        // b's type 3 preset is cancelled by its id before the owner sees it.
        Ui.api("preInfo/cancel", "token" to b, "houseId" to bHouse, "preInfoId" to cancelled)
        val c = Ui.user("13817000024")
        Ui.pre(c, Ui.house(c, "4栋403", "江畔小区"), "13817000021", 1)
        val home = Ui.start(HomeActivity::class.java, "index" to 3)
        Ui.later(1600)
        // check throws IllegalStateException with the screen text as its message, so a failure
        // shows what was on screen.
        check(Host.waitFor { shown(home, "邀请你加入“阳光花园”小区") && shown(home, "想和你成为家庭好友") }) { Host.screen(home) }
        Ui.click(row(home, "想和你成为家庭好友"), "同意")
        // Agreeing to the cancelled preset fails with a toast.
        Ui.waitToast("操作失败,预设信息已被取消")
        Ui.click(row(home, "邀请你加入“阳光花园”小区"), "同意")
        Ui.waitToast("已同意预设请求")
        assertTrue(Host.waitFor { shown(home, "已同意") })
        // The family invitation's join button leads to SetAvatarActivity.
        Ui.click(row(home, "邀请你加入Ta的家"), "加入")
        assertTrue(Host.follow(home) is SetAvatarActivity)
    }

    /** A preset's details; agreeing from there with a single house. */
    @Test
    fun presetDetails() {
        Ui.owner("13817000031")
        val a = Ui.user("13817000032")
        Ui.pre(a, Ui.house(a, "5栋501", "滨江花园"), "13817000031", 3)
        // Only a's preset to the owner exists at this point, so first() takes it.
        val preset = presetsToMe().first()
        val info = Ui.start(PresetInfoActivity::class.java, "preHouse" to preset, "single" to true)
        // The details list city, community and door number in this order.
        assertTrue(Host.screen(info).contains("深圳市\n小区\n滨江花园\n门牌\n5栋501"))
        Ui.click(info, "同意")
        // Even with "single" set, agreeing to a type 3 preset moves on to house selection.
        assertTrue(Ui.next(info) is SelectHouesActivity)
        val b = Ui.user("13817000033")
        Ui.pre(b, Ui.house(b, "5栋502"), "13817000031", 2)
        val same = presetsToMe().first { it.preType == 2 }
        val agree = Ui.start(PresetInfoActivity::class.java, "preHouse" to same, "single" to true)
        // A type 2 preset with "single" set is agreed at once, and the screen finishes.
        Ui.click(agree, "同意")
        Ui.waitToast("已同意预设请求")
        assertTrue(agree.isFinishing)
    }

    /** The house that accepts a preset picked from my houses; a second house of my own is refused. */
    @Test
    fun selectHouseForPreset() {
        val mine = Ui.owner("13817000041")
        val a = Ui.user("13817000042")
        val family = Ui.house(a, "6栋601", "江畔小区")
        Ui.pre(a, family, "13817000041", 1)
        // The owner joins a's house, so the owner now holds two houses: their own and 6栋601.
        Ui.api("house/joinHouse", "token" to AppInfo.userToken, "toHouseId" to family, "nickname" to "哥哥", "avatar" to "", "isRelated" to false)
        val b = Ui.user("13817000043")
        Ui.pre(b, Ui.house(b, "6栋602", "梧桐小区"), "13817000041", 3)
        val preset = presetsToMe().first { it.preType == 3 }
        val select = Ui.start(SelectHouesActivity::class.java, "preId" to preset.preId, "preType" to 3, "house" to preset.house)
        assertTrue(Host.waitFor { shown(select, "2栋202") && shown(select, "6栋601") })
        Ui.click(select, "新建家门牌")
        // Creating a new house is refused because this account already created one.
        Ui.waitToast("一个账号只能创建一个家门牌")
        Ui.click(select, "添加")
        Ui.waitToast("已同意预设请求")
        assertTrue(Ui.next(select) is HomeActivity)
        // After agreeing, Home opens with the owner's own house as the current house.
        assertEquals(mine, AppInfo.currentHouse.value!!.houseId)
    }
}
