package com.raldador.mapcat.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * BaseDialogFragment 是用于 DialogFragment 的基础类，支持视图绑定。
 *
 * @param B 对应的 ViewBinding 类型，表示 DialogFragment 的布局对象。
 * @see AbstractDialogFragment 继承自抽象的 DialogFragment 类，提供了基本的功能。
 * @see getInflate 用于获取视图绑定的 inflate 函数。
 */
abstract class BaseDialogFragment<B : ViewBinding> : AbstractDialogFragment<B>() {

    /**
     * 在 DialogFragment 创建时进行的初始化操作。
     *
     * @param savedInstanceState 保存在实例中的状态信息，用于在 Fragment 重新创建时恢复状态。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The inflate function is supplied in onCreate, so it is in place before the view is
        // created.
        super.onCreate(savedInstanceState)
        bindingInflate = getInflate()
    }

    /**
     * 获取用于视图绑定的 inflate 函数。
     *
     * @return 返回一个函数，用于在视图绑定中创建 ViewBinding 实例。
     */
    abstract fun getInflate(): ((
        LayoutInflater,
    ) -> B)


}
