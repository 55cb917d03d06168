/*
 * Exception for failed requests that carries a numeric code; the one-argument constructor looks up
 * a Chinese message for the code, while the two-argument one takes the message given. Two checks
 * sort codes into those that call for signing in again and the single guest-login case, and the
 * companion holds the known codes grouped by numeric range.
 */
package com.raldador.mapcat.net

class RequestException : RuntimeException {
    val code: Int

    /**
     * Message comes from the code table; e.g. code -102 gives the network-error text, and an
     * unlisted code such as 0 or -103 gives the unknown-error text.
     */
    constructor(code: Int) : super(getRequestException(code)) {
        this.code = code
    }

    /**
     * Uses errorMsg as is, with no table lookup, so a null errorMsg leaves the message null.
     */
    constructor(code: Int, errorMsg: String?) : super(errorMsg) {
        this.code = code
    }

    /**
     * 2002001: User not exit
     * 2002002: User is Guest
     * 2002003: 授权失败
     */
    fun isNeedReLogin(): Boolean {
        // True for exactly four codes: token expired 17009, user missing 2002001, guest blocked
        // 2002002 and authorize failure 2002003; e.g. TOKEN_FAILED 17005 returns false.
        return when (this.code) {
            TOKEN_EXPIRED_ERROR,
            BOOK_USER_NOT_EXIT_ERROR,
            USER_THIRD_ALREADY_LOGIN,
            BOOK_AUTHORIZE_ERROR -> true
            else -> false
        }
    }

    /**
     * 2002002: User is Guest
     */
    fun isVisitorToSocial(): Boolean {
        // Only 2002002 returns true, so every code true here is also true for isNeedReLogin.
        return when (this.code) {
            USER_THIRD_ALREADY_LOGIN -> true
            else -> false
        }
    }

    companion object {

        /**
         * Zero and the negative codes are kept apart from the positive ones below; of these, only
         * PARAM_LACK_ERROR, NORMAL_NULL, NORMAL_NETWORK and LOCK_ERROR have their own message.
         */
        const val REQUEST_SUCCESS = 0
        const val PARAM_LACK_ERROR = -1
        const val NORMAL_NULL = -101
        const val NORMAL_NETWORK = -102
        const val NORMAL_OTHER = -103
        const val LOCK_ERROR = -10

        /**
         * Codes 17001 to 17011 cover copying, config, account binding, tokens and login, judged by
         * their messages.
         */
        const val COPY_DATA_EMPTY = 17001
        const val RULE_EMPTY = 17002
        const val BIND_EXIST = 17003
        const val CREATE_USER_RPC_ERROR = 17004
        const val TOKEN_FAILED = 17005
        const val OPEN_ID_FAILED = 17006
        const val USER_INFO_FAILED = 17007
        const val LOGIN_PARAMS_ERROR = 17008
        const val TOKEN_EXPIRED_ERROR = 17009
        const val BIND_INNER_ERROR = 17010
        const val BIND_EXIST_ERROR = 17011
        /**
         * Seven-digit codes: 2001xxx for bill import and sync, 2002xxx for user and authorization
         * states.
         */
        const val BOOK_BILL_IMPORT_ERROR = 2001001
        const val BOOK_BILL_SYNC_ERROR = 2001002
        const val BOOK_USER_NOT_EXIT_ERROR = 2002001
        const val USER_THIRD_ALREADY_LOGIN = 2002002       // User is Guest
        const val BOOK_AUTHORIZE_ERROR = 2002003

        /**
         * 1710x codes are daily-task errors; 172xx and 173xx are item errors and 174xx are shop
         * errors.
         */
        const val TASK_NOT_VALUABLE_ERROR = 17101
        const val DAILY_TASK_NULL_ERROR = 17102
        const val DAILY_TASK_ALREADY_RECEIVED_ERROR = 17103
        const val DAILY_TASK_MISS_ERROR = 17104
        const val DAILY_TASK_AWARD_TYPE_ERROR = 17105
        const val DAILY_TASK_NOT_FINISH_ERROR = 17106
        const val DAILY_TASK_INDEX_OVER_ERROR = 17107
        const val DAILY_TASK_NEW_USER_ALREADY_GET_ERROR = 17108

        const val USER_PACKAGE_ITEM_NOT_EXIST_ERROR = 17201
        const val USER_PACKAGE_ITEM_USE_ERROR = 17301

        const val SHOPPING_NOT_EXIST = 17401
        const val SHOPPING_STOCK_OVER = 17402
        const val SHOPPING_PERSON_LIMIT = 17403
        const val PERSON_COIN_NOT_ENOUGH = 17404

        /**
         * Maps a code to a fixed Chinese user message; branches that return and branches that
         * yield the string both become the result, and any unlisted code falls to the
         * unknown-error text.
         */
        private fun getRequestException(code: Int): String {
            return when (code) {
                NORMAL_NULL -> {
                    "返回数据为空"
                }
                NORMAL_NETWORK -> {
                    "网络错误"
                }
                COPY_DATA_EMPTY -> {
                    "复制数据为空"
                }
                RULE_EMPTY -> {
                    "未查询到配置信息"
                }
                BIND_EXIST -> {
                    "账户已绑定"
                }
                CREATE_USER_RPC_ERROR -> {
                    "rpc调用异常"
                }
                TOKEN_FAILED -> {
                    "token获取失败"
                }
                OPEN_ID_FAILED -> {
                    "openId获取失败"
                }
                USER_INFO_FAILED -> {
                    "用户信息获取失败"
                }
                LOGIN_PARAMS_ERROR -> {
                    "登陆参数异常"
                }
                TOKEN_EXPIRED_ERROR -> {
                    "token失效异常"
                }
                BIND_INNER_ERROR -> {
                    "三方登陆异常"
                }
                BIND_EXIST_ERROR -> {
                    "三方账户已绑定"
                }
                BOOK_BILL_IMPORT_ERROR -> {
                    "账单导入异常"
                }
                BOOK_BILL_SYNC_ERROR -> {
                    "账单同步异常"
                }
                BOOK_USER_NOT_EXIT_ERROR -> {
                    "用户不存在"
                }
                USER_THIRD_ALREADY_LOGIN -> {
                    "用户已绑定三方禁止游客登陆"
                }
                BOOK_AUTHORIZE_ERROR -> {
                    // Text asks the user to log in again, matching this code's place in
                    // isNeedReLogin.
                    return "诶呀，登录信息失效了，请重新登录哟~"
                }
                LOCK_ERROR -> {
                    return "你点太快啦！"
                }
                TASK_NOT_VALUABLE_ERROR -> {
                    return "任务不可用"
                }
                DAILY_TASK_NULL_ERROR -> {
                    return "用户任务为空"
                }
                DAILY_TASK_ALREADY_RECEIVED_ERROR -> {
                    return "当前任务奖励已经领取"
                }
                DAILY_TASK_MISS_ERROR -> {
                    return "当前任务奖励已经失效"
                }
                DAILY_TASK_AWARD_TYPE_ERROR -> {
                    "签到任务类型异常"
                }
                DAILY_TASK_NOT_FINISH_ERROR -> {
                    // Tells the user the reward needs feeding, watering and litter cleaning done
                    // first.
                    return "完成喂食、喂水、铲屎后才能领取呢，喵~"
                }
                DAILY_TASK_INDEX_OVER_ERROR -> {
                    return "任务index异常"
                }
                DAILY_TASK_NEW_USER_ALREADY_GET_ERROR -> {
                    return "已经领取了新人礼包"
                }
                USER_PACKAGE_ITEM_NOT_EXIST_ERROR -> {
                    return "用户物品不存在相关配置"
                }
                PARAM_LACK_ERROR -> {
                    return "缺少参数错误"
                }
                USER_PACKAGE_ITEM_USE_ERROR -> {
                    return "用户物品使用异常"
                }
                SHOPPING_NOT_EXIST -> {
                    return "商品不存在"
                }
                SHOPPING_STOCK_OVER -> {
                    return "商品库存不足"
                }
                SHOPPING_PERSON_LIMIT -> {
                    return "商品达到个人限购数量"
                }
                PERSON_COIN_NOT_ENOUGH -> {
                    return "用户货币不足"
                }
                else -> {
                    return "未知错误"
                }
            }
        }

    }
}
