/*
 * readIntent keeps the Room that start put in the "object" extra. initView then builds the page
 * list, the pager adapter and one indicator marker per page, and selects the opening page. rooms
 * and markers share indices with pager positions, so showRoom works from a position alone. Events
 * and loading queries reach only the RoomInfoFragment instances the fragment manager holds at that
 * moment.
 */
package com.solmeno.id3.ui.module.room

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityRoomInfoBinding
import com.solmeno.id3.ui.databinding.ItemRoomIndicatorBinding
import com.smarthome.app.connector.R
import unnamed.ActivityHelper
import unnamed.DeviceHelper

/**
 * One page of devices per room of the current home, the unassigned devices first when there are
 * any. It opens at the room it is given; the indicator under the pager switches rooms. Device
 * events from the SDK go to every page, and one loading dialog serves all devices.
 */
class RoomInfoActivity : BaseBindingActivity<ActivityRoomInfoBinding>() {

    companion object {
        /**
         * A null activity starts nothing. A null room opens the first page.
         */
        fun start(activity: Activity?, room: Room?) {
            activity?.startActivity(Intent(activity, RoomInfoActivity::class.java).putExtra("object", room))
        }
    }

    private var room: Room? = null
    private val rooms = ArrayList<Room>()
    private val markers = ArrayList<ItemRoomIndicatorBinding>()

    override fun getLayoutId(): Int = R.layout.activity_room_info

    override fun readIntent() {
        room = intent.getSerializableExtra("object") as Room?
    }

    override fun initView() {
        // Unassigned devices take page 0 only when there are some, which shifts every room by one.
        val unassigned = DeviceHelper.createUnassignedRoom(this)
        if (unassigned.devices.isNotEmpty()) {
            rooms.add(unassigned)
        }
        rooms.addAll(id3Sdk.roomListInHome)
        val pager = binding!!.viewpager
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, and
        // onLoadingCancelled relies on that.
        pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = rooms.size

            override fun getItem(position: Int): Fragment = RoomInfoFragment.newInstance(rooms[position])
        }
        val size = ActivityHelper.dpToPx(this, 24F)
        for (i in rooms.indices) {
            val marker: ItemRoomIndicatorBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_room_indicator, binding!!.indicator, false)
            binding!!.indicator.addView(marker.root, LinearLayout.LayoutParams(size, size))
            // Each iteration has its own i, so each marker jumps to its own page.
            marker.root.setOnClickListener { pager.currentItem = i }
            markers.add(marker)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showRoom(position)
            }
        })
        // A missing code or a null room gives -1, which is clamped to page 0. showRoom is called
        // directly because setting currentItem to the page already shown fires no onPageSelected.
        val index = rooms.indexOfFirst { it.code == room?.code }.coerceAtLeast(0)
        pager.currentItem = index
        showRoom(index)
    }

    override fun initData() {
    }

    private fun showRoom(position: Int) {
        title = rooms.getOrNull(position)?.name
        // For example, position 2 of 4 pages gives markers[2] alpha 1 and the other three 0.3. A
        // position past the end sets a null title.
        markers.forEachIndexed { i, marker -> marker.root.alpha = if (i == position) 1f else 0.3f }
    }

    private fun roomFragments() = supportFragmentManager.fragments.filterIsInstance<RoomInfoFragment>()

    /**
     * A null binding becomes -1, which getOrNull maps to a null code.
     */
    fun currentRoomCode(): String? = rooms.getOrNull(binding?.viewpager?.currentItem ?: -1)?.code

    fun isLoading(): Boolean = loadingDialog?.isShowing == true

    fun isDeviceLoading(mac: String): Boolean = isLoading()

    fun stopDeviceLoading(mac: String) {
        dismissLoadingDialog()
    }

    /**
     * A command whose loading dialog ran out without an answer.
     */
    override fun onLoadingCancelled() {
        roomFragments().firstOrNull { it.isResumed }?.showTimeoutDialog()
    }

    override fun didDeviceStatusReceive(deviceId: String?, name: String?, dataList: ArrayList<Cmd.DataCmd<Any>>?) {
        // Fragments are looked up on each event, so pages the adapter creates or destroys are
        // covered as they come and go. Offline events pass null as the third argument.
        roomFragments().forEach { it.onDeviceStateChanged(deviceId, name, dataList) }
    }

    override fun didDeviceOffline(deviceId: String?, name: String?) {
        roomFragments().forEach { it.onDeviceDisconnected(deviceId, name, null) }
    }

    override fun didDeviceUpdate(deviceId: String?, name: String?) {
        roomFragments().forEach { it.onDeviceInfoChanged(deviceId, name) }
    }
}
