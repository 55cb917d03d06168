/*
 * Carries an optional list of main-list items for an update; the companion constants name update
 * scopes, though the class stores no scope.
 */
package com.raldador.mapcat.ui

import com.raldador.mapcat.ui.main.bean.MainAdapterBean

data class MainListUpdateBean(val list: List<MainAdapterBean.Base>? = null) {
    companion object {
        /**
         * 全部
         */
        const val UPDATE_ALL = 0

        /**
         * 仅顶部
         */
        const val UPDATE_TOP = 1

        /**
         * 除顶部外
         */
        const val UPDATE_TOP_EXCEPT = 2
    }
}
