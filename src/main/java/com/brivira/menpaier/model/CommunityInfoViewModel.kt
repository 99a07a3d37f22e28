/*
 * Loads one community's district and name for communityCode, showing cached values before
 * refreshing them from the server. loadData first reads the cached text and fills district,
 * community and loadSuccess if it parses. It then always sends the details request, whose success
 * overwrites the fields and the cache.
 */
package com.brivira.menpaier.model

import com.brivira.menpaier.data.Community
import com.brivira.menpaier.data.DataCacheData
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.data
import creation.utils.gson
import creation.utils.liveData
import creation.utils.update

class CommunityInfoViewModel : ViewModel() {
    val loadType = liveData(0)
    val loadSuccess = liveData(false)
    val district = liveData("")
    val community = liveData("")
    var communityCode = ""

    fun loadData() {
        val function = {
            if (!loadSuccess.data) {
                loadType.update(1)
            }
            APIService.create().getCommunityDetails(communityCode).enqueue(this, object : APICallback<Community>() {
                override fun onSuccess(code: String, result: Community, msg: String) {
                    loadType.update(0)
                    district.update(result.district)
                    community.update(result.community)
                    loadSuccess.update(true)

                    // The fresh result is written back under communityCode for the next call's
                    // cache read.
                    DataCacheData.addData("Type_Community", result, communityCode)
                }

                override fun onError(code: String, msg: String) {
                    if (!loadSuccess.data) {
                        loadType.update(4)
                    }
                }
            })
        }
        // Show the cached community first, then refresh it from the server
        DataCacheData.getDataText("Type_Community", { json: String ->
            try {
                val result = gson.fromJson(json, Community::class.java)
                if (result != null) {
                    district.update(result.district)
                    community.update(result.community)
                    loadSuccess.update(true)
                }
                // The request runs whether the cache held a community, held nothing, or failed to
                // parse.
                function()
            } catch (e: Exception) {
                e.printStackTrace()
                function()
            }
        }, communityCode)
    }

}
