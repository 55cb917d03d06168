package com.raldador.mapcat.ui.introduce

import com.raldador.mapcat.base.BaseViewModel

/**
 * Empty view model that fills IntroduceActivity's view-model type slot.
 */
class IntroduceVM : BaseViewModel() {

}
