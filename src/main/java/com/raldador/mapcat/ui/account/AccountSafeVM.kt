/*
 * Empty view model for the account security screen, adding nothing to BaseViewModel.
 */
package com.raldador.mapcat.ui.account

import com.raldador.mapcat.base.BaseViewModel

class AccountSafeVM : BaseViewModel() {

}
