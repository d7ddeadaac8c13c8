/*
 * Base fragment that inflates a data-binding layout and forwards loading-dialog calls to its host
 * when the host is a BaseBindingActivity; with any other host these calls do nothing. initData and
 * onInitData run in onCreate, before any view exists, while initView and onInitView run in
 * onCreateView after binding is set.
 */
package com.solmeno.id3.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.solmeno.id3.sdk.ID3Sdk
import com.solmeno.id3.sdk.service.ApiObservable
import androidx.databinding.DataBindingUtil

abstract class BaseBindingFragment<B : ViewDataBinding?> : Fragment() {
    var binding: B? = null

    private val observables: MutableList<ApiObservable<*>?> = ArrayList()

    private val id3SdkLazy = lazy {
        ID3Sdk.getInstance()
    }

    val id3Sdk: ID3Sdk get() = id3SdkLazy.value

    open fun onInitView() {}
    open fun onInitData() {}

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initData()

    /**
     * Subscribes at once, and tracked observables are disposed in onDestroyView rather than
     * onDestroy, so requests end with the view.
     */
    fun <T> addObservable(observable: ApiObservable<T>): ApiObservable<T> {
        observables.add(observable)
        observable.subscribe()
        return observable
    }

    fun dismissLoading() {
        if (isAdded && activity != null && activity is BaseBindingActivity<*>) (activity as BaseBindingActivity<*>).dismissLoadingDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        onInitData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates from the context rather than the supplied inflater, without attaching to
        // container, since the returned root is attached by the fragment framework.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), container, false)
        initView()
        onInitView()
        return binding?.root
    }

    /**
     * Every request added so far is disposed, including ones started from initData during
     * onCreate.
     */
    override fun onDestroyView() {
        for (observable in observables) {
            observable?.dispose()
        }
        super.onDestroyView()
    }

    fun showLoadingWithProgress(progress: Int) {
        if (isAdded && activity != null && activity is BaseBindingActivity<*>) (activity as BaseBindingActivity<*>).showLoadingWithProgress(progress)
    }

    fun showLoading(message: String) {
        if (isAdded && activity != null && activity is BaseBindingActivity<*>) (activity as BaseBindingActivity<*>).showLoading(message)
    }

    fun showLoading() {
        showLoading("")
    }

    fun showLoadingIfHidden() {
        if (isAdded && activity != null && activity is BaseBindingActivity<*>) (activity as BaseBindingActivity<*>).showLoadingIfHidden()
    }

}
