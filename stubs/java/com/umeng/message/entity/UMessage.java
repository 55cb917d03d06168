/*
 * Stand-in for com.umeng.message.entity.UMessage (UMeng push): one push message, built from the JSON the
 * push server sends. The real SDK works through UMeng's push servers, which nothing here may reach (see
 * PushAgent.java).
 *
 * JSON read here: {"msg_id": "...", "display_type": "notification" | "custom",
 *                  "body": {"title": "...", "text": "...", "after_open": "go_app" | "go_url" | "go_activity",
 *                           "url": "...", "activity": "<class name>", "custom": "..."}, "extra": {...}}
 */
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {

    public final String msg_id;
    public final String display_type;
    public final String title;
    public final String text;
    public final String after_open;
    public final String url;
    public final String activity;
    public final String custom;

    private final JSONObject raw;

    public UMessage(JSONObject json) {
        raw = json;
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = new JSONObject();
        }
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type");
        title = body.optString("title");
        text = body.optString("text");
        after_open = body.optString("after_open");
        url = body.optString("url");
        activity = body.optString("activity");
        custom = body.optString("custom");
    }

    public JSONObject getRaw() {
        return raw;
    }
}
