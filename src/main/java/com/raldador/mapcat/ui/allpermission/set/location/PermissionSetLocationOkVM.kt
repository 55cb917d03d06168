package com.raldador.mapcat.ui.allpermission.set.location

import com.raldador.mapcat.base.BaseViewModel

/**
 * Empty ViewModel for the location success screen; it only inherits BaseViewModel.
 */
class PermissionSetLocationOkVM : BaseViewModel() {


}
