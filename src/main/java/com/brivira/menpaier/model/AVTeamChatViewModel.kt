/*
 * Holds state for a group call: room, name, audio flag, participant list and SDK call data, plus
 * LiveData for the call flag and start-time text.
 */
package com.brivira.menpaier.model

import com.netease.nimlib.sdk.avchat.model.AVChatData
import creation.app.ViewModel
import creation.utils.liveData

class AVTeamChatViewModel: ViewModel() {
    var houseId = 0L
    var startCallTime = 0L
    var isAudio = false
    lateinit var type:String
    lateinit var room:String
    lateinit var name:String
    lateinit var chatData: AVChatData
    lateinit var list: ArrayList<HashMap<String, Any>>

    val call = liveData(false)
    var startCallTimeStr = liveData("")
}
