// Stand-in for the app's backend server (which cannot be reached here): its state, kept in memory, and the
// calls a test makes to play the other side (the partner's phone, the back office, the payment side).
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * All state of the server. Thread-safe: every call holds [lock].
 *
 * The price catalogue is read from [pricesFile] (relative to the working directory, which is the project
 * root in a test run), or else from `prices.json` on the class path.
 */
class StubStore(pricesFile: File = File("stubs/server/prices.json")) {
    internal val lock = Any()
    internal val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private val random = SecureRandom()

    internal val users = LinkedHashMap<Int, StubUser>()
    internal val sessions = HashMap<String, Session>()
    internal val locations = HashMap<Int, MutableList<LocationRecord>>()
    internal val screens = HashMap<Int, MutableList<ScreenRecord>>()
    internal val calls = HashMap<Int, MutableList<CallRecord>>()
    internal val networks = HashMap<Int, MutableList<NetworkRecord>>()
    internal val images = HashMap<String, ByteArray>()
    internal val orders = LinkedHashMap<String, Order>()
    internal val feedbacks = ArrayList<Feedback>()
    internal val adIdCalls = ArrayList<AdIdCall>()
    private var nextUserId = 1
    private var nextImageNo = 1
    private var nextOrderNo = 1
    internal val catalogue: JsonObject = loadCatalogue(pricesFile)

    /** Server setting sent as Config.loginConfig.isSocialLogin. */
    @Volatile
    var isSocialLogin: Boolean = false

    // ---------------------------------------------------------------- calls a test makes

    /** A user known by its visitor code (the device's code), as if its phone had logged in once. */
    fun createVisitor(
        visitorCode: String = "visitor-" + randomHex(8),
        name: String? = null,
        phoneModel: String? = null
    ): StubUser = synchronized(lock) {
        require(findActive { it.visitorCode == visitorCode } == null) { "visitor code already in use: $visitorCode" }
        newUser(name).also {
            it.visitorCode = visitorCode
            it.phoneModel = phoneModel
        }.copy()
    }

    /** An account for the account-and-password login (the back office creates these). */
    fun createAccount(account: String, password: String, name: String? = null): StubUser = synchronized(lock) {
        require(findActive { it.account == account } == null) { "account already exists: $account" }
        newUser(name).also {
            it.account = account
            it.password = password
        }.copy()
    }

    /** Pairs two unpaired users, as userMatch does; pairedAt (epoch seconds) counts as day 1 together. */
    fun pair(userId: Int, otherId: Int, pairedAt: Long = nowSec()) = synchronized(lock) {
        val a = activeUser(userId)
        val b = activeUser(otherId)
        require(a.id != b.id && a.partnerId == null && b.partnerId == null) { "cannot pair $userId and $otherId" }
        pairUsers(a, b, pairedAt)
    }

    fun addLocation(userId: Int, vararg records: LocationRecord) = synchronized(lock) {
        activeUser(userId)
        locations.getOrPut(userId) { ArrayList() }.addAll(records)
    }

    fun addScreen(userId: Int, vararg records: ScreenRecord) = synchronized(lock) {
        activeUser(userId)
        screens.getOrPut(userId) { ArrayList() }.addAll(records)
    }

    fun addCall(userId: Int, vararg records: CallRecord) = synchronized(lock) {
        activeUser(userId)
        calls.getOrPut(userId) { ArrayList() }.addAll(records)
    }

    fun addNetwork(userId: Int, vararg records: NetworkRecord) = synchronized(lock) {
        activeUser(userId)
        networks.getOrPut(userId) { ArrayList() }.addAll(records)
    }

    /**
     * The live state the user's phone reports: battery percent, phone in use, network. A null argument
     * keeps the value held; a given network type replaces type and wifiName together.
     */
    fun setLiveState(
        userId: Int,
        percent: Int? = null,
        playing: Boolean? = null,
        type: Int? = null,
        wifiName: String? = null,
        time: Long = nowSec()
    ) = synchronized(lock) {
        val u = activeUser(userId)
        if (percent != null) u.percent = percent
        if (playing != null) u.playing = playing
        if (type != null) {
            u.netType = type
            u.wifiName = wifiName
        }
        u.liveTime = time
    }

    /**
     * The payment side reports the order paid: the user gets VIP for the card's period, counted from now
     * (or from the end of a VIP still running). False when the order is unknown or already paid.
     */
    fun markOrderPaid(orderId: String): Boolean = synchronized(lock) {
        val order = orders[orderId] ?: return false
        if (order.paid) return false
        val now = nowSec()
        order.paidAt = now
        users[order.userId]?.let {
            it.vipEndTime = maxOf(now, it.vipEndTime ?: 0L) + order.days * 86400L
            it.updatedAt = now
        }
        true
    }

    /** The back office takes a card off sale: it leaves every price list and createOrder no longer finds it. */
    fun withdrawCard(goodsId: String) = synchronized(lock) {
        for (group in catalogue.getAsJsonObject("groups").entrySet()) {
            group.value.asJsonObject.entrySet().forEach { (_, list) -> list.asJsonArray.removeAll { it.asJsonObject.get("id").asString == goodsId } }
        }
    }

    /** Ends every session of the user, as when its tokens expire: its next call is refused (AUTHORIZE_ERROR). */
    fun expireSessions(userId: Int) = synchronized(lock) { sessions.values.removeAll { it.userId == userId } }

    fun user(id: Int): StubUser? = synchronized(lock) { users[id]?.copy() }

    /** The user of a session, by the accessToken the app sends. */
    fun userByToken(accessToken: String): StubUser? = synchronized(lock) {
        sessions[accessToken]?.let { users[it.userId] }?.takeIf { !it.deleted }?.copy()
    }

    fun userByVisitorCode(visitorCode: String): StubUser? = synchronized(lock) {
        findActive { it.visitorCode == visitorCode }?.copy()
    }

    fun users(): List<StubUser> = synchronized(lock) { users.values.map { it.copy() } }

    fun deviceToken(userId: Int): String? = synchronized(lock) { users[userId]?.deviceToken }

    /** The background-location setting the user's app sent (1 on, 0 off), null if never sent. */
    fun locationSetting(userId: Int): Int? = synchronized(lock) { users[userId]?.locationState }

    fun orders(): List<Order> = synchronized(lock) { orders.values.map { it.copy() } }

    fun order(id: String): Order? = synchronized(lock) { orders[id]?.copy() }

    fun feedbacks(): List<Feedback> = synchronized(lock) { feedbacks.toList() }

    fun adIdCalls(): List<AdIdCall> = synchronized(lock) { adIdCalls.toList() }

    /** The bytes of an uploaded image by its relative path, e.g. "img/1.jpg". */
    fun image(path: String): ByteArray? = synchronized(lock) { images[path] }

    // ---------------------------------------------------------------- used by the endpoints (hold lock)

    internal data class Session(
        val userId: Int,
        val loginType: Int,
        val token: String,
        val accessToken: String,
        val refreshToken: String
    )

    internal fun findActive(match: (StubUser) -> Boolean): StubUser? =
        users.values.firstOrNull { !it.deleted && match(it) }

    internal fun activeUser(id: Int): StubUser =
        users[id]?.takeIf { !it.deleted } ?: throw IllegalArgumentException("no such user: $id")

    internal fun newUser(name: String?): StubUser {
        var code: Long
        do {
            code = 100000L + random.nextInt(900000)
        } while (users.values.any { it.matchCode == code })
        val id = nextUserId++
        val u = StubUser(id = id, matchCode = code, name = name ?: "用户$code")
        users[id] = u
        return u
    }

    internal fun newSession(user: StubUser, loginType: Int): Session {
        val s = Session(user.id, loginType, randomHex(16), randomHex(16), randomHex(16))
        sessions[s.accessToken] = s
        return s
    }

    internal fun pairUsers(a: StubUser, b: StubUser, pairedAt: Long) {
        a.partnerId = b.id
        b.partnerId = a.id
        a.pairedAt = pairedAt
        b.pairedAt = pairedAt
    }

    internal fun clearPair(u: StubUser) {
        u.partnerId?.let { users[it] }?.let {
            it.partnerId = null
            it.pairedAt = null
        }
        u.partnerId = null
        u.pairedAt = null
    }

    internal fun partnerOf(u: StubUser): StubUser? = u.partnerId?.let { users[it] }?.takeIf { !it.deleted }

    internal fun newImage(bytes: ByteArray): String {
        val path = "img/${nextImageNo++}.jpg"
        images[path] = bytes
        return path
    }

    internal fun newOrderId(): String =
        DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(Instant.now().atZone(ZoneId.systemDefault())) +
            "%04d".format(nextOrderNo++)

    internal fun randomHex(bytes: Int): String {
        val b = ByteArray(bytes)
        random.nextBytes(b)
        return b.joinToString("") { "%02x".format(it) }
    }

    // ---------------------------------------------------------------- replies in the app's bean shapes

    internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject {
        val o = JsonObject()
        for ((k, v) in pairs) {
            if (v != null) o.add(k, v as? JsonElement ?: gson.toJsonTree(v))
        }
        return o
    }

    /** User bean. */
    internal fun userJson(u: StubUser): JsonObject = obj(
        "createDt" to dateTime(u.createdAt),
        "updateDt" to dateTime(u.updatedAt),
        "id" to u.id,
        "name" to u.name,
        "image" to u.image,
        "matchCode" to u.matchCode,
        "deviceCode" to u.visitorCode,
        "vip" to u.vip,
        "offStatus" to u.deleted,
        "vipEndTime" to u.vipEndTime?.let { dateTime(it) },
        "push" to u.push,
        "delete" to u.deleted
    )

    /** MatchUser bean: the partner p; time = whole days together, the pairing day being day 1. */
    internal fun matchUserJson(p: StubUser, pairedAt: Long?): JsonObject = obj(
        "id" to p.id,
        "name" to p.name,
        "image" to p.image,
        "vip" to p.vip,
        "time" to pairedAt?.let { ChronoUnit.DAYS.between(localDate(it), LocalDate.now()) + 1 },
        "phoneModel" to p.phoneModel,
        "locationState" to p.locationState,
        "vipEndTime" to p.vipEndTime
    )

    /** LoginInfo bean. */
    internal fun loginInfo(u: StubUser, s: Session, isNew: Boolean): JsonObject = obj(
        "new" to isNew,
        "token" to s.token,
        "user" to userJson(u),
        "matchUser" to partnerOf(u)?.let { matchUserJson(it, u.pairedAt) },
        "wxBind" to u.wxCode,
        "qqBind" to u.qqOpenId,
        "accessToken" to s.accessToken,
        "refreshToken" to s.refreshToken
    )

    /** OtherScreenLocation bean: the partner p's live state as seen by its partner. */
    internal fun screenLocation(p: StubUser): JsonObject {
        val locs = locations[p.id].orEmpty().sortedBy { it.time }
        val last = locs.lastOrNull()
        val lastNet = networks[p.id].orEmpty().maxByOrNull { it.time }
        val lastScreen = screens[p.id].orEmpty().maxByOrNull { it.time }
        val updateTime = listOfNotNull(
            p.liveTime, last?.time, lastNet?.time, lastScreen?.time, calls[p.id].orEmpty().maxOfOrNull { it.time }
        ).maxOrNull()
        return obj(
            "matchUser" to matchUserJson(p, p.pairedAt),
            "aoiName" to last?.address,
            "latitude" to last?.latitude,
            "longitude" to last?.longitude,
            "locationState" to p.locationState,
            "image" to p.image,
            "name" to p.name,
            "percent" to (p.percent ?: -1),
            "phoneModel" to p.phoneModel,
            "playing" to (p.playing ?: lastScreen?.let { it.status == 1 }),
            "stopTime" to stopTime(locs),
            "type" to (p.netType ?: lastNet?.type),
            "userId" to p.id,
            "wifiName" to (if (p.netType != null) p.wifiName else lastNet?.wifiName),
            "updateTime" to updateTime,
            "vip" to p.vip
        )
    }

    /**
     * Seconds the user has stayed where its newest fix is: from the first of the latest run of still fixes
     * within 100 m of it, up to now; 0 while moving; null with no fix.
     */
    private fun stopTime(sorted: List<LocationRecord>): Long? {
        val last = sorted.lastOrNull() ?: return null
        if (last.type == 2) return 0
        var start = last.time
        for (r in sorted.asReversed()) {
            if (r.type == 2 || distance(r, last) > 100.0) break
            start = r.time
        }
        return maxOf(0L, nowSec() - start)
    }

    private fun distance(a: LocationRecord, b: LocationRecord): Double {
        val la1 = Math.toRadians(a.latitude)
        val la2 = Math.toRadians(b.latitude)
        val h = sin((la2 - la1) / 2).pow(2) +
            cos(la1) * cos(la2) * sin(Math.toRadians(b.longitude - a.longitude) / 2).pow(2)
        return 2 * 6371000.0 * asin(sqrt(h))
    }

    /** Seven day lists, index 0 = today (local time) ... 6 = six days ago, each sorted by time. */
    internal fun <T> dayLists(records: List<T>, time: (T) -> Long, newestFirst: Boolean): List<List<T>> {
        val today = LocalDate.now()
        val days = List(7) { ArrayList<T>() }
        for (r in records) {
            val i = ChronoUnit.DAYS.between(localDate(time(r)), today)
            if (i in 0..6) days[i.toInt()].add(r)
        }
        return days.map { d -> if (newestFirst) d.sortedByDescending(time) else d.sortedBy(time) }
    }

    internal fun localDate(epochSec: Long): LocalDate =
        Instant.ofEpochSecond(epochSec).atZone(ZoneId.systemDefault()).toLocalDate()

    internal fun dateTime(epochSec: Long): String =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(Instant.ofEpochSecond(epochSec).atZone(ZoneId.systemDefault()))

    // ---------------------------------------------------------------- price catalogue

    /** The MemberListResult of a price group (1 normal, 2 discount), or null. */
    internal fun priceGroup(group: Int): JsonObject? =
        catalogue.getAsJsonObject("groups").getAsJsonObject(group.toString())?.deepCopy()

    /** A card (MemberPrice) by its id, from any group and list. */
    internal fun card(goodsId: String): JsonObject? =
        catalogue.getAsJsonObject("groups").entrySet().asSequence()
            .flatMap { it.value.asJsonObject.entrySet().asSequence() }
            .flatMap { it.value.asJsonArray.asSequence() }
            .map { it.asJsonObject }
            .firstOrNull { it.get("id").asString == goodsId }

    /** VIP days a card gives, by its vipType. */
    internal fun cardDays(card: JsonObject): Int =
        catalogue.getAsJsonObject("vipTypeDays").get(card.get("vipType").asString).asInt

    private fun loadCatalogue(file: File): JsonObject {
        val text = if (file.isFile) {
            file.readText()
        } else {
            StubStore::class.java.getResourceAsStream("/prices.json")?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: throw IllegalStateException("price catalogue not found: ${file.path}")
        }
        return JsonParser.parseString(text).asJsonObject
    }
}
