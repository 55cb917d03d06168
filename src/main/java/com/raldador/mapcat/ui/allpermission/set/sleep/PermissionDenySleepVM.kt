/*
 * Empty view model that fills the view-model type of PermissionDenySleepActivity.
 */
package com.raldador.mapcat.ui.allpermission.set.sleep

import com.raldador.mapcat.base.BaseViewModel

class PermissionDenySleepVM : BaseViewModel() {
}
