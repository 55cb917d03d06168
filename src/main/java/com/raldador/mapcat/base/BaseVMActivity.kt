/*
 * Generic base activity that builds its ViewBinding and ViewModel by reflection from the two type
 * arguments a subclass passes in. initCreate keeps a fixed order: inflate and set the layout,
 * obtain the ViewModel, read the intent, then set up views, so initIntent and initViews can rely
 * on both binding and vm.
 */
package com.raldador.mapcat.base

import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

abstract class BaseVMActivity<VB : ViewBinding, VM : ViewModel> : BaseActivity() {

    lateinit var binding: VB
    lateinit var vm: VM

    override fun initCreate() {
        setContentView(getContentView())
        vm = createVM()
        initIntent()
        initViews()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getContentView(): View {
        // For a subclass declared as BaseVMActivity<MainBinding, MainVM>, argument 0 is
        // MainBinding, and its static inflate(LayoutInflater) is invoked with a null receiver.
        val genericSuperclass = javaClass.genericSuperclass
        if (genericSuperclass is ParameterizedType) {
            val clazz = genericSuperclass.actualTypeArguments[0] as Class<*>
            val method = clazz.getMethod("inflate", LayoutInflater::class.java)
            binding = method.invoke(null, layoutInflater) as VB
        }
        // If the superclass carries no type arguments, binding is never assigned, and reading the
        // lateinit throws.
        return binding.root
    }

    /**
     * 创建 viewModel
     */
    private fun createVM(): VM {
        // ViewModelProvider(this) scopes the model to this activity, so the same instance survives
        // configuration changes.
        return ViewModelProvider(this).get(getVmClazz(this) as Class<VM>)
    }

    /**
     * 获取VmClazz
     */
    @Suppress("UNCHECKED_CAST")
    private fun <VM> getVmClazz(obj: Any): VM {
        // Index 1 is the VM argument; this reads only the direct superclass.
        return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as VM
    }

    protected open fun initIntent() {

    }

    /**
     * 初始化界面
     */
    protected abstract fun initViews()
}
