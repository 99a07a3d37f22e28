/*
 * Lets the user choose a community for a room by searching map points of interest and checking
 * them against communities the server already knows, then creates the house. bindView creates the
 * view model and binding, and it can preselect a district and community passed in the intent.
 * initialize wires the map, the observers and the buttons. The search button starts a server
 * lookup that fills aa and an asynchronous map search whose callback posts into searchItem, which
 * rebuilds the result list. Picking a result stores the district and community in vm and fetches
 * their counts, and vm.lock drives the loading indicator.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.CreateHouseSearch
import com.brivira.menpaier.data.HouseInfo
import com.brivira.menpaier.data.SearchCommunity
import com.brivira.menpaier.databinding.ActivityCityCommunityMapBinding
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import com.brivira.menpaier.model.CityCommunityViewModel

import creation.event.EventBus
import creation.utils.PermissionsRequest
import creation.utils.color
import creation.utils.getDp
import creation.utils.toast
import creation.utils.update

import kotlinx.android.synthetic.main.activity_city_community_map.*
import kotlinx.android.synthetic.main.item_search_map.view.*

class CityCommunityMapActivity : BaseActivity(), PoiSearch.OnPoiSearchListener {

    // Assigned in bindView and read by initialize and by the adapter's click handlers, so it must
    // be set before either runs.
    lateinit var vm: CityCommunityViewModel

    // A null value hides the whole search frame, and a list replaces the adapter with a new
    // SearchAdapter.
    private val searchItem: MutableLiveData<List<PoiItem>> = MutableLiveData()

    // Communities returned by the server for the current search text
    private val aa = arrayListOf<SearchCommunity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view needs each lifecycle call forwarded to it, starting here with the saved
        // state, and the matching calls appear at the end of the class.
        mapView.onCreate(savedInstanceState)
    }

    // Its item list is fixed when it is built, so new search results arrive as a new adapter
    // instead of changes to this one.
    inner class SearchAdapter(val items: List<PoiItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_search_map, parent, false)
            return object : RecyclerView.ViewHolder(v) {}
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder.itemView) {
            btn_next.colorFFCC60()
            textv_title.text = items[position].title
            // A match needs both the title and the city to be equal, and the first match wins. The
            // server lookup and the map search run in parallel, so aa may still be empty here.
            // assistantCommunity then rebinds the rows when its data lands.
            val c = aa.firstOrNull { it.community == items[position].title && it.district == items[position].cityName }
            // The first label appears only for a matched community with join set. A missing match
            // or join false both give the second label.
            if (c != null && c.join) {
                btn_next.text = "关联"
            } else {
                btn_next.text = "开通"
            }
            btn_next.setOnClickListener {
                vm.district = items[position].cityName
                vm.community = items[position].title
                recycler_search.visibility = View.GONE
                constraint_search.visibility = View.VISIBLE
                textv_city.text = items[position].cityName
                textv_community.text = items[position].title
                // The counts show zero until houseCreateHouseSearch answers.
                textv_city_count.text = "(已有小区0)"
                textv_community_count.text = "(已有家0)"

                houseCreateHouseSearch()
            }
        }
    }

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)

        vm = viewModel(CityCommunityViewModel::class.java)
        bindView<ActivityCityCommunityMapBinding>(R.layout.activity_city_community_map).apply {
            vm = this@CityCommunityMapActivity.vm
            activity = this@CityCommunityMapActivity
        }

        // All three extras must be present and preType must be exactly 2. A missing preType reads
        // as 0 and fails the check.
        if (intent.hasExtra("preId") && intent.hasExtra("preType") && intent.hasExtra("house")  && intent.getIntExtra("preType", 0) == 2) {
            frame_search.visibility = View.VISIBLE
            recycler_search.visibility = View.GONE
            constraint_search.visibility = View.VISIBLE
            val house = intent.getParcelableExtra<HouseInfo>("house")
            vm.district = house.community.district
            vm.community = house.community.community
            textv_city.text = vm.district
            textv_community.text = vm.community
            houseCreateHouseSearch()
        }
    }

    override fun onPoiItemSearched(item: PoiItem?, p1: Int) {

    }

    // Clears the loading lock whatever errorCode is, since the search button set it before the
    // search.
    override fun onPoiSearched(result: PoiResult?, errorCode: Int) {
        vm.lock update false
        // Treats a missing result and an empty list the same: a toast, then null, which hides the
        // search frame.
        if (result?.pois == null || result?.pois!!.isEmpty()) {
            toast("未搜索到数据")
            searchItem update null
        } else {
            searchItem update result?.pois
        }
    }

    override fun initialize() {
        val progressObserver = Observer<Boolean> {
            // A null posted to lock would throw here, because of the forced unwrap.
            if (it!!) showLoading() else hideLoading()
        }
        vm.lock.observe(this, progressObserver)

        vm.room = intent.getStringExtra("room")
        vm.name = intent.getStringExtra("name")
        vm.ossPath = intent.getStringExtra("avatar")
        // Falls back to 0 when the intent has no preId.
        vm.preId = intent.getLongExtra("preId", 0)
        textv_room.text = vm.room

        mapView.map.uiSettings.isZoomControlsEnabled = false
        mapView.map.moveCamera(CameraUpdateFactory.zoomTo(15f))

        val style = MyLocationStyle()
        // Colour 0 is fully transparent, so the accuracy circle around the location marker is not
        // drawn.
        style.strokeColor(0)
        style.radiusFillColor(0)
        style.myLocationType(1)
        mapView.map.setMyLocationStyle(style)
        // The location layer is turned on only after both permissions are granted. The denial
        // callback does nothing, so the map then shows no location.
        permissions(arrayOf(PermissionsRequest.ACCESS_FINE_LOCATION, PermissionsRequest.ACCESS_COARSE_LOCATION), {
            mapView.map.isMyLocationEnabled = true
        }, {})
        et_search.hint = "输入" + intent.getStringExtra("room") + "关联的小区"

        recycler_search.layoutManager = LinearLayoutManager(this)
        // The header is a 30dp grey label above a 1dp divider line.
        recycler_search.addHeaderView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = "相关位置"
                textSize = 12f
                setPadding(getDp(15), 0, 0, 0)
                gravity = Gravity.CENTER_VERTICAL
                setTextColor(context.color(R.color.text9))
            }, ViewGroup.LayoutParams.WRAP_CONTENT, getDp(30))

            addView(View(context).apply {
                setBackgroundColor(context.color(R.color.line))
            }, ViewGroup.LayoutParams.MATCH_PARENT, getDp(1))
        })

        searchItem.observe(this, Observer {
            if (it == null) frame_search.visibility = View.GONE else {
                frame_search.visibility = View.VISIBLE
                recycler_search.visibility = View.VISIBLE
                constraint_search.visibility = View.GONE
                recycler_search.adapter = SearchAdapter(it!!)
            }
        })

        btn_search.setOnClickListener {
            // Blank input starts no request and leaves the lock untouched.
            if (et_search.text.isNotBlank()) {
                // Only onPoiSearched clears this flag. The server lookup started next has no
                // effect on it.
                vm.lock update true
                assistantCommunity()
                val query = PoiSearch.Query(et_search.text.toString(), "", "")
                // At most 10 points of interest come back per page.
                query.pageSize = 10// 设置每页最多返回多少条poiitem
                val poiSearch = PoiSearch(this, query)
                poiSearch.setOnPoiSearchListener(this)
                poiSearch.searchPOIAsyn()
            }
        }
        // Runs only after vm.createHouse calls back. It then sends the "Red" event and passes
        // every extra of this screen's intent to the next screen.
        btn_next.setOnClickListener {
            vm.createHouse {
                EventBus.send("Red")
                startActivity(Intent(this, InvitingCommunityActivity::class.java).apply {
                    putExtras(this@CityCommunityMapActivity.intent)
                })
            }
        }
    }

    // An error is ignored, so aa keeps the communities from the previous search text.
    private fun assistantCommunity() {
        APIService.create().assistantCommunity(et_search.text.toString()).enqueue(object : APICallback<List<SearchCommunity>>() {
            override fun onError(code: String, msg: String) {

            }

            override fun onSuccess(code: String, result: List<SearchCommunity>, msg: String) {
                aa.clear()
                aa.addAll(result)
                // Rebinds the visible rows so their button labels reflect the new aa.
                recycler_search.notifyDataSetChanged()
            }
        })
    }

    // Reads vm.district and vm.community, so callers set both before calling it, as the click
    // handler and bindView do.
    fun houseCreateHouseSearch() {
        APIService.create().houseCreateHouseSearch(vm.district, vm.community).enqueue(object : APICallback<CreateHouseSearch>() {
            override fun onError(code: String, msg: String) {
                // On failure the count text views are cleared directly instead of through the view
                // model.
                toast(msg)
                textv_city_count.text = ""
                textv_community_count.text = ""
            }
            override fun onSuccess(code: String, result: CreateHouseSearch, msg: String) {
                vm.communityCount.value = "(已有小区${result.communityCount})"
                // roomCount changes only when an entry's community equals vm.community, and the
                // last such entry wins. For example, entries A with 3 and B with 5 and a selected
                // B give a count of 5. With no match, the earlier roomCount value stays.
                result.communityList.forEach {
                    if (it.community == vm.community) {
                        vm.roomCount.value = "(已有家${it.houseCount})"
                    }
                }
            }
        })
    }

    fun custom() {
        // Passes all of this screen's intent extras on to the custom-entry screen.
        startActivity(Intent(this, CityCommunityCustomActivity::class.java).apply { putExtras(this@CityCommunityMapActivity.intent) })
    }

    override fun onResume() {
        super.onResume()
        // Keeps the map view in step with the activity, together with the pause, save and destroy
        // forwards below.
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }
}
