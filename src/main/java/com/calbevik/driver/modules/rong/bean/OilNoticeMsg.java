/*
 * Defines the content of the "OilNotice" message, whose only field is type. It moves between three
 * forms: JSON bytes through encode and the byte[] constructor, a Parcel through writeToParcel and
 * CREATOR, and direct construction. JSON errors are logged, not thrown, and leave type null.
 */
package com.calbevik.driver.modules.rong.bean;

import android.os.Parcel;

import com.calbevik.hfdlib.utils.ToastUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag("OilNotice")
public class OilNoticeMsg extends MessageContent {


    public String type;


    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Putting a null value removes the key, so a null type encodes as "{}". Decoding that
            // returns a null type again.
            jsonObject.put("type", type);
        } catch (JSONException e) {
            ToastUtil.logE("JSONException", e.getMessage());
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public OilNoticeMsg(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // The has check keeps type null when the key is absent, whereas optString alone would
            // return "".
            if (jsonObject.has("type"))
                type = jsonObject.optString("type");
        } catch (JSONException e) {
            ToastUtil.logE("JSONException", e.getMessage());
        }
    }

    public OilNoticeMsg(String type) {
        this.type = type;
    }

    /**
     * The Parcel holds exactly one string, written by writeToParcel, so the read must stay in step
     * with that single write.
     */
    public OilNoticeMsg(Parcel in) {
        //使用带String参数的构造，与writeToParcel中按字符串写入的type对应
        this(ParcelUtils.readFromParcel(in));
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OilNoticeMsg> CREATOR = new Creator<OilNoticeMsg>() {
        @Override
        public OilNoticeMsg createFromParcel(Parcel source) {
            return new OilNoticeMsg(source);
        }

        @Override
        public OilNoticeMsg[] newArray(int size) {
            return new OilNoticeMsg[size];
        }
    };

    @Override
    public String toString() {
        return "OilNoticeMsg{" +
                "type='" + type + '\'' +
                '}';
    }
}
