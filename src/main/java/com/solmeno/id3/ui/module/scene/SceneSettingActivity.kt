/*
 * Edits an existing smart-home scene or creates a new one. A scene has a name, an icon, one Rule
 * per device and a list of timers, shown in two RecyclerViews. readIntent loads the scene and its
 * usable rules, and initView binds the header model. createItemModel turns each rule's commands
 * into a row model whose click handlers and seek listeners write new commands back into that same
 * Rule. In add mode every change stays local until save sends the whole scene. In edit mode name,
 * icon and device changes go to the SDK at once, child screens hear the outcome through their
 * notifier, and onStart reloads scene, devices and timers whenever the screen becomes visible.
 */
package com.solmeno.id3.ui.module.scene

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.sdk.data.Scene
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivitySceneSettingBinding
import com.solmeno.id3.ui.databinding.ItemSceneDeviceBinding
import com.solmeno.id3.ui.module.device.DeviceExistActivity
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.home.PictureActivity
import com.solmeno.id3.ui.module.location.LocationMapActivity
import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel
import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingXmlModel
import com.solmeno.id3.ui.module.timer.TimerSettingActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.libra.superrecyclerview.WrapperAdapter
import com.smarthome.app.connector.R
import kotlin.jvm.internal.Ref
import pub.devrel.easypermissions.EasyPermissions
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper
import unnamed.DeviceIconResolver
import com.solmeno.id3.ui.utils.SceneShortcutManager
import com.solmeno.id3.ui.utils.ShortcutIntentUtil
import java.io.Serializable

class SceneSettingActivity : BaseSingleRecyclerViewActivity<ActivitySceneSettingBinding>() {

    companion object {

        /**
         * Opens this screen for the given scene, or in add mode when scene is null; a null
         * activity does nothing. The scene travels under the key "object", and readIntent reads it
         * back with getSerializableExtra.
         */
        fun start(activity: Activity?, scene: Scene?) {
            val params = arrayOf<Pair<String, Any?>>("object" to scene)
            if (activity != null) {
                val intent = Intent(activity, SceneSettingActivity::class.java)
                for (param in params) {
                    // Each value goes through the putExtra overload that matches its runtime type.
                    // A null value matches no branch, so no extra is added and readIntent then
                    // treats the screen as a new scene.
                    when (val value = param.second) {
                        is String -> intent.putExtra(param.first, value)
                        is Int -> intent.putExtra(param.first, value)
                        is Long -> intent.putExtra(param.first, value)
                        is Double -> intent.putExtra(param.first, value)
                        is Float -> intent.putExtra(param.first, value)
                        is Boolean -> intent.putExtra(param.first, value)
                        is Serializable -> intent.putExtra(param.first, value)
                        is Parcelable -> intent.putExtra(param.first, value)
                    }
                }
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Null while adding a new scene. In edit mode onStart replaces it with the SDK's copy, looked
     * up by sceneCode.
     */
    private var scene: Scene? = null

    /**
     * One Rule per device in the scene, in the same order as the device list in the main
     * RecyclerView, because createItemModel fetches the rule with rules[position]. Row handlers
     * change these Rule objects in place, so the list holds the edited state that save or
     * updateRules sends.
     */
    private var rules = arrayListOf<Rule>()

    private val sceneSettingXmlModel: SceneSettingXmlModel by lazy { SceneSettingXmlModel() }

    /**
     * Set as a side effect of initTimerBaseAdapter and null until initRecyclerView has run, so
     * every use goes through a safe call.
     */
    private var timerAdapter: BaseAdapter? = null

    /**
     * Index of the timer being edited, or -1 when the next returned timer should be appended.
     * editTimer sets it, addTimer clears it, and the timer result in onActivityResult uses it and
     * then resets it.
     */
    private var updateTimerPosition = -1

    override fun getItemLayoutId(): Int = R.layout.item_scene_device

    override fun getRecyclerView(): RecyclerView = binding?.recyclerView!!

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    override fun getLayoutId(): Int = R.layout.activity_scene_setting

    /**
     * Add mode only sets the title. Edit mode copies only the rules whose mac resolves to a known
     * device, so the rule list lines up with the device list that onStart builds from the same
     * macs. Example: rules for macs A, B and C where B is unknown keep A and C, and row 1 then
     * pairs device C with rule C.
     */
    override fun readIntent() {
        scene = intent.getSerializableExtra("object") as Scene?

        if (scene == null) {
            setTitle(getString(R.string.title_add_new_scene))

        } else {
            rules.addAll(scene!!.sceneRuleList.filter {
                id3Sdk.getDevice(it.mac) != null
            })
        }
    }

    /**
     * Needs readIntent to have set scene, because both mode flags and the first name and icon come
     * from it. With no scene the name is null and the icon is resolved from a null logo. The five
     * click listeners forward to the private handlers further down.
     */
    override fun initView() {
        sceneSettingXmlModel.isAdd.set(scene == null)
        sceneSettingXmlModel.isEdit.set(scene != null)
        sceneSettingXmlModel.name.set(scene?.sceneName)
        sceneSettingXmlModel.icon.set(DeviceIconResolver.getIconFromArray(this, scene?.sceneLogo,
                DeviceIconResolver.SCENE_TYPE))
        val context = this
        sceneSettingXmlModel.nameClick = View.OnClickListener { context.handleNameClick(context, it) }
        sceneSettingXmlModel.iconClick = View.OnClickListener { context.handleIconClick(context, it) }
        sceneSettingXmlModel.deleteClick = View.OnClickListener { context.handleDeleteClick(context, it) }
        sceneSettingXmlModel.addDeviceClick = View.OnClickListener { context.handleAddDeviceClick(context, it) }
        sceneSettingXmlModel.addTimerClick = View.OnClickListener { context.handleAddTimerClick(context, it) }
        binding?.setModel(sceneSettingXmlModel)
    }

    /**
     * Builds the adapter for the timer list. Its holders inflate the same row layout as device
     * rows but build their models through getTimerXmlModel. The apply block stores the adapter in
     * timerAdapter so onActivityResult, onStart, save and the delete dialog can reach it. Each new
     * holder also overwrites the activity's viewHolder field.
     */
    private fun initTimerBaseAdapter(): BaseAdapter = object : BaseAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder =
                run {
                    val view: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this@SceneSettingActivity),
                            getTimerLayoutId(), parent, false)
                    this@SceneSettingActivity.viewHolder = object : BaseBindingViewHolder(view) {
                        override fun createModel(position: Int, obj: Any?): BaseXmlModel =
                                getTimerXmlModel(position, obj, binding)
                    }
                    return@run this@SceneSettingActivity.viewHolder!!
                }
    }.apply {
        timerAdapter = this
    }

    /**
     * Fills a row for a Timer; any other object gives an empty model. The text is the clock time
     * unless the timer follows sunset or sunrise, in which case it becomes that label with its
     * offset; sunset wins when both flags are set. The divider is hidden only on the last row,
     * judged by the adapter's item count at bind time.
     */
    internal fun getTimerXmlModel(position: Int, obj: Any?, binding: ViewDataBinding): BaseXmlModel {
        val xmlModel = SceneSettingItemXmlModel()
        if (obj is Timer) {
            val hour = obj.hour
            val minite = obj.minite
            var text = DeviceHelper.formatTime(this, hour, minite)
            if (obj.isSunset) {
                text = DeviceHelper.formatTimeOffset(this, getString(R.string.Sunset), obj.timeOffset)
            } else if (obj.isSunrise) {
                text = DeviceHelper.formatTimeOffset(this, getString(R.string.Sunrise), obj.timeOffset)
            }
            xmlModel.name.set(text)
            xmlModel.icon.set(R.drawable.ic_scene_timer)
            xmlModel.desc.set(DeviceHelper.getRepeatText(this, obj))
            val activity = this
            // Edit and delete capture the row position. editTimer stores it so the returned timer
            // replaces the item at that index, and the delete dialog uses it for timers that were
            // never saved.
            xmlModel.settingClick = View.OnClickListener { activity.editTimer(obj, position) }
            xmlModel.cancelClick = View.OnClickListener { activity.showDeleteTimerDialog(obj, position) }
            val adapter = getTimerBaseAdapter()
            if (adapter != null && position == adapter.itemCount - 1) {
                xmlModel.showDivider.set(false)
            } else {
                xmlModel.showDivider.set(true)
            }
        }
        return xmlModel
    }

    /**
     * The base class sets up the device list. The timer list gets its own new LinearLayoutManager
     * from createLayoutManager and its adapter wrapped in a WrapperAdapter, and nested scrolling
     * is switched off for it.
     */
    override fun initRecyclerView() {
        super.initRecyclerView()
        getTimerRecyclerView().layoutManager = createLayoutManager()
        getTimerRecyclerView().adapter = WrapperAdapter(this, initTimerBaseAdapter())
        getTimerRecyclerView().isNestedScrollingEnabled = false
    }

    /**
     * Gives two lowercase hex digits for one colour channel: 10 becomes "0a" and 255 becomes "ff".
     * Only values from 0 to 255 give exactly two digits.
     */
    fun toHex(t: Int) = if (t < 16) "0" + t.toString(16) else
        t.toString(16)

    /**
     * Builds one device row. The device at position is paired with rules[position], and the branch
     * chosen by device kind decides which controls show and which command keys the row reads and
     * writes. Command references live in Ref holders, so the seek listeners and click handlers
     * created here share them: when one handler puts a new Cmd into a holder, the others see it.
     */
    override fun createItemModel(position: Int, obj: Any?, binding: ViewDataBinding): BaseXmlModel {
        val xmlModel = SceneSettingItemXmlModel()
        val sceneDeviceBinding = binding as ItemSceneDeviceBinding
        if (obj is Device) {
            xmlModel.name.set(DeviceHelper.getDisplayName(obj))
            if (obj.deviceLogo == null) {
                xmlModel.icon.set(DeviceIconResolver.getDeviceIcon(obj))
            } else {
                xmlModel.icon.set(DeviceIconResolver.getIconFromArray(this, obj.deviceLogo,
                        DeviceIconResolver.DEVICE_TYPE))
            }
            xmlModel.mainStatus.set(DeviceHelper.getDeviceCategory(obj))
            xmlModel.extraStatus.set(DeviceHelper.getIconCategory(obj))

            // True when a blind-type device is not moving (checked per item for device type
            // "22000000") or when a remote device is not moving. A true value keeps the device out
            // of the position branch below and sends it to the plain operation branch.
            val isMotor = DeviceHelper.isBlindType(obj)
            val isSolarControlValve = DeviceHelper.isRemoteDevice(obj)
            var isInControlADay = (isMotor && if (obj.deviceType == "22000000")
                !DeviceHelper.isSingleItemMoving(obj) else !DeviceHelper.isMovingState(obj)) || (isSolarControlValve && !DeviceHelper.isMovingState(obj))

            // Devices without a room get an unassigned room from DeviceHelper, so every
            // description below has a room name to append.
            val openedRoom = id3Sdk.getRoom(obj) ?: DeviceHelper.createUnassignedRoom(this)
            val rule = rules[position]
            // The device's own "type" command value, kept as Any. Later checks compare it with
            // Ints such as 5, 12, 13, 15 and 27, so a non-Int value matches none of them.
            val type =  obj.getCmd("type")?.data
            val stopOrSetCmd = Ref.ObjectRef<Cmd.DataCmd<Any>?>()
            val angleCmd = Ref.ObjectRef<Cmd.DataCmd<Any>?>()
            angleCmd.element = rule.getCmd("targetAngle")
            // Starts as the bottom position command. The motor curtain branch points it at the
            // "lightLevel" command instead.
            val stopOrSetPositionT = Ref.ObjectRef<Cmd.DataCmd<Any>?>()
            stopOrSetPositionT.element = rule.getCmd("targetPosition_B")
            // The colour channels default to red when the rule has no colour commands: R 255, G 0
            // and B 0, which toHexColor shows as "#ff0000".
            val red = Ref.IntRef()
            red.element = rule.getCmd("lightColourR").trans(0xff)
            val green = Ref.IntRef()
            green.element = rule.getCmd("lightColourG").trans(0x00)
            val blue = Ref.IntRef()
            blue.element = rule.getCmd("lightColourB").trans(0x00)
            // The first matching branch wins, so a device that is both a special awning and full
            // control is shown as a switch. Each branch points stopOrSetCmd at the command key it
            // uses.
            if (DeviceHelper.isSpecialAwning(obj)) {
                xmlModel.isSwitch.set(true)
                // 1 means on
                stopOrSetCmd.element = rule.getCmd("operation")
                val operationT = stopOrSetCmd.element.trans(0x00)
                // isChecked is true only for operation 1. Any other stored value, including a
                // missing command that defaults to 0, shows the switch off.
                xmlModel.isChecked.set(operationT == 0x01)
                xmlModel.desc.set(DeviceHelper.getSwitchText(this, operationT) + "  " + openedRoom.name)
                val context = this
                xmlModel.switchClick = View.OnClickListener { context.handleSwitchClick(xmlModel, context, openedRoom, rule, it) }
            } else if (DeviceHelper.isFullControl(obj)) {
                xmlModel.isSwitchButton.set(true)
                stopOrSetCmd.element = rule.getCmd("operation")
                val operationT = stopOrSetCmd.element.trans(0x00)
                xmlModel.isSwitchOn.set(operationT == 0x01)
                xmlModel.desc.set(DeviceHelper.getSwitchText(this, operationT) + "  " + openedRoom.name)
                val context = this
                xmlModel.switchOnClick = View.OnClickListener { context.handleSwitchOnClick(xmlModel, context, openedRoom, rule, it) }
                xmlModel.switchOffClick = View.OnClickListener { context.handleSwitchOffClick(xmlModel, context, openedRoom, rule, it) }
            } else if (DeviceHelper.isSmartCurtain(obj)) {
                // Top-down bottom-up row: stopOrSetCmd holds the top position ("targetPosition_T")
                // and stopOrSetPositionT holds the bottom ("targetPosition_B"), both read with
                // default 0.
                xmlModel.isTdbu.set(true)
                stopOrSetCmd.element = rule.getCmd("targetPosition_T")
                val operationT = stopOrSetCmd.element.trans(0x00)
                val operationB = stopOrSetPositionT.element.trans(0x00)
                val text = DeviceHelper.getPercentText(this, operationT, operationB)
                xmlModel.desc.set(text + "  " + openedRoom.name)
                // The dual seek listener gets both position holders and the rule, so drags update
                // the same commands the status buttons later write into.
                xmlModel.onTDBUSeekBarChange = DualPositionSeekListener(xmlModel, rule, stopOrSetCmd,
                        stopOrSetPositionT, this, openedRoom)
            } else if (DeviceHelper.isMotorCurtain(obj)) {
                xmlModel.isLight.set(true)
                xmlModel.hasPosition.set(DeviceHelper.hasWirelessMode(obj))
                xmlModel.hasLightMode.set(DeviceHelper.hasLightFeatures(obj))

                stopOrSetCmd.element = rule.getCmd("operation")
                stopOrSetPositionT.element = rule.getCmd("lightLevel")
                val tPosition = rule.getCmd("targetPosition").trans(0x00)
                val operation = stopOrSetCmd.element.trans(0x00)
                val lightLevel = rule.getCmd("lightLevel").trans(0x00)
                xmlModel.isLightOn.set(lightLevel == 100)
                xmlModel.progress.set(if (DeviceHelper.hasWirelessMode(obj)) tPosition else operation)
                xmlModel.progress2.set(lightLevel)
                xmlModel.hasLightLevel.set(DeviceHelper.isLightEnabled(obj))
                // The wireless flag set just above picks the position label over the operation
                // text. The light and colour parts are added only when light level control is
                // enabled.
                val percent = if (xmlModel.hasPosition.get()) DeviceHelper.getStatusLabel(this, tPosition, obj.deviceType, obj) else DeviceHelper.getStatusText(this, operation, obj)
                var lightText = DeviceHelper.getSwitchStatusText(this, lightLevel, obj)
                val colorPercent = if (DeviceHelper.hasDimmerFeature(obj)) "  " + toHexColor(red.element, green.element, blue.element) else ""
                if (xmlModel.hasLightLevel.get()) {
                    xmlModel.desc.set(percent + ", " +
                            lightText + "  " + openedRoom.name + colorPercent)
                } else {
                    xmlModel.desc.set(percent + ", " + openedRoom.name)
                }
                xmlModel.onLightSeekBarChange = LightLevelSeekListener(rule, obj, stopOrSetCmd, xmlModel, stopOrSetPositionT, red,
                        green, blue, this, openedRoom)
                // Only dimmer devices get the colour bar. It is preset from the three channel
                // holders, and ColorPickListener gets the same holders so picked colours reach the
                // open, close and pause handlers.
                if (DeviceHelper.hasDimmerFeature(obj)) {
                    xmlModel.hasColor.set(true)
                    sceneDeviceBinding.colorBar.currentColor = Color.rgb(red.element, green.element, blue.element)
                    sceneDeviceBinding.colorBar.setOnColorChangerListener(ColorPickListener(xmlModel,
                            this, obj, openedRoom, rule, red, green, blue))
                }

            } else if (DeviceHelper.hasWirelessMode(obj) && !isInControlADay) {
                xmlModel.hasPosition.set(true)
                xmlModel.hasAngle.set(DeviceHelper.isControlType(obj))
                xmlModel.isRotation.set(DeviceHelper.isHubType(obj))
                xmlModel.isValve.set(DeviceHelper.isRemoteDevice(obj))
                xmlModel.isVenetian.set(DeviceHelper.isSensorType(obj))
                stopOrSetCmd.element = rule.getCmd("targetPosition")
                val targetPosition = stopOrSetCmd.element.trans(0x00)
                val angle = DeviceHelper.invertPosition(obj, targetPosition)
                val targetAngle = if (xmlModel.isRotation.get())
                    (angle * 1.8).toInt()
                else
                    angleCmd.element.trans(0x00)
                // Valves show a status label. Angle devices show position and angle, except a
                // venetian row below position 100 or the type 15 case, which show only the status
                // label. Rotation devices show the formatted angle, and all others a status label.
                val text = if (xmlModel.isValve.get()) {
                    "${DeviceHelper.getStatusLabel(this, angle, obj.deviceType, obj)}   ${openedRoom.name}"
                } else if (xmlModel.hasAngle.get()) {
                    // Below 80% a type 15 device cannot tilt, so the angle control is greyed out
                    if (xmlModel.isVenetian.get() && angle != 100) "${DeviceHelper.getStatusLabel(this, angle, obj.deviceType, obj)}   ${openedRoom.name}"
                    else if(type == 0x0f && angle < 80){
                        sceneDeviceBinding.bottomSeekBar.otherBgColor = ContextCompat.getColor(this, R.color.deviceOffline)
                        sceneDeviceBinding.bottomSeekBar.isControl = false
                        "${DeviceHelper.getStatusLabel(this, angle, obj.deviceType, obj)}   ${openedRoom.name}"
                    }else {
                        sceneDeviceBinding.bottomSeekBar.otherBgColor = Color.WHITE
                        sceneDeviceBinding.bottomSeekBar.isControl = true
                        "${DeviceHelper.getPositionDescription(this, angle, targetAngle, obj.deviceType)}   ${openedRoom.name}"
                    }
                } else if (xmlModel.isRotation.get()) {
                    "${DeviceHelper.formatAngle(targetAngle)}   ${openedRoom.name}"
                } else {
                    "${DeviceHelper.getStatusLabel(this, angle, obj.deviceType, obj)}   ${openedRoom.name}"
                }
                xmlModel.desc.set(text)
            } else {
                xmlModel.hasPosition.set(false)
                stopOrSetCmd.element = rule.getCmd("operation")
                val operation = stopOrSetCmd.element.trans(0x00)
                val text = DeviceHelper.getStatusText(this, operation, obj)
                xmlModel.desc.set("$text  ${openedRoom.name}")
                if (xmlModel.isLight.get()) {
                    if (DeviceHelper.hasDimmerFeature(obj)) {
                        xmlModel.desc.set("${DeviceHelper.getStatusText(this, operation, obj)}, ${DeviceHelper.getSwitchStatusText(this, xmlModel.progress2.get(), obj)}" +
                                "  ${openedRoom.name}" + "  ${toHexColor(red.element, green.element, blue.element)}")
                    }
                    xmlModel.desc.set("${DeviceHelper.getStatusText(this, operation, obj)}, ${DeviceHelper.getSwitchStatusText(this, xmlModel.progress2.get(), obj)}  ${openedRoom.name}")
                }
            }
            // Operation value 12 counts as the favourite position. It is read from "operation_B"
            // for top-down bottom-up rows and from "operation" otherwise. Stored values go through
            // toFloat, so "12.0" also matches. On a match the description is replaced by the
            // favourite label.
            val hasFavoritePosition = DeviceHelper.isWindowActive(obj)
            if (hasFavoritePosition) {
                val optaion = if (xmlModel.isTdbu.get())
                    rule.getCmd("operation_B")?.data?.toString()?.toFloat()?.toInt() else rule.getCmd("operation")?.data?.toString()?.toFloat()?.toInt()
                if (optaion == 12) {
                    xmlModel.isFavorite.set(true)
                    xmlModel.desc.set(getString(R.string.favorite) + "  " + openedRoom.name)
                }
            }

            // From here on every handler gets the same rule and Ref holders as the branch above,
            // so a change made by one handler is seen by the next without rebuilding the row.
            xmlModel.settingClick = View.OnClickListener { this.handleSettingClick(xmlModel, obj, stopOrSetCmd, angleCmd, hasFavoritePosition, stopOrSetPositionT, rule, it) }
            xmlModel.cancelClick = View.OnClickListener { this.handleCancelClick(xmlModel, this, position, rule, obj, it) }
            xmlModel.onSeekBarChange = DeviceSeekListener(obj, rule, xmlModel, red, green, blue,
                    stopOrSetCmd, angleCmd, sceneDeviceBinding, this, openedRoom, type)
            xmlModel.onAngleSeekBarChange = ShutterSeekListener(xmlModel, stopOrSetCmd, rule, angleCmd,
                    obj, openedRoom, this)
            xmlModel.openClick = View.OnClickListener { this.handleOpenClick(xmlModel, this, openedRoom, obj, rule, red, green, blue, it) }
            xmlModel.closeClick = View.OnClickListener { this.handleCloseClick(xmlModel, this, openedRoom, obj, rule, red, green, blue, it) }
            xmlModel.pauseClick = View.OnClickListener { this.handlePauseClick(xmlModel, this, openedRoom, rule, obj, red, green, blue, it) }
            xmlModel.favoriteClick = View.OnClickListener { this.handleFavoriteClick(xmlModel, rule, this, openedRoom, binding, stopOrSetCmd, obj, angleCmd, it) }
            xmlModel.statusType.set(1)
            xmlModel.leftStatusDrawable.set(ContextCompat.getDrawable(this, DeviceIconResolver.getOpenStatusIcon(obj)))
            xmlModel.rightStatusDrawable.set(ContextCompat.getDrawable(this, DeviceIconResolver.getCloseStatusIcon(obj)))
            xmlModel.centerStatusDrawable.set(ContextCompat.getDrawable(this, DeviceIconResolver.getCloseIconForType(obj)))

            xmlModel.onLeftStatusClick = View.OnClickListener { this.handleLeftStatusClick(obj, xmlModel, type, rule, stopOrSetCmd, stopOrSetPositionT, angleCmd,
                    this, openedRoom, red, green, blue, binding, it) }
            xmlModel.onRightStatusClick = View.OnClickListener { this.handleRightStatusClick(obj, xmlModel, type, rule, stopOrSetCmd, stopOrSetPositionT, angleCmd, this, openedRoom, red, green, blue, binding, it) }
            xmlModel.onCenterStatusClick = View.OnClickListener { this.handleCenterStatusClick(obj, xmlModel, rule, stopOrSetCmd, this, openedRoom, it) }


            // Angle button icons: rotation devices reuse the open and close status icons.
            // Otherwise type 5 and type 27 get their own selectors, and every other type gets a
            // minus and plus pair.
            val statusLeftDrawables = if(xmlModel.isRotation.get())
                    ContextCompat.getDrawable(this, DeviceIconResolver.getOpenStatusIcon(obj))
                else when (type) {
                5 -> ContextCompat.getDrawable(this, R.drawable.selector_status_close_5)
                27 -> ContextCompat.getDrawable(this, R.drawable.selector_status_open_10)
                else -> ContextCompat.getDrawable(this, R.drawable.selector_status_angle_minus)
            }
            val statusRightDrawables =  if(xmlModel.isRotation.get())
                ContextCompat.getDrawable(this, DeviceIconResolver.getCloseStatusIcon(obj))
            else when (type) {
                5 -> ContextCompat.getDrawable(this, R.drawable.selector_status_open_5)
                27 -> ContextCompat.getDrawable(this, R.drawable.selector_status_close_10)
                else -> ContextCompat.getDrawable(this, R.drawable.selector_status_angle_plus)
            }

            xmlModel.angleStatusType.set(1)
            xmlModel.angleLeftDrawable.set(statusLeftDrawables)
            xmlModel.angleRightDrawable.set(statusRightDrawables)
            xmlModel.onAngleLeftStatusClick = View.OnClickListener { this.handleAngleLeftStatusClick(xmlModel, rule, stopOrSetCmd, angleCmd, this, obj, openedRoom, it) }
            xmlModel.onAngleRightStatusClick = View.OnClickListener { this.handleAngleRightStatusClick(xmlModel, rule, stopOrSetCmd, angleCmd, this, obj, openedRoom, it) }
            // The divider is hidden on the last device row, based on the main adapter's count at
            // bind time.
            if (position == adapter.itemCount - 1)
                xmlModel.showDivider.set(false)
            else
                xmlModel.showDivider.set(true)
        }
        return xmlModel
    }

    // Reads the command's value as an int, falling back to def when the command or its value is missing
    private fun Cmd.DataCmd<*>?.trans(def :Int = 0): Int {
        // toFloat before toInt lets decimal strings through and truncates them: "37.8" gives 37. A
        // value that is not numeric makes toFloat throw NumberFormatException.
        return if(this == null) def else if (this.data == null)
            def
        else
            this.data.toString().toFloat().toInt()
    }


    /**
     * Handles results from child screens: request code 1 brings a name, 2 an icon, 3 a rule list
     * and 4 a timer. Other codes and results that are not OK only reach the superclass call at the
     * end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    val sceneName = data?.getStringExtra("object")
                    // A name already used by another scene is refused with a dialog and not
                    // stored. The early return also skips the superclass call.
                    if (DeviceHelper.hasSceneNamed(sceneName)) {
                        CustomDialog.show(this, getString(R.string.error_same_scene_name))
                        return
                    }
                    sceneSettingXmlModel.name.set(sceneName)
                }
                2 -> {
                    sceneSettingXmlModel.iconChanged.set(true)
                    // The icon comes back either as a String under "object", which marks a
                    // non-index icon, or as an int. getIntExtra returns 0 when absent, so icon is
                    // non-null whenever data is. For an int icon the index itself is read from
                    // "picInex".
                    val icon = data?.getStringExtra("object") ?: data?.getIntExtra("object", 0)
                    if (icon is String) {
                        sceneSettingXmlModel.isIconIndex.set(false)

                    } else {
                        sceneSettingXmlModel.isIconIndex.set(true)
                        sceneSettingXmlModel.iconIndex.set(data?.getIntExtra("picInex", 0)!!)
                    }
                    sceneSettingXmlModel.icon.set(icon)
                }
                3 -> {
                    // Replaces the whole rule list with the returned one and rebuilds the device
                    // list from it; a missing extra leaves an empty list.
                    rules = data?.getSerializableExtra("object")
                            as ArrayList<Rule> ?: arrayListOf()
                    val devices = arrayListOf<Device>()
                    devices.addAll(rules.mapNotNull { id3Sdk.getDevice(it.mac) })
                    adapter.setData(devices)
                }
                4 -> {
                    // When editTimer has set updateTimerPosition, the timer replaces that item and
                    // the marker goes back to -1; otherwise the timer is appended. Both paths then
                    // re-sort the whole list with DeviceHelper.sortTimers.
                    val timer = data?.getSerializableExtra("object") as Timer?
                    timer?.let {
                        if (updateTimerPosition != -1) {
                            timerAdapter?.updateItem(updateTimerPosition, it)
                            updateTimerPosition = -1
                        } else {
                            timerAdapter?.add(it)
                        }
                        timerAdapter?.let { it.setData(DeviceHelper.sortTimers(it.items as ArrayList<Timer>)) }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Set in onCreateOptionsMenu when an existing scene is being edited; decides what
     * onOptionsItemSelected does.
     */
    private var hasScene = false

    /**
     * Adds one menu item with id 2: "done" text in add mode, or an icon item for placing the scene
     * shortcut in edit mode.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (scene == null) {
            menu?.add(0, 2, 0, getString(R.string.done))?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        } else {
            hasScene = true
            menu?.add(0, 2, 0, getString(R.string.scene_placed_text))?.setIcon(R.drawable.ic_add)?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The item id is not checked. In edit mode any selection calls addShortcut, and in add mode
     * any selection calls save.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (hasScene) {
            addShortcut()
        } else {
            save()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Refreshes from the SDK every time the screen becomes visible, so changes made on child
     * screens show up on return. Only edit mode reloads; add mode keeps its local lists.
     */
    override fun onStart() {
        super.onStart()
        if (scene != null) {
            scene = id3Sdk.getScene(scene?.sceneCode)
            val devices = arrayListOf<Device>()
            devices.addAll(rules.mapNotNull { id3Sdk.getDevice(it.mac) })
            adapter.setData(devices)
            timerAdapter?.let { it.setData(DeviceHelper.sortTimers(id3Sdk.getSceneTimerList(scene?.sceneCode))) }
        }
    }

    /**
     * Checks input, then creates or updates the scene. A blank name or an empty rule list shows a
     * dialog and stops before any request. The logo is sent only when the icon was changed: the
     * index as a string for index icons, otherwise the icon value's string form. Creating also
     * sends the timers, while updating sends only name, logo, area code and rules. Both finish the
     * screen on success. On failure the server message is shown only when DeviceHelper.isValidCode
     * accepts the code.
     */
    private fun save() {
        if (sceneSettingXmlModel.name.get().isNullOrEmpty()) {
            CustomDialog.show(this, getString(R.string.dialog_message_input_name))
            return
        }
        if (rules.isEmpty()) {
            CustomDialog.show(this, getString(R.string.dialog_message_add_device))
            return
        }
        val hasLogo = sceneSettingXmlModel.iconChanged.get()
        var logo: String? = null
        if (hasLogo) {
            logo = if (sceneSettingXmlModel.isIconIndex.get())
                sceneSettingXmlModel.iconIndex.get().toString()
            else
                sceneSettingXmlModel.icon.get().toString()
        }
        showLoading()
        if (scene == null) {
            id3Sdk.doRequestAddSceneWithDevicesAndTimers(
                    sceneSettingXmlModel.name.get(), logo, id3Sdk.currentHome?.code,
                    rules,
                    timerAdapter?.items
            ).success {
                this.dismissLoadingDialog()
                this.finish()
            }.error {
                this.dismissLoadingDialog()
                if (DeviceHelper.isValidCode(it.code)) {
                    CustomDialog.show(this, it.message)
                }
            }.apply { addObservable(this) }
        } else {
            id3Sdk.doRequestUpdateSceneWithDevices(scene?.sceneCode, sceneSettingXmlModel.name.get(),
                    logo, scene?.areaCode, rules).success {
                this.dismissLoadingDialog()
                this.finish()
            }.error {
                this.dismissLoadingDialog()
                if (DeviceHelper.isValidCode(it.code)) {
                    CustomDialog.show(this, it.message)
                }

            }.apply { addObservable(this) }
        }
    }


    private fun getTimerLayoutId() = R.layout.item_scene_device

    private fun getTimerBaseAdapter() = timerAdapter

    private fun getTimerRecyclerView() = binding?.recyclerViewTimer!!


    private fun handleNameClick(activity: SceneSettingActivity, view: View) {
        activity.editName(activity.sceneSettingXmlModel.name.get())
    }

    private fun handleIconClick(activity: SceneSettingActivity, view: View) {
        activity.selectIcon()
    }

    /**
     * In setting mode the cancel button closes the inline editor and writes the row's edited Rule
     * into rules at its position. updateRules then keeps it locally or saves it to the server,
     * depending on mode. Outside setting mode the button asks whether to remove the device.
     */
    private fun handleCancelClick(sceneDeviceXmlModel: SceneSettingItemXmlModel, activity: SceneSettingActivity,
                                  pos: Int, rule: Rule, obj: Any?, view: View) {
        if (sceneDeviceXmlModel.isSetting.get()) {
            sceneDeviceXmlModel.isSetting.set(false)
            activity.rules[pos] = rule
            activity.updateRules(activity.rules)
        } else {
            activity.showRemoveDeviceDialog(obj as Device)
        }
    }

    /**
     * Toggles the favourite. The rule's commands are cleared first, so the rule ends up with
     * either one favourite command (value 12) or commands rebuilt from the current controls.
     * Example for rotation: an angle bar at 90 stores targetPosition 50 (90 / 1.8) and shows the
     * formatted angle 90. Venetian rows add the angle command only at full position 100.
     */
    private fun handleFavoriteClick(sceneDeviceXmlModel: SceneSettingItemXmlModel, rule: Rule, context: SceneSettingActivity, room: Room,
                                    binding: ViewDataBinding, stopOrSetCmd: Ref.ObjectRef<Cmd.DataCmd<Any>?>, obj: Any?,
                                    angleCmd: Ref.ObjectRef<Cmd.DataCmd<Any>?>, view: View) {
        sceneDeviceXmlModel.isFavorite.set(!sceneDeviceXmlModel.isFavorite.get())
        rule.cmdList.clear()
        if (sceneDeviceXmlModel.isFavorite.get()) {
            sceneDeviceXmlModel.desc.set(context.getString(R.string.favorite) + "  " + room.name)
            rule.addCmd(Cmd.Factory.createCmd(if (sceneDeviceXmlModel.isTdbu.get()) "operation_B" else "operation", 12))
        } else if (sceneDeviceXmlModel.hasPosition.get()) {
            val itemBinding = binding as ItemSceneDeviceBinding
            val progress = itemBinding.topSeekBar.progress
            val angleProgress = itemBinding.bottomSeekBar.progress
            val text = if (sceneDeviceXmlModel.isValve.get()) {
                val cmd = Cmd.Factory.createCmd("targetPosition", progress)
                stopOrSetCmd.element = cmd
                rule.addCmd(cmd)
                val device = obj as Device
                DeviceHelper.getStatusLabel(context, progress, device.deviceType, device) + "   " + room.name
            } else if (sceneDeviceXmlModel.isVenetian.get()) {
                stopOrSetCmd.element = Cmd.Factory.createCmd("targetPosition", progress)
                if (progress == 100) {
                    angleCmd.element = Cmd.Factory.createCmd("targetAngle", angleProgress)
                    rule.addCmd(stopOrSetCmd.element)
                    rule.addCmd(angleCmd.element)
                    DeviceHelper.getPositionDescription(context, progress, angleProgress, (obj as Device).deviceType) + "   " + room.name
                } else {
                    rule.addCmd(stopOrSetCmd.element)
                    val device = obj as Device
                    DeviceHelper.getStatusLabel(context, progress, device.deviceType, device) + "   " + room.name
                }
            } else if (sceneDeviceXmlModel.hasAngle.get()) {
                stopOrSetCmd.element = Cmd.Factory.createCmd("targetPosition", progress)
                angleCmd.element = Cmd.Factory.createCmd("targetAngle", angleProgress)
                rule.addCmd(stopOrSetCmd.element)
                rule.addCmd(angleCmd.element)
                DeviceHelper.getPositionDescription(context, progress, angleProgress, (obj as Device).deviceType) + "   " + room.name
            } else if (sceneDeviceXmlModel.isRotation.get()) {
                val cmd = Cmd.Factory.createCmd("targetPosition", (angleProgress / 1.8).toInt())
                stopOrSetCmd.element = cmd
                rule.addCmd(cmd)
                DeviceHelper.formatAngle(angleProgress) + "   " + room.name
            } else {
                val cmd = Cmd.Factory.createCmd("targetPosition", progress)
                stopOrSetCmd.element = cmd
                rule.addCmd(cmd)
                val device = obj as Device
                DeviceHelper.getStatusLabel(context, progress, device.deviceType, device) + "   " + room.name
            }
            sceneDeviceXmlModel.desc.set(text)
        } else {
            // Rows without a position map the slider value to an operation: 0 close, 1 open, and
            // any other value pause (2).
            stopOrSetCmd.element = Cmd.Factory.createCmd("operation", sceneDeviceXmlModel.progress.get())
            when (sceneDeviceXmlModel.progress.get()) {
                0 -> {
                    rule.addCmd(Cmd.Factory.createCmd("operation", 0))
                    sceneDeviceXmlModel.desc.set(context.getString(R.string.close) + "  " + room.name)
                }
                1 -> {
                    rule.addCmd(Cmd.Factory.createCmd("operation", 1))
                    sceneDeviceXmlModel.desc.set(context.getString(R.string.open) + "  " + room.name)
                }
                else -> {
                    rule.addCmd(Cmd.Factory.createCmd("operation", 2))
                    sceneDeviceXmlModel.desc.set(context.getString(R.string.pause) + "  " + room.name)
                }
            }
        }
    }

    /**
     * Picks operation 1 or 0 from the model's isChecked value and clears the favourite flag, so a
     * later rebuild no longer treats the row as favourite.
     */
    private fun handleSwitchClick(itemXmlModel: SceneSettingItemXmlModel, activity: SceneSettingActivity, room: Room,
                                  rule: Rule, view: View) {
        itemXmlModel.isFavorite.set(false)
        if (itemXmlModel.isChecked.get()) {
            itemXmlModel.desc.set(activity.getString(R.string.switch_on) + "  " + room.name)
            rule.addCmd(Cmd.Factory.createCmd("operation", 1))
        } else {
            itemXmlModel.desc.set(activity.getString(R.string.switch_off) + "  " + room.name)
            rule.addCmd(Cmd.Factory.createCmd("operation", 0))
        }
    }

    /**
     * Explicit on button: always sends operation 1 and marks the switch on. handleSwitchOffClick
     * is its twin with 0.
     */
    private fun handleSwitchOnClick(itemXmlModel: SceneSettingItemXmlModel, activity: SceneSettingActivity, room: Room,
                                    rule: Rule, view: View) {
        itemXmlModel.isFavorite.set(false)
        itemXmlModel.isSwitchOn.set(true)
        itemXmlModel.desc.set(activity.getString(R.string.switch_on) + "  " + room.name)
        rule.addCmd(Cmd.Factory.createCmd("operation", 1))
    }

    private fun handleSwitchOffClick(itemXmlModel: SceneSettingItemXmlModel, activity: SceneSettingActivity, room: Room,
                                     rule: Rule, view: View) {
        itemXmlModel.isFavorite.set(false)
        itemXmlModel.isSwitchOn.set(false)
        itemXmlModel.desc.set(activity.getString(R.string.switch_off) + "  " + room.name)
        rule.addCmd(Cmd.Factory.createCmd("operation", 0))
    }

    /**
     * Toggles the inline editor and fills its controls from the current commands. The main slider
     * gets the inverted stored position, angle devices get their stored angle, top-down bottom-up
     * rows get the bottom position, and light rows get the operation or target position plus the
     * light level. The favourite button shows only in setting mode, and only for devices where
     * isWindowActive is true.
     */
    private fun handleSettingClick(itemXmlModel: SceneSettingItemXmlModel, obj: Any?, stopOrSetCmd: Ref.ObjectRef<Cmd.DataCmd<Any>?>,
                                   angleCmd: Ref.ObjectRef<Cmd.DataCmd<Any>?>, hasFavoritePosition: Boolean,
                                   stopOrSetPositionT: Ref.ObjectRef<Cmd.DataCmd<Any>?>, rule: Rule, view: View) {
        itemXmlModel.isSetting.set(!itemXmlModel.isSetting.get())
        val device = obj as Device
        itemXmlModel.progress.set(DeviceHelper.invertPosition(device, stopOrSetCmd.element.trans(0)))
        if (itemXmlModel.hasAngle.get()) {
            itemXmlModel.angle.set(angleCmd.element.trans(0))
        }
        if (hasFavoritePosition && itemXmlModel.isSetting.get()) {
            itemXmlModel.showFavorite.set(true)
        } else {
            itemXmlModel.showFavorite.set(false)
        }
        if (itemXmlModel.isTdbu.get()) {
            itemXmlModel.progress2.set(stopOrSetPositionT.element.trans(0))
        }
        if (itemXmlModel.isLight.get()) {
            val targetPosition = rule.getCmd("targetPosition").trans(0)
            val operation = stopOrSetCmd.element.trans(0)
            val lightLevel = rule.getCmd("lightLevel").trans(0)
            itemXmlModel.progress.set(if (!DeviceHelper.hasWirelessMode(device)) operation else targetPosition)
            if (DeviceHelper.isLightEnabled(device)) {
                itemXmlModel.hasLightLevel.set(true)
                itemXmlModel.progress2.set(lightLevel)
            }
        }
    }

    /**
     * Open sets progress 1 and sends operation 1, except awnings, which send operation 0. Light
     * rows also record the current light level and, for dimmer devices, the three colour channels.
     * Their description then lists operation, light and colour.
     */
    private fun handleOpenClick(itemXmlModel: SceneSettingItemXmlModel, activity: SceneSettingActivity, room: Room,
                                obj: Any?, rule: Rule, red: Ref.IntRef, green: Ref.IntRef, blue: Ref.IntRef, view: View) {
        itemXmlModel.isFavorite.set(false)
        itemXmlModel.progress.set(1)
        itemXmlModel.desc.set(activity.getString(R.string.open) + "  " + room.name)
        val device = obj as Device
        rule.addCmd(Cmd.Factory.createCmd("operation", if (DeviceHelper.isAwning(device)) 0 else 1))
        if (itemXmlModel.isLight.get()) {
            if (DeviceHelper.isLightEnabled(device)) {
                rule.addCmd(Cmd.Factory.createCmd("lightLevel", itemXmlModel.progress2.get()))
                if (DeviceHelper.hasDimmerFeature(device)) {
                    rule.addCmd(Cmd.Factory.createCmd("lightColourR", red.element))
                    rule.addCmd(Cmd.Factory.createCmd("lightColourG", green.element))
                    rule.addCmd(Cmd.Factory.createCmd("lightColourB", blue.element))
                }
                val operationText = DeviceHelper.getStatusText(activity, 1, device)
                val lightText = DeviceHelper.getSwitchStatusText(activity, itemXmlModel.progress2.get(), device)
                val colorText = if (DeviceHelper.hasDimmerFeature(device)) "  " + activity.toHexColor(red.element, green.element, blue.element) else ""
                itemXmlModel.desc.set(operationText + ", " + lightText + "  " + room.name + colorText)
            } else {
                val operationText = DeviceHelper.getStatusText(activity, 1, device)
                itemXmlModel.desc.set(operationText + ",  " + room.name)
            }
        }
    }

    /**
     * Mirror of handleOpenClick: progress 0 and operation 0, or operation 1 for awnings, with the
     * same light extras.
     */
    private fun handleCloseClick(itemXmlModel: SceneSettingItemXmlModel, activity: SceneSettingActivity, room: Room,
                                 obj: Any?, rule: Rule, red: Ref.IntRef, green: Ref.IntRef, blue: Ref.IntRef, view: View) {
        itemXmlModel.isFavorite.set(false)
        itemXmlModel.progress.set(0)
        itemXmlModel.desc.set(activity.getString(R.string.close) + "  " + room.name)
        val device = obj as Device
        rule.addCmd(Cmd.Factory.createCmd("operation", if (DeviceHelper.isAwning(device)) 1 else 0))
        if (itemXmlModel.isLight.get()) {
            if (DeviceHelper.isLightEnabled(device)) {
                rule.addCmd(Cmd.Factory.createCmd("lightLevel", itemXmlModel.progress2.get()))
                if (DeviceHelper.hasDimmerFeature(device)) {
                    rule.addCmd(Cmd.Factory.createCmd("lightColourR", red.element))
                    rule.addCmd(Cmd.Factory.createCmd("lightColourG", green.element))
                    rule.addCmd(Cmd.Factory.createCmd("lightColourB", blue.element))
                }
                val operationText = DeviceHelper.getStatusText(activity, 0, device)
                val lightText = DeviceHelper.getSwitchStatusText(activity, itemXmlModel.progress2.get(), device)
                val colorText = if (DeviceHelper.hasDimmerFeature(device)) "  " + activity.toHexColor(red.element, green.element, blue.element) else ""
                itemXmlModel.desc.set(operationText + ", " + lightText + "  " + room.name + colorText)
            } else {
                val operationText = DeviceHelper.getStatusText(activity, 0, device)
                itemXmlModel.desc.set(operationText + ",  " + room.name)
            }
        }
    }

    /**
     * Pause is operation 2 for every kind of device, with the same light level and colour extras
     * as open and close.
     */
    private fun handlePauseClick(itemXmlModel: SceneSettingItemXmlModel, activity: SceneSettingActivity, room: Room,
                                 rule: Rule, obj: Any?, red: Ref.IntRef, green: Ref.IntRef, blue: Ref.IntRef, view: View) {
        itemXmlModel.isFavorite.set(false)
        itemXmlModel.progress.set(2)
        itemXmlModel.desc.set(activity.getString(R.string.pause) + "  " + room.name)
        rule.addCmd(Cmd.Factory.createCmd("operation", 2))
        if (itemXmlModel.isLight.get()) {
            val device = obj as Device
            if (DeviceHelper.isLightEnabled(device)) {
                rule.addCmd(Cmd.Factory.createCmd("lightLevel", itemXmlModel.progress2.get()))
                if (DeviceHelper.hasDimmerFeature(device)) {
                    rule.addCmd(Cmd.Factory.createCmd("lightColourR", red.element))
                    rule.addCmd(Cmd.Factory.createCmd("lightColourG", green.element))
                    rule.addCmd(Cmd.Factory.createCmd("lightColourB", blue.element))
                }
                val operationText = DeviceHelper.getStatusText(activity, 2, device)
                val lightText = DeviceHelper.getSwitchStatusText(activity, itemXmlModel.progress2.get(), device)
                val colorText = if (DeviceHelper.hasDimmerFeature(device)) "  " + activity.toHexColor(red.element, green.element, blue.element) else ""
                itemXmlModel.desc.set(operationText + ", " + lightText + "  " + room.name + colorText)
            } else {
                val operationText = DeviceHelper.getStatusText(activity, 2, device)
                itemXmlModel.desc.set(operationText + ",  " + room.name)
            }
        }
    }

    /**
     * Sets the slider ends for the left button by device type: "10000011" turns the light level to
     * 0, "10000001" zeroes both values, "22000000" goes to 100, and others go to 100 only when
     * type is 13. If the rule held a favourite, it is cleared and position commands are rebuilt.
     * Then the new values are written into the shared holders, so listeners and other buttons see
     * them.
     */
    private fun handleLeftStatusClick(obj: Any?, itemXmlModel: SceneSettingItemXmlModel, type: Any?, rule: Rule,
                                      stopOrSetCmd: Ref.ObjectRef<Cmd.DataCmd<Any>?>, stopOrSetPositionT: Ref.ObjectRef<Cmd.DataCmd<Any>?>,
                                      angleCmd: Ref.ObjectRef<Cmd.DataCmd<Any>?>, activity: SceneSettingActivity, room: Room,
                                      red: Ref.IntRef, green: Ref.IntRef, blue: Ref.IntRef, binding: ViewDataBinding, view: View) {
        val device = obj as Device
        when (device.deviceType) {
            "10000011" -> {
                itemXmlModel.progress2.set(0)
                itemXmlModel.isLightOn.set(false)
            }
            "10000001" -> {
                itemXmlModel.progress.set(0)
                itemXmlModel.progress2.set(0)
            }
            "22000000" -> itemXmlModel.progress.set(100)
            else -> {
                if (type == 13) {
                    itemXmlModel.progress.set(100)
                } else {
                    itemXmlModel.progress.set(0)
                }
            }
        }
        if (itemXmlModel.isFavorite.get()) {
            itemXmlModel.isFavorite.set(false)
            rule.cmdList.clear()
            if (itemXmlModel.isTdbu.get()) {
                stopOrSetCmd.element = Cmd.Factory.createCmd("targetPosition_T", itemXmlModel.progress.get())
                stopOrSetPositionT.element = Cmd.Factory.createCmd("targetPosition_B", itemXmlModel.progress2.get())
                rule.addCmd(stopOrSetCmd.element)
                rule.addCmd(stopOrSetPositionT.element)
            } else {
                val cmd = Cmd.Factory.createCmd("targetPosition", itemXmlModel.progress.get())
                stopOrSetCmd.element = cmd
                rule.addCmd(cmd)
                if (itemXmlModel.hasAngle.get() && !itemXmlModel.isVenetian.get()) {
                    val angle = Cmd.Factory.createCmd("targetAngle", itemXmlModel.angle.get())
                    angleCmd.element = angle
                    rule.addCmd(angle)
                }
            }
        }
        // Writes into whatever commands the holders point to. A null holder is skipped by the safe
        // call, so a row that has no command for that key gets none here.
        stopOrSetCmd.element?.data = itemXmlModel.progress.get()
        stopOrSetPositionT.element?.data = itemXmlModel.progress2.get()
        val text = if (itemXmlModel.isValve.get()) {
            DeviceHelper.getStatusLabel(activity, itemXmlModel.progress.get(), device.deviceType, device) + "   " + room.name
        } else if (itemXmlModel.isTdbu.get()) {
            DeviceHelper.getPercentText(activity, itemXmlModel.progress.get(), itemXmlModel.progress2.get())
        } else if (itemXmlModel.isLight.get()) {
            // Light rows add new commands for the position ("targetPosition" for wireless devices,
            // "operation" otherwise) and for the light level, instead of relying on the holders.
            rule.addCmd(Cmd.Factory.createCmd(if (!DeviceHelper.hasWirelessMode(device)) "operation" else "targetPosition", itemXmlModel.progress.get()))
            rule.addCmd(Cmd.Factory.createCmd("lightLevel", itemXmlModel.progress2.get()))
            val operationText = if (DeviceHelper.hasWirelessMode(device))
                DeviceHelper.getStatusLabel(activity, itemXmlModel.progress.get(), device.deviceType, device)
            else
                DeviceHelper.getStatusText(activity, itemXmlModel.progress.get(), device)
            val colorText = if (DeviceHelper.hasDimmerFeature(device)) "  " + activity.toHexColor(red.element, green.element, blue.element) else ""
            operationText + ", " + DeviceHelper.getSwitchStatusText(activity, itemXmlModel.progress2.get(), device) + "  " + room.name + colorText
        } else if (itemXmlModel.hasAngle.get() && !itemXmlModel.isVenetian.get()) {
            val targetAngle = angleCmd.element.trans(0)
            val itemBinding = binding as ItemSceneDeviceBinding
            // Type 15 disables and greys out the angle bar and shows only the status label. Any
            // other type enables the bar again and shows the target angle in the description.
            if (type == 15) {
                itemBinding.bottomSeekBar.isControl = false
                itemBinding.bottomSeekBar.otherBgColor = ContextCompat.getColor(activity, R.color.deviceOffline)
                DeviceHelper.getStatusLabel(activity, itemXmlModel.progress.get(), device.deviceType, device) + "   " + room.name
            } else {
                itemBinding.bottomSeekBar.isControl = true
                itemBinding.bottomSeekBar.otherBgColor = Color.WHITE
                DeviceHelper.getPositionDescription(activity, itemXmlModel.progress.get(), targetAngle, device.deviceType) + "   " + room.name
            }
        } else {
            DeviceHelper.getStatusLabel(activity, itemXmlModel.progress.get(), device.deviceType, device) + "   " + room.name
        }
        itemXmlModel.desc.set(text)
    }

    /**
     * Right-button counterpart of handleLeftStatusClick. "22000000" goes to 100, "10000000" goes
     * to 0 for types 13 and 12 and to 100 otherwise, and "10000001" sets position 0 and second
     * value 100. "10000011" turns the light fully on, and other devices go to 100. When rebuilding
     * after a favourite, the angle command is added for every angle device, venetian included.
     */
    private fun handleRightStatusClick(obj: Any?, itemXmlModel: SceneSettingItemXmlModel, type: Any?, rule: Rule,
                                       stopOrSetCmd: Ref.ObjectRef<Cmd.DataCmd<Any>?>, stopOrSetPositionT: Ref.ObjectRef<Cmd.DataCmd<Any>?>,
                                       angleCmd: Ref.ObjectRef<Cmd.DataCmd<Any>?>, activity: SceneSettingActivity, room: Room,
                                       red: Ref.IntRef, green: Ref.IntRef, blue: Ref.IntRef, binding: ViewDataBinding, view: View) {
        val device = obj as Device
        when (device.deviceType) {
            "22000000" -> itemXmlModel.progress.set(100)
            "10000000" -> {
                if (type == 13 || type == 12) {
                    itemXmlModel.progress.set(0)
                } else {
                    itemXmlModel.progress.set(100)
                }
            }
            "10000001" -> {
                itemXmlModel.progress.set(0)
                itemXmlModel.progress2.set(100)
            }
            "10000011" -> {
                itemXmlModel.progress2.set(100)
                itemXmlModel.isLightOn.set(true)
            }
            else -> itemXmlModel.progress.set(100)
        }
        if (itemXmlModel.isFavorite.get()) {
            itemXmlModel.isFavorite.set(false)
            rule.cmdList.clear()
            if (itemXmlModel.isTdbu.get()) {
                stopOrSetCmd.element = Cmd.Factory.createCmd("targetPosition_T", itemXmlModel.progress.get())
                stopOrSetPositionT.element = Cmd.Factory.createCmd("targetPosition_B", itemXmlModel.progress2.get())
                rule.addCmd(stopOrSetCmd.element)
                rule.addCmd(stopOrSetPositionT.element)
            } else {
                val cmd = Cmd.Factory.createCmd("targetPosition", itemXmlModel.progress.get())
                stopOrSetCmd.element = cmd
                rule.addCmd(cmd)
                if (itemXmlModel.hasAngle.get()) {
                    val angle = Cmd.Factory.createCmd("targetAngle", itemXmlModel.angle.get())
                    angleCmd.element = angle
                    rule.addCmd(angle)
                }
            }
        }
        stopOrSetCmd.element?.data = itemXmlModel.progress.get()
        stopOrSetPositionT.element?.data = itemXmlModel.progress2.get()
        val text = if (itemXmlModel.isValve.get()) {
            DeviceHelper.getStatusLabel(activity, itemXmlModel.progress.get(), device.deviceType, device) + "   " + room.name
        } else if (itemXmlModel.isTdbu.get()) {
            DeviceHelper.getPercentText(activity, itemXmlModel.progress.get(), itemXmlModel.progress2.get())
        } else if (itemXmlModel.isLight.get()) {
            rule.addCmd(Cmd.Factory.createCmd(if (!DeviceHelper.hasWirelessMode(device)) "operation" else "targetPosition", itemXmlModel.progress.get()))
            rule.addCmd(Cmd.Factory.createCmd("lightLevel", itemXmlModel.progress2.get()))
            val operationText = if (DeviceHelper.hasWirelessMode(device))
                DeviceHelper.getStatusLabel(activity, itemXmlModel.progress.get(), device.deviceType, device)
            else
                DeviceHelper.getStatusText(activity, itemXmlModel.progress.get(), device)
            val colorText = if (DeviceHelper.hasDimmerFeature(device)) "  " + activity.toHexColor(red.element, green.element, blue.element) else ""
            operationText + ", " + DeviceHelper.getSwitchStatusText(activity, itemXmlModel.progress2.get(), device) + "  " + room.name + colorText
        } else if (itemXmlModel.hasAngle.get()) {
            val targetAngle = angleCmd.element.trans(0)
            val itemBinding = binding as ItemSceneDeviceBinding
            if (type == 15) {
                itemBinding.bottomSeekBar.isControl = false
                itemBinding.bottomSeekBar.otherBgColor = ContextCompat.getColor(activity, R.color.deviceOffline)
                DeviceHelper.getStatusLabel(activity, itemXmlModel.progress.get(), device.deviceType, device) + "   " + room.name
            } else {
                itemBinding.bottomSeekBar.isControl = true
                itemBinding.bottomSeekBar.otherBgColor = Color.WHITE
                DeviceHelper.getPositionDescription(activity, itemXmlModel.progress.get(), targetAngle, device.deviceType) + "   " + room.name
            }
        } else {
            DeviceHelper.getStatusLabel(activity, itemXmlModel.progress.get(), device.deviceType, device) + "   " + room.name
        }
        itemXmlModel.desc.set(text)
    }

    /**
     * Middle button: 0 for device type "22000000", 100 for every other type. A favourite is
     * replaced by a single targetPosition command, and the shared holder's data follows.
     */
    private fun handleCenterStatusClick(obj: Any?, itemXmlModel: SceneSettingItemXmlModel, rule: Rule,
                                        stopOrSetCmd: Ref.ObjectRef<Cmd.DataCmd<Any>?>, activity: SceneSettingActivity,
                                        room: Room, view: View) {
        val device = obj as Device
        if (device.deviceType == "22000000") {
            itemXmlModel.progress.set(0)
        } else {
            itemXmlModel.progress.set(100)
        }
        if (itemXmlModel.isFavorite.get()) {
            itemXmlModel.isFavorite.set(false)
            rule.cmdList.clear()
            rule.addCmd(Cmd.Factory.createCmd("targetPosition", itemXmlModel.progress.get()))
        }
        stopOrSetCmd.element?.data = itemXmlModel.progress.get()
        itemXmlModel.desc.set(DeviceHelper.getStatusLabel(activity, itemXmlModel.progress.get(), device.deviceType, device) + "   " + room.name)
    }

    /**
     * Rotation devices set angle 0 and then run the row's left status click, which moves the
     * position too. Venetian devices go to full position 100 with angle 0. The targetAngle command
     * is created when the row has none yet, so the angle is stored.
     */
    private fun handleAngleLeftStatusClick(itemXmlModel: SceneSettingItemXmlModel, rule: Rule,
                                           stopOrSetCmd: Ref.ObjectRef<Cmd.DataCmd<Any>?>, angleCmd: Ref.ObjectRef<Cmd.DataCmd<Any>?>,
                                           activity: SceneSettingActivity, obj: Any?, room: Room, view: View) {
        if (itemXmlModel.isRotation.get()) {
            itemXmlModel.angle.set(0)
            itemXmlModel.onLeftStatusClick?.onClick(view)
        }
        if (itemXmlModel.isVenetian.get()) {
            itemXmlModel.progress.set(100)
            itemXmlModel.angle.set(0)
            if (itemXmlModel.isFavorite.get()) {
                itemXmlModel.isFavorite.set(false)
                rule.cmdList.clear()
                val cmd = Cmd.Factory.createCmd("targetPosition", itemXmlModel.progress.get())
                stopOrSetCmd.element = cmd
                rule.addCmd(cmd)
                val angle = Cmd.Factory.createCmd("targetAngle", itemXmlModel.angle.get())
                angleCmd.element = angle
                rule.addCmd(angle)
            }
            stopOrSetCmd.element?.data = itemXmlModel.progress.get()
            if (angleCmd.element == null) {
                val angle = Cmd.Factory.createCmd("targetAngle", itemXmlModel.angle.get())
                angleCmd.element = angle
                rule.addCmd(angle)
            }
            angleCmd.element?.data = itemXmlModel.angle.get()
            val text = DeviceHelper.getPositionDescription(activity, itemXmlModel.progress.get(), itemXmlModel.angle.get(), (obj as Device).deviceType) +
                    "   " + room.name
            itemXmlModel.desc.set(text)
        }
    }

    /**
     * Same as handleAngleLeftStatusClick but with angle 180 for rotation and 90 for venetian;
     * rotation then runs the right status click.
     */
    private fun handleAngleRightStatusClick(itemXmlModel: SceneSettingItemXmlModel, rule: Rule,
                                            stopOrSetCmd: Ref.ObjectRef<Cmd.DataCmd<Any>?>, angleCmd: Ref.ObjectRef<Cmd.DataCmd<Any>?>,
                                            activity: SceneSettingActivity, obj: Any?, room: Room, view: View) {
        if (itemXmlModel.isRotation.get()) {
            itemXmlModel.angle.set(180)
            itemXmlModel.onRightStatusClick?.onClick(view)
        }
        if (itemXmlModel.isVenetian.get()) {
            itemXmlModel.progress.set(100)
            itemXmlModel.angle.set(90)
            if (itemXmlModel.isFavorite.get()) {
                itemXmlModel.isFavorite.set(false)
                rule.cmdList.clear()
                val cmd = Cmd.Factory.createCmd("targetPosition", itemXmlModel.progress.get())
                stopOrSetCmd.element = cmd
                rule.addCmd(cmd)
                val angle = Cmd.Factory.createCmd("targetAngle", itemXmlModel.angle.get())
                angleCmd.element = angle
                rule.addCmd(angle)
            }
            stopOrSetCmd.element?.data = itemXmlModel.progress.get()
            if (angleCmd.element == null) {
                val angle = Cmd.Factory.createCmd("targetAngle", itemXmlModel.angle.get())
                angleCmd.element = angle
                rule.addCmd(angle)
            }
            angleCmd.element?.data = itemXmlModel.angle.get()
            val text = DeviceHelper.getPositionDescription(activity, itemXmlModel.progress.get(), itemXmlModel.angle.get(), (obj as Device).deviceType) +
                    "   " + room.name
            itemXmlModel.desc.set(text)
        }
    }


    /**
     * Blocks new timers once DeviceHelper.sensorTimerLimitReached is true. A home at latitude and
     * longitude 0.0 first sends the user to set a location on the map, asking for location
     * permissions with request code 102 if they are missing. No timer screen opens in that case.
     * Resetting updateTimerPosition makes the returned timer an addition.
     */
    private fun addTimer(scene: Scene?) {
        if (DeviceHelper.sensorTimerLimitReached()) {
            CustomDialog.show(this, getString(R.string.max_limit_timer))
            return
        }
        val home = id3Sdk.currentHome
        if (home.lng == 0.0 && home.lat == 0.0) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)) {
                LocationMapActivity.startWithHome(this, home)
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.permission_location_des),
                        102, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
            }
            return
        }
        updateTimerPosition = -1
        TimerSettingActivity.startWithScene(this, null, scene)
    }

    /**
     * The position is stored after the start call; the result comes back later in
     * onActivityResult, where it tells that the timer replaces this row.
     */
    private fun editTimer(timer: Timer?, position: Int) {
        TimerSettingActivity.startWithScene(this, timer, scene)
        updateTimerPosition = position
    }

    /**
     * A timer with no timerCode has not been saved, so it is dropped from the list by index with
     * no request. A saved timer is deleted on the server and removed from the adapter by object
     * only on success.
     */
    private fun showDeleteTimerDialog(timer: Timer, i: Int) {
        CustomDialog.show2Button(this, getString(R.string.dialog_title_delete_timer), getString(R.string.dialog_message_delete_timer), getString(R.string.delete)) {
            _, _ ->
            if (timer.timerCode.isNullOrEmpty()) {
                getTimerBaseAdapter()?.removeAt(i)
                return@show2Button
            }
            showLoading()
            id3Sdk.doRequestDeleteTimer(timer.timerCode).success {
                this.dismissLoadingDialog()
                getTimerBaseAdapter()?.remove(timer)

            }.error {
                this.dismissLoadingDialog()
                if (DeviceHelper.isValidCode(it.code)) {
                    CustomDialog.show(this, it.message)
                }
            }.apply { addObservable(this) }
        }
    }

    /**
     * Builds a Rule holding only the device's mac and deviceType and removes the matching element
     * from a copy of rules. list.remove uses equals, so which rule goes depends on Rule's
     * equality. The copy is then applied through updateRules.
     */
    private fun showRemoveDeviceDialog(device: Device?) {
        CustomDialog.show2Button(this, getString(R.string.dialog_title_remove_scene_device),
                getString(R.string.dialog_message_remove_scene_device), getString(R.string.remove)) {
            _, _ ->
            val rule = Rule()
            rule.mac = device?.mac
            rule.deviceType = device?.deviceType
            val list = ArrayList<Rule>()
            list.addAll(rules)
            list.remove(rule)
            updateRules(list)
        }
    }

    /**
     * On success the shortcut for this scene is removed before the screen closes; the !! requires
     * scene to be non-null at that point.
     */
    private fun showDeleteSceneDialog(scene: Scene?) {
        CustomDialog.show2Button(this, getString(R.string.dialog_title_delete_scene),
                getString(R.string.dialog_message_delete_scene), getString(R.string.delete)) {
            _, _ ->
            showLoading()
            id3Sdk.doRequestDeleteScene(scene?.sceneCode).success {
                this.dismissLoadingDialog()
                this.removeShortcut(this, scene!!)
                this.finish()
            }.error {
                this.dismissLoadingDialog()
                if (DeviceHelper.isValidCode(it.code)) {
                    CustomDialog.show(this, it.message)
                }
            }.apply { addObservable(this) }
        }
    }

    private fun handleAddDeviceClick(activity: SceneSettingActivity, view: View) {
        activity.addDevice(activity.scene)
    }

    /**
     * In edit mode the picker gets a callback that saves the chosen rules at once through
     * updateSceneDevices. In add mode it starts without one, and a returned rule list is handled
     * in onActivityResult.
     */
    private fun addDevice(scene: Scene?) {
        if (scene != null) {
            DeviceExistActivity.startWithCallback(this, rules) {
                updateSceneDevices(it)
            }
        } else {
            DeviceExistActivity.start(this, rules)
        }
    }

    /**
     * Sends the new device list with the current name and no logo. On success it tells the picker
     * through DeviceExistActivity.noti and replaces rules and the device list. On failure it
     * passes the message to the picker and leaves local state as it was.
     */
    private fun updateSceneDevices(list: ArrayList<Rule>) {
        id3Sdk.doRequestUpdateSceneWithDevices(scene?.sceneCode, sceneSettingXmlModel.name.get(),
                null, scene?.areaCode, list).success {
            DeviceExistActivity.noti?.ok?.invoke()
            rules = list
            val devices = arrayListOf<Device>()
            devices.addAll(rules.mapNotNull { id3Sdk.getDevice(it.mac) })
            adapter.setData(devices)
        }.error {
            DeviceExistActivity.noti?.fail?.invoke(it?.message)
        }.apply { addObservable(this) }
    }

    private fun handleAddTimerClick(activity: SceneSettingActivity, view: View) {
        activity.addTimer(activity.scene)
    }

    private fun handleDeleteClick(activity: SceneSettingActivity, view: View) {
        activity.showDeleteSceneDialog(activity.scene)
    }

    /**
     * Add mode just replaces rules and rebuilds the devices. Edit mode saves first and changes
     * local state only on success, so a failed request leaves rules and the list as they were.
     */
    private fun updateRules(rule: ArrayList<Rule>) {
        if (sceneSettingXmlModel.isAdd.get()) {
            rules = rule
            adapter.setData(ArrayList<Device>().also
            { it.addAll(rules.mapNotNull { id3Sdk.getDevice(it.mac) }) })
        } else {
            showLoading()
            id3Sdk.doRequestUpdateSceneWithDevices(scene?.sceneCode, sceneSettingXmlModel.name.get(),
                    null, scene?.areaCode, rule).success {
                this.dismissLoadingDialog()
                rules = rule
                adapter.setData(ArrayList<Device>().also
                { it.addAll(rules.mapNotNull { id3Sdk.getDevice(it.mac) }) })
            }.error { it ->
                this.dismissLoadingDialog()
                if (DeviceHelper.isValidCode(it.code)) {
                    CustomDialog.show(this, it.message)
                }
            }.apply { addObservable(this) }
        }
    }

    /**
     * Needs both launcher shortcut permissions and requests them with code 103 when they are
     * missing. A String icon is loaded with Glide as a 140×140 bitmap, and the shortcut is created
     * once the bitmap is ready. Any other icon value creates the shortcut without a bitmap.
     */
    private fun addShortcut() {
        if (!EasyPermissions.hasPermissions(this, "com.android.launcher.permission.INSTALL_SHORTCUT",
                        "com.android.launcher.permission.UNINSTALL_SHORTCUT")) {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_shortcut_des), 103,
                    "com.android.launcher.permission.INSTALL_SHORTCUT",
                    "com.android.launcher.permission.UNINSTALL_SHORTCUT")
            return
        }
        val uri = DeviceIconResolver.getIconFromArray(this, scene!!.sceneLogo, DeviceIconResolver.SCENE_TYPE)
        if (uri is String) {
            val requestOptions = RequestOptions().override(140, 140)
            Glide.with(this).asBitmap().load(uri).apply(requestOptions).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    this@SceneSettingActivity.createShortcut(this@SceneSettingActivity, scene!!, resource)
                }
            })
        } else {
            createShortcut(this, scene!!)
        }
    }

    /**
     * Pins through SceneShortcutManager when pinning is supported. Otherwise, after the user
     * confirms, it broadcasts the placement intent with true.
     */
    private fun createShortcut(context: Context, scene: Scene, bitmap: Bitmap? = null) {
        if (SceneShortcutManager.supportsPinning(context)) {
            SceneShortcutManager.pinShortcut(context, scene, bitmap)
        } else {
            CustomDialog.showConfirm(this, getString(R.string.reminder), getString(R.string.dialog_scene_placed)) {
                _, _ ->
                context.sendBroadcast(ShortcutIntentUtil.getShortcutPlacementIntent(context, scene, true, bitmap))
            }
        }
    }

    /**
     * Same icon handling as addShortcut, but it updates an existing pinned shortcut. Without
     * pinning support updateShortcut does nothing.
     */
    private fun refreshShortcut() {
        val uri = DeviceIconResolver.getIconFromArray(this, scene!!.sceneLogo, DeviceIconResolver.SCENE_TYPE)
        if (uri is String) {
            val requestOptions = RequestOptions().override(140, 140)
            Glide.with(this).asBitmap().load(uri as String).apply(requestOptions).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    this@SceneSettingActivity.updateShortcut(this@SceneSettingActivity, scene!!, resource)
                }
            })
        } else {
            updateShortcut(this, scene!!)
        }
    }

    private fun updateShortcut(context: Context, scene: Scene, bitmap: Bitmap? = null) {
        if (SceneShortcutManager.supportsPinning(context)) {
            SceneShortcutManager.updatePinnedShortcut(context, scene, bitmap)
        }

    }

    /**
     * Without pinning support the placement intent is broadcast with false instead of true.
     */
    private fun removeShortcut(context: Context, scene: Scene) {
        if (SceneShortcutManager.supportsPinning(context)) {
            SceneShortcutManager.removePinnedShortcut(context, scene)
            return
        }
        context.sendBroadcast(ShortcutIntentUtil.getShortcutPlacementIntent(context, scene, false))
    }

    /**
     * Joins three channels with toHex: toHexColor(255, 128, 0) gives "#ff8000".
     */
    fun toHexColor(R: Int, G: Int, B: Int) = "#${toHex(R)}${toHex(G)}${toHex(B)}"

    /**
     * Edit mode passes a callback that saves the name at once through updateSceneName. Add mode
     * starts NameActivity without one, and a returned name is handled in onActivityResult.
     */
    private fun editName(s: String?) {
        if (scene != null) {
            NameActivity.startWithCallback(this, s, 5) {
                updateSceneName(it)
            }
        } else {
            NameActivity.start(this, s, 5)
        }
    }

    /**
     * The duplicate check is skipped when the new name equals the current one ignoring case, so
     * "Morning" can be renamed to "morning". On success the model name and shortcut are refreshed.
     * On failure the model goes back to the scene's stored name.
     */
    private fun updateSceneName(s: String?) {
        if (s?.lowercase() != scene?.sceneName?.lowercase() && DeviceHelper.hasSceneNamed(s)) {
            NameActivity.currentNoti()?.fail?.invoke(getString(R.string.error_same_scene_name))
            return
        }
        id3Sdk.doRequestUpdateSceneWithDevices(scene?.sceneCode, s,
                null, scene?.areaCode, rules).success {
            NameActivity.currentNoti()?.ok?.invoke()
            sceneSettingXmlModel.name.set(s)
            this.refreshShortcut()
        }.error { it ->
            NameActivity.currentNoti()?.fail?.invoke(it?.message)
            sceneSettingXmlModel.name.set(scene?.sceneName)
        }.apply { addObservable(this) }
    }

    private fun selectIcon() {
        if (scene != null) {
            PictureActivity.startWithCallback(this, DeviceIconResolver.SCENE_TYPE) {
                updateSceneIcon(it)
            }
        } else {
            PictureActivity.start(this, DeviceIconResolver.SCENE_TYPE)
        }
    }

    /**
     * The picker's map gives "uri", sent as the logo, and "ico", shown in the header once the
     * update succeeds; the shortcut is then refreshed.
     */
    private fun updateSceneIcon(it: HashMap<String, Any>?) {
        id3Sdk.doRequestUpdateSceneWithDevices(scene?.sceneCode, sceneSettingXmlModel.name.get(),
                it?.get("uri")?.toString(), scene?.areaCode, rules).success { _ ->
            PictureActivity.getNoti()?.ok?.invoke()
            sceneSettingXmlModel.icon.set(it?.get("ico"))
            refreshShortcut()
        }.error { e ->
            PictureActivity.getNoti()?.fail?.invoke(e?.message)
        }.apply { addObservable(this) }
    }
}
