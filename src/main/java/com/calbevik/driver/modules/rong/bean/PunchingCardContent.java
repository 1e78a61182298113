/*
 * Holds the payload of a clock-in message: a record id, message text, order item id and title. It
 * is built from JSON bytes, from a Parcel, or by Gson inside PunchingCardMsg. PunchingCardKit
 * reads only title and orderItemId.
 */
package com.calbevik.driver.modules.rong.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class PunchingCardContent implements Parcelable {

    public int id;
    public String msg;
    public int orderItemId;
    public String title;


    /**
     * Within this class, only the Parcel constructor calls this private all-field constructor.
     */
    private PunchingCardContent(int id, String msg, int orderItemId, String title) {
        this.id = id;
        this.msg = msg;
        this.orderItemId = orderItemId;
        this.title = title;
    }

    /**
     * Fields are read in writeToParcel's order: int, string, int, string. Reordering either side
     * would shift values into the wrong fields.
     */
    public PunchingCardContent(Parcel dest){
        this(
                ParcelUtils.readIntFromParcel(dest),
                    ParcelUtils.readFromParcel(dest),
                ParcelUtils.readIntFromParcel(dest),
                    ParcelUtils.readFromParcel(dest)
        );
    }

    private static final String TAG = "PunchingCardContent";

    /**
     * Null data returns at once and leaves the defaults: id 0, msg null, orderItemId 0, title
     * null.
     */
    public PunchingCardContent(byte[] data) {
        if (data == null) {
            return;
        }
        //需要传入utf-8的String编码
        String jsonStr = new String(data, StandardCharsets.UTF_8);

        // The getters throw on the first missing or mistyped key, and assignment stops there. For
        // example, if "orderItemId" is absent, id and msg are set, orderItemId stays 0 and title
        // stays null. getInt also accepts a numeric string such as "105".
        try {
            //转json对象
            JSONObject jsonObject = new JSONObject(jsonStr);
            //获取id
            id = jsonObject.getInt("id");
            msg = jsonObject.getString("msg");
            orderItemId = jsonObject.getInt("orderItemId");
            title = jsonObject.getString("title");

        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, msg);
        ParcelUtils.writeToParcel(dest, orderItemId);
        ParcelUtils.writeToParcel(dest, title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PunchingCardContent> CREATOR = new Creator<PunchingCardContent>() {
        @Override
        public PunchingCardContent createFromParcel(Parcel source) {
            return new PunchingCardContent(source);
        }

        @Override
        public PunchingCardContent[] newArray(int size) {
            return new PunchingCardContent[size];
        }
    };

    @Override
    public String toString() {
        // Log output labels these objects ClockInContent, not by the class name.
        return "ClockInContent{" +
                "id=" + id +
                ", msg='" + msg + '\'' +
                ", orderItemId=" + orderItemId +
                ", title='" + title + '\'' +
                '}';
    }
}
