/*
 * Application entry point that publishes itself through a companion property and, in onCreate,
 * initializes the utility library and the SDK, starts the Maps SDK and installs a crash logger.
 * The Maps request asks for the latest renderer and reports back through onMapsSdkInitialized,
 * which ignores the result.
 */
package com.solmeno.id3.ui.app

import androidx.multidex.MultiDexApplication
import com.blankj.utilcode.util.Utils
import com.solmeno.id3.sdk.ID3Sdk
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import kotlin.properties.Delegates
import unnamed.CrashHandler

class App : MultiDexApplication(), OnMapsSdkInitializedCallback {

    companion object {
        /**
         * Delegates.notNull makes any read of instance before onCreate assigns it throw
         * IllegalStateException.
         */
        var instance: App by Delegates.notNull()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        Utils.init(this)
        com.solmeno.id3.standin.StandIns.install(this)
        ID3Sdk.getInstance().init(this)
        MapsInitializer.initialize(
            applicationContext,
            MapsInitializer.Renderer.LATEST,
            this
        )
        // Log uncaught crashes with the name of the failing thread
        CrashHandler.install(this) { thread, error ->
            println("App crashed in thread: ${thread.name}, error: ${error.message}")
        }
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
    }
}
