/*
 * Defines the content of the "CarryOrderItemId" message, which wraps a PunchingCardContent and a
 * type string. In JSON the content is a nested object written and read by Gson. In a Parcel,
 * content is written before type. PunchingCardKit consumes the decoded content.
 */
package com.calbevik.driver.modules.rong.bean;

import android.os.Parcel;

import com.google.gson.Gson;
import com.calbevik.hfdlib.utils.ToastUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag("CarryOrderItemId")
public class PunchingCardMsg extends MessageContent {

    public PunchingCardContent content;
    public String type;


    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Gson writes the content's instance fields by name: id, msg, orderItemId and title.
            // Static fields such as TAG and CREATOR are left out. Re-parsing the result into a
            // JSONObject nests it as an object rather than a quoted string. A null content removes
            // the key.
            jsonObject.put("content", content == null ? null : new JSONObject(new Gson().toJson(content)));
            jsonObject.put("type", type);
        } catch (JSONException e) {
            ToastUtil.logE("JSONException", e.getMessage());
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public PunchingCardMsg(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("type"))
                type = jsonObject.optString("type");
            // Gson fills the content's fields by name, so the byte[] constructor's parsing is not
            // used here. If "content" is not a JSON object, getJSONObject throws, the error is
            // logged, content stays null, and the type already read is kept.
            if (jsonObject.has("content")) {
                Gson gson = new Gson();
                PunchingCardContent clockInContent = gson.fromJson(String.valueOf(jsonObject.getJSONObject("content")), PunchingCardContent.class);
                this.content = clockInContent;
            }

        } catch (JSONException e) {
            ToastUtil.logE("JSONException", e.getMessage());
        }
    }

    private PunchingCardMsg(PunchingCardContent content, String type) {
        this.content = content;
        this.type = type;
    }

    public PunchingCardMsg(Parcel in) {
        // Content is read first and type second, mirroring writeToParcel. Swapping either side
        // breaks decoding.
        this(ParcelUtils.readFromParcel(in, PunchingCardContent.class),
                ParcelUtils.readFromParcel(in));
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PunchingCardMsg> CREATOR = new Creator<PunchingCardMsg>() {
        @Override
        public PunchingCardMsg createFromParcel(Parcel source) {
            return new PunchingCardMsg(source);
        }

        @Override
        public PunchingCardMsg[] newArray(int size) {
            return new PunchingCardMsg[size];
        }
    };

    @Override
    public String toString() {
        // Log output labels this message ClockInMsg, not by the class name.
        return "ClockInMsg{" +
                "content=" + content +
                ", type='" + type + '\'' +
                '}';
    }
}
