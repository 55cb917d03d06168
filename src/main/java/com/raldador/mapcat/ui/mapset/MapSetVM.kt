package com.raldador.mapcat.ui.mapset

import com.raldador.mapcat.base.BaseViewModel

/**
 * Empty view model that supplies the type argument MapSetActivity needs.
 */
class MapSetVM: BaseViewModel() {

}
