/*
 * Success screen after background location is granted. It reports the completion event when its
 * views are set up and closes on the button tap.
 */
package com.raldador.mapcat.ui.allpermission.set.location

import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.databinding.ActivityPermissionSetLocationOkBinding
import com.raldador.mapcat.event.BizEventHelper

class PermissionSetLocationOKActivity : BaseVMActivity<ActivityPermissionSetLocationOkBinding, PermissionSetLocationOkVM>() {


    override fun initViews() {
        //定位 置权限授予完成   -论定位权限成功率
        BizEventHelper.onLocationDone()

        binding.btn.setOnClickListener { finish() }
    }

}
