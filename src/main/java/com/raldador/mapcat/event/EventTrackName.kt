package com.raldador.mapcat.event

/**
 * _mc_action参数	说明
pair_view	进入配对页面
pair_done	获取到配对码
pair_click	点击按钮类型
home_view	进入我的页面
home_member_click	点击黑卡入口
home_setting_click	点击设置入口
module_click	点击控件类型
login_view	进入登陆页面
login_done	登陆成功
xieyi_click	登陆时点击了协议
member_click	点击充值
member_view	进入充值页面
member_done	请求到充值链接
coupon_view	进入优惠券页面
coupon_click	点击优惠券
location_done 同步数据监听
 */
class EventTrackName {
    companion object {
        const val PairView = "pair_view"
        const val PairDone = "pair_done"
        const val PairClick = "pair_click"

        const val HomeView = "home_view"
        const val HomeMemberClick = "home_member_click"
        const val HomeSettingClick = "home_setting_click"
        const val ModuleClick = "module_click"

        const val LoginView = "login_view"
        const val LoginDone = "login_done"
        const val XieyiClick = "xieyi_click"

        const val MemberClick = "member_click"
        const val MemberView = "member_view"
        const val MemberDone = "member_done"

        const val CouponView = "coupon_view"
        const val CouponClick = "coupon_click"


        const val LocationDone = "location_done"
    }
}
