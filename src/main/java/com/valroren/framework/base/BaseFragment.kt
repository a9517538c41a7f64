/*
 * Provides a base fragment whose view comes from createRootView, with onCreateView final. Once the
 * view exists, it marks the view as created and runs initView and then initData. onResume, onStop
 * and setUserVisibleHint report visibility through onVisibleChanged, which only logs. A coroutine
 * exception handler that logs errors is created lazily for subclasses.
 */
package com.valroren.framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valroren.framework.log.LogUtil
import kotlinx.coroutines.CoroutineExceptionHandler

abstract class BaseFragment : Fragment() {

    private var viewCreated = false
    protected val className = this@BaseFragment::class.java.simpleName

    // 创建视图 绘制用 只涉及到View
    open fun createRootView(inflater: LayoutInflater): View {
        // Passes resource id 0, so a subclass supplies its real root by overriding this, as
        // BaseDataBindFragment does.
        return inflater.inflate(0, null)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = createRootView(inflater)

    abstract fun initView(rootView: View)

    open fun initData() {} // 初始化数据


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the init hooks and never cleared in the shown code, so setUserVisibleHint
        // reports changes only once a view has been created.
        this.viewCreated = true
        this@BaseFragment.initView(view)
        this@BaseFragment.initData()
    }

    override fun onResume() {
        super.onResume()
        // userVisibleHint is true unless a caller sets it otherwise, so an ordinary fragment
        // reports visible on each resume and not visible on each stop.
        if (userVisibleHint) {
            onVisibleChanged(true)
        }
    }

    final override fun onStop() {
        super.onStop()
        if (userVisibleHint) {
            onVisibleChanged(false)
        }
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (this.viewCreated) {
            onVisibleChanged(isVisibleToUser)
        }
    }

    /**
     * Nothing is constructed until lazyHandler is first read; the handler sends uncaught coroutine
     * exceptions to LogUtil.
     */
    private val lazyUtils = lazy { CoroutineExceptionHandler { _, e -> LogUtil.logException(e) } }

    protected val lazyHandler by lazyUtils

    fun onVisibleChanged(isVisibleToUser: Boolean) {
        LogUtil.logInfo(14, "onFragmentVisible-" + className + "-isVisibleToUser:" + isVisibleToUser, null)
    }

}
