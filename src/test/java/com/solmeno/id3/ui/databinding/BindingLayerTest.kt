/*
 * Inflates every layout listed in the app's DataBinderMapperImpl and checks that DataBindingUtil
 * returns a binding attached to its root, then checks two-way binding on the sign-in screen and a
 * field update on a message row. A set-up AppCompatActivity gives the inflater a themed context.
 */
package com.solmeno.id3.ui.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.smarthome.app.connector.R
import com.solmeno.id3.ui.DataBinderMapperImpl
import com.solmeno.id3.ui.module.login.xmlmodel.SignInXmlModel
import com.solmeno.id3.ui.module.message.xmlmodel.MsgXmlModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

/** Layouts inflate through DataBindingUtil and the app's mapper, and models drive their views. */
@RunWith(RobolectricTestRunner::class)
class BindingLayerTest {
    private val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyMappedLayoutInflatesToItsBinding() {
        // Collects the tags whose layout throws, inflates to null, or whose root resolves to
        // another binding; exceptions are printed, not thrown, so all failures are reported
        // together.
        val failed = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.filter { (tag, layoutId) ->
            val binding = try {
                DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(context), false)
            } catch (e: Exception) {
                println("$tag: $e")
                null
            }
            binding == null || DataBindingUtil.getBinding<ViewDataBinding>(binding.root) !== binding
        }.keys
        // The table must hold exactly 120 layouts, so adding or removing a layout means updating
        // this count.
        assertEquals(120, DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.size)
        assertTrue("not inflated: $failed", failed.isEmpty())
    }

    @Test
    fun screenLayoutShowsItsModelAndWritesEditsBack() {
        val binding = DataBindingUtil.inflate<ActivitySignInBinding>(inflater, R.layout.activity_sign_in, null, false)
            as ActivitySignInBindingImpl
        val model = SignInXmlModel()
        binding.setModel(model)
        model.email.set("anna@home.test")
        // Model values reach the views only when pending bindings are executed.
        binding.executePendingBindings()
        assertEquals("anna@home.test", binding.accountInput.text.toString())
        // Typing into the view writes back to the model at once through the two-way binding.
        binding.accountInput.setText("ben@home.test")
        assertEquals("ben@home.test", model.email.get())
    }

    @Test
    fun itemLayoutFollowsAFieldChange() {
        val binding = DataBindingUtil.inflate<ItemMsgListBinding>(inflater, R.layout.item_msg_list, null, false)
            as ItemMsgListBindingImpl
        val model = MsgXmlModel()
        // Sets the model through the generic setVariable by its BR id; the first execute then
        // starts observing the model's fields.
        binding.setVariable(2, model)
        binding.executePendingBindings()
        // The observable field change marks the binding dirty; the second execute pushes 08:30 to
        // the view.
        model.time.set("08:30")
        binding.executePendingBindings()
        assertEquals("08:30", binding.subtitleText.text.toString())
    }
}
