// Stand-in for the app's backend server (which cannot be reached here): one handler for each path of the app's
// Api and AdApi interfaces. A handler returns the reply's info, or throws ApiError for a refusal.
package stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.net.URLEncoder

internal class ApiError(val status: Int, msg: String) : Exception(msg)

internal class Route(val method: String, val handler: (ApiCall) -> JsonElement?)

internal class Endpoints(private val s: StubStore) {

    companion object {
        const val FAIL = 1
        const val LOGIN_PARAMS_ERROR = 17008
        const val AUTHORIZE_ERROR = 2002003
    }

    val routes: Map<String, Route> = mapOf(
        "api/user/loginV2" to Route("POST", ::loginV2),
        "api/user/loginV2Account" to Route("POST", ::loginV2Account),
        "api/user/refreshToken" to Route("POST", ::refreshToken),
        "api/user/info" to Route("GET") { c -> locked { session(c).let { (u, ss) -> s.loginInfo(u, ss, false) } } },
        "api/user/updateDeviceToken" to Route("POST", ::updateDeviceToken),
        "api/config" to Route("GET") { config() },
        "api/member/createOrder" to Route("POST", ::createOrder),
        "api/member/price" to Route("POST", ::price),
        "api/member/queryOrder" to Route("POST", ::queryOrder),
        "api/user/unMatch" to Route("POST") { c -> locked { s.clearPair(user(c)); null } },
        "api/user/logoff" to Route("POST", ::logoff),
        "api/location/history" to Route("GET") { c -> partnerDays(c) { p -> s.dayLists(s.locations[p.id].orEmpty(), { it.time }, false) } },
        "api/location/myHistory" to Route("GET") { c -> locked { json(s.dayLists(s.locations[user(c).id].orEmpty(), { it.time }, false)) } },
        "api/file/upload" to Route("POST", ::upload),
        "api/user/matchCode" to Route("GET") { c -> locked { s.userJson(user(c)) } },
        "api/user/match" to Route("POST", ::match),
        "api/user/setting" to Route("POST", ::setting),
        "api/user/locationSetting" to Route("POST", ::locationSetting),
        "api/summary" to Route("GET", ::summary),
        "api/record/screenHistory" to Route("GET") { c -> partnerDays(c) { p -> s.dayLists(s.screens[p.id].orEmpty(), { it.time }, true) } },
        "api/record/callHistory" to Route("GET") { c -> partnerDays(c) { p -> s.dayLists(s.calls[p.id].orEmpty(), { it.time }, true) } },
        "api/record/networkHistory" to Route("GET") { c -> partnerDays(c) { p -> s.dayLists(s.networks[p.id].orEmpty(), { it.time }, true) } },
        "api/feedback" to Route("POST", ::feedback),
        "ip/location" to Route("GET") { c -> s.obj("ip" to c.remoteIp) },
        "ad/id" to Route("GET") { c -> locked { s.adIdCalls.add(AdIdCall(c.query, c.header("did"))); null } },
        "log/upload" to Route("POST") { null }
    )

    private fun <T> locked(block: () -> T): T = synchronized(s.lock, block)

    private fun json(value: Any?): JsonElement = s.gson.toJsonTree(value)

    /** The session of the request's accessToken header and its user; unknown or logged off → AUTHORIZE_ERROR. */
    private fun session(c: ApiCall): Pair<StubUser, StubStore.Session> {
        val ss = c.header("accessToken")?.let { s.sessions[it] }
        val u = ss?.let { s.users[it.userId] }?.takeIf { !it.deleted }
        if (ss == null || u == null) throw ApiError(AUTHORIZE_ERROR, "登录已过期，请重新登录")
        return u to ss
    }

    private fun user(c: ApiCall): StubUser = session(c).first

    private fun partnerDays(c: ApiCall, days: (StubUser) -> List<List<Any>>): JsonElement = locked {
        json(s.partnerOf(user(c))?.let(days) ?: List(7) { emptyList<Any>() })
    }

    // ---------------------------------------------------------------- login

    private fun loginV2(c: ApiCall): JsonElement = locked {
        val b = c.json
        val loginType = b.int("loginType") ?: 0
        // a visitor's session, whose user a first WeChat/QQ login keeps
        val visitor = c.header("accessToken")?.let { s.sessions[it] }?.takeIf { it.loginType == 0 }
            ?.let { s.users[it.userId] }?.takeIf { !it.deleted }
        var created = false
        val u = when (loginType) {
            0 -> {
                val code = b.str("visitorCode") ?: throw ApiError(LOGIN_PARAMS_ERROR, "登陆参数异常")
                s.findActive { it.visitorCode == code }
                    ?: s.newUser(null).also { it.visitorCode = code; created = true }
            }
            1 -> {
                val code = b.str("code") ?: throw ApiError(LOGIN_PARAMS_ERROR, "登陆参数异常")
                s.findActive { it.wxCode == code }
                    ?: visitor?.takeIf { it.wxCode == null }?.also { it.wxCode = code }
                    ?: s.newUser(null).also { it.wxCode = code; created = true }
            }
            2 -> {
                val openId = b.str("openId")
                if (openId == null || b.str("accessToken") == null) throw ApiError(LOGIN_PARAMS_ERROR, "登陆参数异常")
                s.findActive { it.qqOpenId == openId }
                    ?: visitor?.takeIf { it.qqOpenId == null }?.also { it.qqOpenId = openId }
                    ?: s.newUser(null).also { it.qqOpenId = openId; created = true }
            }
            else -> throw ApiError(LOGIN_PARAMS_ERROR, "登陆参数异常")
        }
        b.str("phoneModel")?.let { u.phoneModel = it }
        u.updatedAt = nowSec()
        s.loginInfo(u, s.newSession(u, loginType), created)
    }

    private fun loginV2Account(c: ApiCall): JsonElement = locked {
        val account = c.query["account"]
        val u = account?.let { a -> s.findActive { it.account == a } }
        if (u == null || u.password != c.query["password"]) throw ApiError(FAIL, "账号或密码错误")
        c.json.str("phoneModel")?.let { u.phoneModel = it }
        u.updatedAt = nowSec()
        s.loginInfo(u, s.newSession(u, 3), false)
    }

    private fun refreshToken(c: ApiCall): JsonElement = locked {
        val old = c.header("refreshToken")?.takeIf { it.isNotEmpty() }
            ?.let { rt -> s.sessions.values.firstOrNull { it.refreshToken == rt } }
        val u = old?.let { s.users[it.userId] }?.takeIf { !it.deleted }
        if (old == null || u == null) throw ApiError(AUTHORIZE_ERROR, "登录已过期，请重新登录")
        s.loginInfo(u, s.newSession(u, old.loginType), false)
    }

    private fun updateDeviceToken(c: ApiCall): JsonElement? = locked {
        val u = user(c)
        u.deviceToken = c.json.str("deviceToken") ?: throw ApiError(FAIL, "deviceToken不能为空")
        null
    }

    private fun config(): JsonElement = s.obj(
        "adManager" to s.obj(
            "versions" to emptyList<String>(),
            "channels" to emptyList<String>(),
            "isAppHotNew" to false,
            "isAppHotInterval" to 30,
            "coldWaitSeconds" to 10,
            "splashWaitShowSeconds" to 5
        ),
        "loginConfig" to s.obj("isSocialLogin" to s.isSocialLogin)
    )

    private fun logoff(c: ApiCall): JsonElement? = locked {
        val u = user(c)
        s.clearPair(u)
        u.deleted = true
        u.updatedAt = nowSec()
        s.sessions.values.removeAll { it.userId == u.id }
        null
    }

    // ---------------------------------------------------------------- VIP

    private fun price(c: ApiCall): JsonElement {
        val group = c.json.int("group") ?: 1
        return s.priceGroup(group) ?: throw ApiError(FAIL, "价格分组不存在")
    }

    private fun createOrder(c: ApiCall): JsonElement = locked {
        val u = user(c)
        val card = c.json.str("goodsId")?.let { s.card(it) } ?: throw ApiError(FAIL, "商品不存在")
        val type = c.json.int("type")?.takeIf { it == 0 || it == 1 } ?: throw ApiError(FAIL, "支付方式错误")
        val id = s.newOrderId()
        val money = card.get("trueMoney").asString
        val name = card.get("name").asString
        val payText = if (type == 1) {
            val biz = s.obj("out_trade_no" to id, "total_amount" to money, "subject" to name, "product_code" to "QUICK_MSECURITY_PAY")
            "app_id=mapcat&biz_content=" + URLEncoder.encode(biz.toString(), "UTF-8") +
                "&charset=utf-8&method=alipay.trade.app.pay&out_trade_no=$id&total_amount=$money"
        } else {
            val fields = sortedMapOf(
                "appId" to "YOUR_WECHAT_APP_ID",
                "partnerId" to "mapcat",
                "prepayId" to "wx" + s.randomHex(12),
                "nonceStr" to s.randomHex(8),
                "timeStamp" to nowSec().toString(),
                "packageValue" to "Sign=WXPay"
            )
            val plain = fields.entries.joinToString("&") { "${it.key}=${it.value}" }
            val sign = java.security.MessageDigest.getInstance("MD5").digest(plain.toByteArray())
                .joinToString("") { "%02X".format(it) }
            s.gson.toJson(fields + ("sign" to sign))
        }
        val order = Order(
            id = id, userId = u.id, goodsId = card.get("id").asString.toInt(), name = name,
            money = money.toDouble(), type = type, days = s.cardDays(card), payText = payText, createdAt = nowSec()
        )
        s.orders[id] = order
        val dt = s.dateTime(order.createdAt)
        s.obj(
            "createDt" to dt, "goodsId" to order.goodsId, "id" to id, "money" to order.money, "payDt" to "",
            "payId" to 0, "payStatus" to 0, "payText" to payText, "type" to type, "updateDt" to dt, "userId" to u.id
        )
    }

    private fun queryOrder(c: ApiCall): JsonElement = locked {
        val u = user(c)
        val order = c.json.str("id")?.let { s.orders[it] }?.takeIf { it.userId == u.id }
            ?: throw ApiError(FAIL, "订单不存在")
        if (!order.paid) throw ApiError(FAIL, "订单未支付")
        s.obj("user" to s.userJson(u))
    }

    // ---------------------------------------------------------------- user, pairing, settings

    private fun upload(c: ApiCall): JsonElement = locked {
        val u = user(c)
        val bytes = c.multipartFile("file")?.takeIf { it.isNotEmpty() } ?: throw ApiError(FAIL, "文件为空")
        val path = s.newImage(bytes)
        u.image = path
        u.updatedAt = nowSec()
        JsonPrimitive(path)
    }

    private fun match(c: ApiCall): JsonElement? = locked {
        val u = user(c)
        val other = c.json.long("matchCode")?.let { code -> s.findActive { it.matchCode == code } }
            ?: throw ApiError(FAIL, "匹配码不存在")
        when {
            other.id == u.id -> throw ApiError(FAIL, "不能和自己配对")
            u.partnerId != null -> throw ApiError(FAIL, "你已经配对了，请先解除配对")
            other.partnerId != null -> throw ApiError(FAIL, "对方已经配对了")
        }
        s.pairUsers(u, other, nowSec())
        null
    }

    private fun setting(c: ApiCall): JsonElement? = locked {
        val u = user(c)
        u.push = c.json.bool("push") ?: throw ApiError(FAIL, "参数错误")
        null
    }

    private fun locationSetting(c: ApiCall): JsonElement? = locked {
        val u = user(c)
        u.locationState = c.json.int("location")?.takeIf { it == 0 || it == 1 } ?: throw ApiError(FAIL, "参数错误")
        null
    }

    private fun feedback(c: ApiCall): JsonElement? = locked {
        val u = user(c)
        val text = c.json.str("text")?.trim()?.takeIf { it.isNotEmpty() } ?: throw ApiError(FAIL, "请填写反馈内容")
        s.feedbacks.add(Feedback(u.id, text, c.json.str("phone"), nowSec()))
        null
    }

    // ---------------------------------------------------------------- partner's state and records

    /**
     * NetSummary: the partner's live state and its records of today (locations oldest first; screens, calls
     * and networks newest first); empty while unpaired. The day lists of the history calls sort the same way.
     */
    private fun summary(c: ApiCall): JsonElement = locked {
        val p = s.partnerOf(user(c)) ?: return@locked JsonObject()
        s.obj(
            "screenLocation" to s.screenLocation(p),
            "locations" to s.dayLists(s.locations[p.id].orEmpty(), { it.time }, false)[0],
            "screens" to s.dayLists(s.screens[p.id].orEmpty(), { it.time }, true)[0],
            "calls" to s.dayLists(s.calls[p.id].orEmpty(), { it.time }, true)[0],
            "networks" to s.dayLists(s.networks[p.id].orEmpty(), { it.time }, true)[0]
        )
    }
}

// ---------------------------------------------------------------- lenient reading of request bodies

internal fun JsonObject.str(key: String): String? =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotEmpty() }

internal fun JsonObject.long(key: String): Long? = str(key)?.toBigDecimalOrNull()?.toLong()

internal fun JsonObject.int(key: String): Int? = long(key)?.toInt()

internal fun JsonObject.bool(key: String): Boolean? {
    val p = get(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive ?: return null
    return when {
        p.isBoolean -> p.asBoolean
        p.isNumber -> p.asInt != 0
        else -> p.asString.toBooleanStrictOrNull()
    }
}
