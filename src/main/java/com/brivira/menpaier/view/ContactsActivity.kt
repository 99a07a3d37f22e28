/*
 * Shows the device contacts next to a list of presets, both filtered by a search box and driven by
 * ContactsViewModel through data binding and LiveData observers. bindView must run first, because
 * it creates the view model that initialize reads. initialize then connects the list adapter, the
 * observers and the index bar, and finally calls vm.load(). onStart requests the contacts
 * permission and either loads the contacts or flags an error. Tab switches, search input, back
 * presses and events from elsewhere all change view-model state, and the observers redraw the
 * list.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.graphics.Color
import android.support.annotation.IdRes
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.ContactsItemAdapter
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.MessageData
import com.brivira.menpaier.data.PreInfo
import com.brivira.menpaier.databinding.ActivityContactsBinding
import com.brivira.menpaier.model.ContactsViewModel
import com.brivira.menpaier.widget.InvitingDialog

import creation.utils.Contacts
import creation.utils.PermissionsRequest
import creation.utils.color
import creation.utils.data
import creation.utils.dp
import creation.utils.setDrawable
import creation.utils.show
import creation.utils.update

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_contacts.*

class ContactsActivity : BaseActivity() {
    // Assigned in bindView; any access before that throws because the property is lateinit.
    lateinit var vm: ContactsViewModel

    // Built on the first addInviting call and reused for every later invitation.
    private val invitingDialog by lazy { InvitingDialog() }

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)
        vm = viewModel(ContactsViewModel::class.java)
        val binding = bindView(R.layout.activity_contacts) as ActivityContactsBinding
        binding.vm = vm
        binding.activity = this
    }

    override fun initialize() {
        et_search.setDrawable(15f.dp, 0xFFE6E6E6.toInt())
        rv.layoutManager = LinearLayoutManager(this)
        // The adapter receives the LiveData holders themselves, so it reads whatever values they
        // hold when it draws.
        rv.adapter = ContactsItemAdapter(
                this,
                vm.preType,
                vm.searchContactsList,
                vm.searchPreInfoList
        )
        vm.lock.observe(this, Observer<Boolean> {
            // The !! throws if null is ever posted to lock.
            if (it!!) showLoading()
            else hideLoading()
        })
        // 0: done, 1: loading, 4: failed (retry on tap)
        vm.loadType.observe(this, Observer<Int> {
            // Any value other than 0, 1 or 4 leaves the loading view unchanged.
            when (it) {
                0 -> lv.hide()
                1 -> lv.load()
                4 -> lv.error { vm.load() }
            }
        })
        vm.searchContactsList.observe(this, Observer<ArrayList<Contacts>> {
            rv?.notifyDataSetChanged()
        })
        vm.searchPreInfoList.observe(this, Observer<ArrayList<PreInfo>> {
            (rv?.innerAdapter as? ContactsItemAdapter)?.refresh()
        })
        vm.preType.observe(this, Observer<Int> {
            // A new adapter is built on every preType change instead of refreshing the current
            // one.
            rv.adapter = ContactsItemAdapter(
                    this,
                    vm.preType,
                    vm.searchContactsList,
                    vm.searchPreInfoList
            )
        })
        indexView.setIndexChangedListener { key ->
            var i = vm.getKeyIndex(key)
            if (i != -1) {
                // The index from getKeyIndex is shifted by one before scrolling, so 0 scrolls to
                // position 1; -1 means no match and nothing scrolls.
                i += 1
                (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
            }
        }
        vm.load()
    }

    override fun onBackPressed() {
        // While the search field is visible, back undoes clickSearch and clears the query; only
        // the next back press leaves the screen.
        if (et_search.isShown) {
            hideKeyBoard()
            et_search.text.clear()
            imgv_search.visibility = View.VISIBLE
            et_search.visibility = View.GONE
            btn_search.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // On exit, clears the red badge of type type_addPreBy for the current house.
        MessageData.removeRed(AppInfo.userHouseId, MessageData.type_addPreBy)
        super.onDestroy()
    }

    fun clickSearch() {
        imgv_search.visibility = View.GONE
        et_search.visibility = View.VISIBLE
        btn_search.visibility = View.VISIBLE
    }

    // Styles the checked button at 15sp in the accent colour with an underline, and resets the
    // other two to 13sp in text9. radio_Jia maps to 1, radio_XiaoQuLi to 2 and radio_XiaoQuWai to
    // 3; any other id still gets the highlight but leaves preType as it is.
    fun switchType(group: RadioGroup, @IdRes checkedId: Int) {
        val radioButton = group.findViewById<RadioButton>(checkedId)
        radioButton.run {
            setTextSize(15f)
            setTextColor(color(R.color.colorAccent))
            setBackgroundResource(R.drawable.radio_line)
        }
        when (checkedId) {
            R.id.radio_Jia -> {
                vm.preType.update(1)
                radio_XiaoQuLi.run {
                    setTextSize(13f)
                    setBackground(null)
                    setTextColor(color(R.color.text9))
                }
                radio_XiaoQuWai.run {
                    setTextSize(13f)
                    setBackground(null)
                    setTextColor(color(R.color.text9))
                }
            }
            R.id.radio_XiaoQuWai -> {
                vm.preType.update(3)
                radio_Jia.run {
                    setTextSize(13f)
                    setBackground(null)
                    setTextColor(color(R.color.text9))
                }
                radio_XiaoQuLi.run {
                    setTextSize(13f)
                    setBackground(null)
                    setTextColor(color(R.color.text9))
                }
            }
            R.id.radio_XiaoQuLi -> {
                vm.preType.update(2)
                radio_Jia.run {
                    setTextSize(13f)
                    setBackground(null)
                    setTextColor(color(R.color.text9))
                }
                radio_XiaoQuWai.run {
                    setTextSize(13f)
                    setBackground(null)
                    setTextColor(color(R.color.text9))
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so contacts are reloaded each time the screen returns; if the
        // permission is denied, true is posted to loadContactsError.
        permissions(arrayOf(PermissionsRequest.READ_CONTACTS), {
            vm.loadContacts()
        }, {
            vm.loadContactsError.update(true)
        })
    }

    // Inviting_Phone brings a PreInfo, or only the phone when preset elsewhere, which reloads the
    // presets; Remove_Inviting_Phone brings a Long.
    override fun onEvent(code: String, any: Any?) {
        // For Remove_Inviting_Phone, any must be a Long; any other value, or null, throws at the
        // cast.
        when (code) {
            "Inviting_Phone" -> if (any is PreInfo) vm.invitingPhone(any) else vm.load()
            "Remove_Inviting_Phone" -> vm.removeInvitingPhone(any as Long)
        }
    }


    fun addInviting(contacts: Contacts) {
        // The dialog gets the house and the current presets, and its callback value is passed to
        // addPre together with the chosen contact.
        invitingDialog.show(
                this@ContactsActivity.supportFragmentManager,
                vm.house,
                vm.searchPreInfoList.data
        ) {
            vm.addPre(contacts, it)
        }
    }

    fun onTextChanged() {
        // An empty query, for example after clean, is still searched and hides the clear button.
        val charSequence = et_search.text.toString()
        vm.search(charSequence)
        v_clean.show(charSequence.isNotEmpty())
    }

    fun clean() {
        // Only empties the field; this method calls neither search nor onTextChanged itself.
        et_search.setText(null)
    }
}
