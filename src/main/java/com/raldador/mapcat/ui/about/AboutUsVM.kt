/*
 * Empty view model for the About Us screen, adding nothing to BaseViewModel.
 */
package com.raldador.mapcat.ui.about

import com.raldador.mapcat.base.BaseViewModel

class AboutUsVM : BaseViewModel() {

}
