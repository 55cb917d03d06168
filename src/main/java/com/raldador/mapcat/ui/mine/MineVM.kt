/*
 * Empty view model that only fills MineActivity's BaseVMActivity type parameter.
 */
package com.raldador.mapcat.ui.mine

import com.raldador.mapcat.base.BaseViewModel

class MineVM: BaseViewModel() {}
