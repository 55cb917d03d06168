/*
 * Empty view model that supplies PermissionAutoStartActivity's required ViewModel type.
 */
package com.raldador.mapcat.ui.allpermission.set.autostart

import com.raldador.mapcat.base.BaseViewModel

class PermissionAutoStartVM : BaseViewModel() {


}
