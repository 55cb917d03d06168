/*
 * Stores whether to show the introduction. The key reads true until markShown writes false.
 */
package com.raldador.mapcat.ui.introduce

import com.raldador.mapcat.utils.Configs

object IntroduceCache {
    fun markShown() {
        with(Configs.instance) {
            encode("introduce_has_shown_key", false)
        }
    }

    fun isShowIntroduce(): Boolean {
        return Configs.instance.decodeBool("introduce_has_shown_key", true)
    }
}
