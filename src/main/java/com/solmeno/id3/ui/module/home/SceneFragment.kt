/*
 * Shows the current home's scenes as a list of two-sided cards, plus a trailing add tile unless
 * the home is shared. refreshList fills the adapter from the SDK's cached data, and
 * createItemModel binds each row: it restores the card's side from flippedSceneCodes and wires the
 * flip, settings and start clicks. Pull-to-refresh and the empty view's add button call
 * loadAllData, which starts four background requests. Only the scenes request ends the loading
 * state and calls refreshList again. Every card reuses one pair of inflated AnimatorSets, and
 * clickEnabled blocks a new flip while one is running.
 */
package com.solmeno.id3.ui.module.home

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Scene
import com.solmeno.id3.ui.base.BaseRecyclerViewFragment
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.FragmentRecyclerviewBinding
import com.solmeno.id3.ui.databinding.ItemSceneBinding
import com.solmeno.id3.ui.databinding.LayoutEmptyMainBinding
import com.solmeno.id3.ui.module.home.xmlmodel.SceneItemXmlModel
import com.solmeno.id3.ui.module.scene.SceneSettingActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.libra.superrecyclerview.SuperRecyclerView
import com.smarthome.app.connector.R
import kotlinx.coroutines.launch
import org.jetbrains.anko.doAsync
import unnamed.ActivityHelper
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver
import androidx.lifecycle.lifecycleScope

/**
 * Function:  场景列表
 */
class SceneFragment : BaseRecyclerViewFragment<FragmentRecyclerviewBinding>() {
    /**
     * Set on each refreshList from isCurrentHomeShared(). When true, no add tile is appended, the
     * empty view is never shown and every row model gets sceneEditMode true.
     */
    private var isEditMode = false
    /**
     * A single pair is shared by all cards, and each flipCard call retargets it, so only one flip
     * is driven at a time.
     */
    private var animatorDown: AnimatorSet? = null
    private var animatorUp: AnimatorSet? = null
    /**
     * Codes of scenes whose back side is showing. Because it lives outside the rows, recycled
     * views get their side back when rebound; it is cleared in onDestroyView.
     */
    private val flippedSceneCodes = HashSet<String>()
    /**
     * Codes added on a start click and removed when the spinner animation ends or the row is
     * rebound; emptied on every refreshList.
     */
    private val triggeringSceneCodes = HashSet<String>()
    /**
     * Turned false when the up animation starts and true when it ends; close and item clicks are
     * ignored in between.
     */
    private var clickEnabled = true

    companion object {
        fun createInstance(): SceneFragment {
            val args = Bundle()
            val fragment = SceneFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_recyclerview

    /**
     * The non-null assertion throws if this is read while binding is null, such as before the view
     * exists or after it is destroyed.
     */
    override val recyclerView: SuperRecyclerView
        get() = this.binding?.recyclerView!!

    /**
     * Both resources are cast to AnimatorSet, so each must inflate to a set at its root or the
     * cast throws.
     */
    override fun loadAnimators() {
        super.loadAnimators()
        this.animatorDown = AnimatorInflater.loadAnimator(
            this.context,
            R.anim.scene_down
        ) as AnimatorSet
        this.animatorUp =
            AnimatorInflater.loadAnimator(this.context, R.anim.scene_up) as AnimatorSet
    }

    override fun onDestroyView() {
        this.flippedSceneCodes.clear()
        super.onDestroyView()
    }

    fun onFragmentVisible() {
    }

    fun onFragmentHidden() {
    }

    /**
     * Rebuilds the list from the SDK cache each time the fragment starts, without any network
     * call.
     */
    override fun onStart() {
        super.onStart()
        this.refreshList()
    }

    override fun refreshList() {
        this.isEditMode = DeviceHelper.isCurrentHomeShared()
        val hostList = this.id3Sdk.getHostList(this.id3Sdk.currentHome?.code)
        val deviceList = this.id3Sdk.getDeviceListInHome(this.id3Sdk.currentHome?.code)
        // The empty view shows only outside edit mode when the home has neither hosts nor devices;
        // a shared home with no devices still gets the list.
        if (!this.isEditMode && hostList.isEmpty() && deviceList.isEmpty()) {
            this.recyclerView.showEmpty()
        } else {
            this.recyclerView.hideEmpty()
            val sceneList = id3Sdk.sceneList
            if (!this.isEditMode) {
                // A blank Scene fills the last slot. createItemModel treats the last position as
                // the add tile, not this object.
                sceneList.add(Scene())
            }
            // Cleared before setData because rebinding resets each row's start button anyway.
            this.triggeringSceneCodes.clear()
            this.adapter.setData(sceneList)
        }
    }

    override fun setupEmptyView() {
        super.setupEmptyView()
        val binding = DataBindingUtil.bind<LayoutEmptyMainBinding>(this.recyclerView.emptyView)
        binding?.helloText?.text = this.getString(
            R.string.hello_user_format,
            DeviceHelper.getNickOrEmailPrefix(this.id3Sdk.curUser)
        )
        binding?.addButton?.setOnClickListener {
            // With no homes loaded, the button reloads everything instead of opening
            // DeviceAddView; loadScenes dismisses the loading indicator afterwards.
            if (this.id3Sdk.homeList.size == 0) {
                this.showLoading()
                this.loadAllData()
            } else {
                DeviceAddView(this.requireActivity()).show()
            }
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(this.context)

    override fun isRefreshEnabled(): Boolean = true

    override fun getItemLayoutId(): Int = R.layout.item_scene

    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val model = SceneItemXmlModel()

        // Outside edit mode the last adapter position becomes the add tile whatever item it holds,
        // and the method returns before any scene binding.
        if (!this.isEditMode && position == this.adapter.itemCount - 1) {
            model.addVisible.set(true)
            model.setItemClick {
                this.openAddScene()
            }
            (binding as ItemSceneBinding).itemLayout.setTag(R.id.indexTag, "AddView")

            return model
        }

        if (item is Scene) {
            val scene = item
            model.sceneName.set(scene.sceneName)
            model.sceneIcon.set(
                DeviceIconResolver.getIconFromArray(
                    this.context,
                    scene.sceneLogo,
                    DeviceIconResolver.SCENE_TYPE
                )
            )

            // Counts rule entries whose mac resolves to a known device. Unknown macs are dropped
            // and repeated macs count each time, so 3 rules with one unknown mac give 2 and use
            // devicesFormat, while 0 or 1 use deviceFormat.
            val deviceList = scene.sceneRuleList.mapNotNull { this.id3Sdk.getDevice(it.mac) }
            val size = deviceList.size

            if (size > 1) model.deviceCountText.set(this.getString(R.string.devicesFormat, size))
            else {
                model.deviceCountText.set(this.getString(R.string.deviceFormat, size))
            }

            val timerList = this.id3Sdk.getSceneTimerList(scene.sceneCode)
            if (timerList.size > 0) model.timerIcon.set(
                ContextCompat.getDrawable(
                    this.requireContext(),
                    R.drawable.ic_clock
                )
            )
            else {
                model.timerIcon.set(null)
            }

            // A large camera distance, for example 32000 at density 2.0, limits perspective
            // distortion while the layouts rotate around X.
            val cameraDistance = 16000 * this.resources.displayMetrics.density
            val viewBinding = binding as ItemSceneBinding
            viewBinding.backLayout.cameraDistance = cameraDistance
            viewBinding.frontLayout.cameraDistance = cameraDistance

            // Views are recycled, so alpha, rotation and visibility are set explicitly for both
            // sides; the hidden side is always rotated 180 degrees.
            if (this.flippedSceneCodes.contains(scene.sceneCode)) {
                model.frontVisible.set(false)
                model.backVisible.set(true)
                viewBinding.frontLayout.alpha = 0f
                viewBinding.backLayout.alpha = 1f
                viewBinding.frontLayout.rotationX = 180f
                viewBinding.backLayout.rotationX = 0f
            } else {
                model.frontVisible.set(true)
                model.backVisible.set(false)
                viewBinding.frontLayout.alpha = 1f
                viewBinding.backLayout.alpha = 0f
                viewBinding.frontLayout.rotationX = 0f
                viewBinding.backLayout.rotationX = 180f
            }

            // The local function's this is the fragment, so synchronized locks on it. Listeners
            // are removed first so that only the card flipping now updates its model and
            // flippedSceneCodes. Visibility flags and the stored code change only when the up
            // animation ends, and toCode true means the back becomes visible.
            fun flipCard(
                leavingSide: View,
                arrivingSide: View,
                model: SceneItemXmlModel,
                toCode: Boolean,
                scene: Scene?
            ) {
                synchronized(this) {
                    this.animatorUp?.removeAllListeners()
                    this.animatorUp?.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            this@SceneFragment.clickEnabled = false
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            this@SceneFragment.clickEnabled = true
                            if (toCode) {
                                model.frontVisible.set(false)
                                model.backVisible.set(true)
                                scene?.let {
                                    this@SceneFragment.flippedSceneCodes.add(it.sceneCode)
                                }
                            } else {
                                model.frontVisible.set(true)
                                model.backVisible.set(false)
                                scene?.let {
                                    this@SceneFragment.flippedSceneCodes.remove(it.sceneCode)
                                }
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    // Callers swap front and back to flip in either direction.
                    this.animatorDown?.setTarget(leavingSide)
                    this.animatorUp?.setTarget(arrivingSide)
                    this.animatorDown?.start()
                    this.animatorUp?.start()
                }
            }

            // Close flips from back to front, and the item click flips from front to back.
            model.setCloseClick {
                if (this.clickEnabled) {
                    flipCard(viewBinding.backLayout, viewBinding.frontLayout, model, false, scene)
                }
            }
            model.setItemClick {
                if (this.clickEnabled) {
                    flipCard(viewBinding.frontLayout, viewBinding.backLayout, model, true, scene)
                }
            }

            model.setSettingClick {
                // Stops the row's spinner before leaving for the settings screen.
                viewBinding.loadingView.clearAnimation()
                this.openSceneSetting(scene)
            }

            // Rebinding drops any pending trigger marker and resets the start button, so a row
            // rebound mid-spinner shows the idle button.
            if (this.triggeringSceneCodes.contains(scene.sceneCode)) {
                this.triggeringSceneCodes.remove(scene.sceneCode)
            }
            if (model.startLoading.get()) model.startLoading.set(false)
            viewBinding.startButton.text = this.getString(R.string.startScene)
            viewBinding.startButton.isEnabled = true
            // The trigger request is sent first, then the spinner shows. The button comes back in
            // the rotate animation's end callback, not when the request returns.
            model.setStartClick {
                this.triggerScene(scene)
                this.triggeringSceneCodes.add(scene.sceneCode)
                model.startLoading.set(true)
                viewBinding.startButton.isEnabled = false
                viewBinding.startButton.text = ""
                val rotateAnimation =
                    AnimationUtils.loadAnimation(
                        this.context,
                        R.anim.activity_hint_rotate
                    )
                rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        this@SceneFragment.triggeringSceneCodes.remove(scene.sceneCode)
                        model.startLoading.set(false)
                        viewBinding.startButton.text =
                            this@SceneFragment.getString(R.string.startScene)
                        viewBinding.startButton.isEnabled = true
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationStart(animation: Animation?) {}
                })
                viewBinding.loadingView.animation = rotateAnimation
            }

            model.sceneEditMode.set(this.isEditMode)
        }

        return model
    }

    override fun onRefresh() {
        this.loadAllData()
    }

    /**
     * The four doAsync blocks run independently on background threads with no ordering, and each
     * disposable is registered through addObservable.
     */
    private fun loadAllData() {
        lifecycleScope.launch {

            doAsync {
                val disposable = this@SceneFragment.id3Sdk.doRequestDeviceListWithChild()
                this@SceneFragment.addObservable(disposable)
            }

            doAsync {
                val disposable = this@SceneFragment.id3Sdk.areasWithDevices
                this@SceneFragment.addObservable(disposable)
            }

            doAsync {
                val disposable = this@SceneFragment.id3Sdk.doRequestGetTimerList()
                this@SceneFragment.addObservable(disposable)
            }

            doAsync {
                this@SceneFragment.loadScenes()
            }


        }

    }


    /**
     * Both outcomes dismiss loading and stop refresh, but only success calls refreshList. An error
     * is toasted only when MQTT is connected and isValidCode accepts its code.
     */
    private fun loadScenes() {
        val disposable = this.id3Sdk.doRequestGetScenes()
            .success {
                this.dismissLoading()
                this.stopRefresh()
                this.refreshList()
            }
            .error { error ->
                this.dismissLoading()
                this.stopRefresh()
                if (this.id3Sdk.isMqttConnected && DeviceHelper.isValidCode(error.code)) {
                    this.activity?.let {
                        ActivityHelper.showToast(it, error.message)
                    }
                }
            }
        this.addObservable(disposable)
    }

    /**
     * Success is ignored. An error dialog appears only when MQTT is connected and the message is
     * not exactly "Http connection exception".
     */
    private fun triggerScene(scene: Scene?) {
        val disposable = this.id3Sdk.doRequestTriggerScene(scene?.sceneCode)
            .success {}
            .error { error ->
                if (this.id3Sdk.isMqttConnected) {
                    if ("Http connection exception" != error?.message) CustomDialog.showMessage(
                        this.context,
                        error?.message
                    )
                }
            }
        this.addObservable(disposable)
    }

    private fun openAddScene() {
        // Once the scene limit is reached, a message is shown and the settings screen is not
        // opened.
        if (DeviceHelper.isSceneLimitReached()) {
            CustomDialog.showMessage(
                this.context,
                this.getString(R.string.max_limit_scene)
            )
            return
        }

        // Passes null as the scene, unlike openSceneSetting, which passes the tapped one.
        SceneSettingActivity.start(this.getActivity(), null)
    }

    private fun openSceneSetting(scene: Scene?) {
        SceneSettingActivity.start(this.getActivity(), scene)
    }
}
