/*
 * Constants for the push channel name, the message secret and vendor credentials; PushHelper
 * passes the Xiaomi, OPPO and Meizu values to their register calls.
 */
package com.raldador.mapcat.push;

public class PushConstants {
    public static final String CHANNEL = "mapcat"; //渠道

    public static final String MESSAGE_SECRET = "YOUR_MESSAGE_SECRET"; //消息加解密密钥

    public static final String MI_KEY = "YOUR_MI_KEY"; //小米推送
    public static final String MI_ID = "YOUR_MI_ID";

    //OPPO推送
    public static final String OPPO_KEY = "YOUR_OPPO_KEY";
    public static final String OPPO_SECRET = "YOUR_OPPO_SECRET";

    public static final String MEI_ZU_KEY = ""; //魅族推送
    public static final String MEI_ZU_ID = "";

}
