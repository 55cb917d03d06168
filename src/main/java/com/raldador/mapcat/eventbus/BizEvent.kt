/*
 * Event holding one integer code; companion constants name push, login, token-refresh, match and
 * unmatch codes.
 */
package com.raldador.mapcat.eventbus

data class BizEvent(
    val code: Int
) {
    companion object{
        const val CODE_RECEIVE_PUSH = 0x01

        const val CODE_LOGIN = 0x02

        const val CODE_TOKEN_REFRESH = 0x03

        const val CODE_MATCH_SUCCESS = 0x04

        const val CODE_UN_MATCH_SUCCESS = 0x05
    }
}
