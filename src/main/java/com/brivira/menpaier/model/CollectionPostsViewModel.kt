/*
 * Loads pages of posts into postsList and exposes the load state through loadType. It is 1 while
 * the first load is pending on an empty list and 0 after any success. It becomes 3 when a success
 * leaves the list empty, and 4 when a request fails with nothing shown. A page-1 reply replaces
 * the list, and later pages add to it. loadMoreComplete tells the caller whether this was the
 * first page, whether the request succeeded, and whether more pages remain.
 */
package com.brivira.menpaier.model

import com.brivira.menpaier.BuildConfig
import com.brivira.menpaier.data.PostsListDataOut
import com.brivira.menpaier.data.PostsOut
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.add
import creation.utils.data
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class CollectionPostsViewModel : ViewModel() {

    val loadType = 0.liveData()
    val postsList = ArrayList<PostsOut>().liveData()

    var pageNumber = 1L
    var communityCode = ""

    fun loadData(pageNumber: Long, loadMoreComplete: (isFirstPage: Boolean, success: Boolean, hasMore: Boolean) -> Unit){
        if (postsList.data.isEmpty()) loadType.update(1)
        enqueue(APIService.create().postsGetPostsPage(0,5,communityCode,false,pageNumber, BuildConfig.Config_PageSize), life = this, cb = object :
            APICallback<PostsListDataOut<PostsOut>>() {
            override fun onSuccess(code: String, result: PostsListDataOut<PostsOut>, msg: String) {
                loadType.update(0)
                // A page-1 reply replaces the list, so a refresh does not keep stale posts.
                if (result.pageNumber == 1L) {
                    postsList.data.clear()
                }
                this@CollectionPostsViewModel.pageNumber = result.pageNumber
                // The new items are passed with postsId as the key for each item.
                postsList.data.add(result.list) { data -> data.postsId }
                if(postsList.data.isEmpty()){
                    loadType.update(3)
                }
                // Called with no argument after the list has been changed in place.
                postsList.update()
                // isFirstPage comes from the requested page. hasMore compares the reply's page
                // with totalPage, so page 2 of 3 gives true.
                loadMoreComplete.invoke(pageNumber == 1L, true, result.pageNumber < result.totalPage)
            }

            override fun onError(code: String, msg: String) {
                if (postsList.data.isEmpty()) loadType.update(4)
                msg.toast()
                // A failure always reports hasMore as true.
                loadMoreComplete.invoke(pageNumber == 1L, false, true)
            }
        })
    }
}
