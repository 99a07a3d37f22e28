/*
 * Holds an observable styled name and a red flag, which starts out true.
 */
package com.brivira.menpaier.model

import android.arch.lifecycle.MutableLiveData
import android.text.SpannableString

import creation.app.ViewModel
import creation.utils.liveData

class CommunityViewModel : ViewModel(){
    val name: MutableLiveData<SpannableString> = liveData(SpannableString(""))
    val red: MutableLiveData<Boolean> = liveData(true)
}
