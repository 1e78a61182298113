/*
 * Holds the rule block that ClkModel keeps under its ahr key; it can be built from JSON or passed
 * between Android components as a Parcelable. The JSON constructor hands the object to the base
 * class. The Parcel constructor rebuilds every field from the data that writeToParcel wrote, so
 * both methods must list the fields in the same order and with the same types. clickValid has no
 * JSON key: it starts false, changes only through setClickValid, and travels through the parcel
 * with the other fields.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.report.rule;

import android.os.Parcel;
import android.os.Parcelable;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;
import xyz.adscope.common.v2.tool.json.JsonUtil;

public class AHRModel extends ASNPJsonResponseModel implements Parcelable {
    @JsonParseNode(key = "openDP")
    public int openDp;
    @JsonParseNode(key = "at")
    public String auctionType;
    @JsonParseNode(key = "cat")
    public String category;
    @JsonParseNode(key = "type")
    public int type;
    @JsonParseNode(key = "delay")
    public int delay;
    @JsonParseNode(key = "gat")
    public String gatValue;
    @JsonParseNode(key = "atm")
    public String atmValue;
    @JsonParseNode(key = "gs")
    public String gsValue;
    @JsonParseNode(key = "pi")
    public String piValue;
    @JsonParseNode(key = "iat")
    public String iatValue;
    @JsonParseNode(key = "sa")
    public String saValue;
    @JsonParseNode(key = "mist")
    public String mistValue;
    @JsonParseNode(key = "ist")
    public String istValue;
    @JsonParseNode(key = "esa")
    public String esaValue;
    public boolean clickValid = false;

    public AHRModel(JSONObject t) {
        super(t);
    }

    public int getOpenDp() {
        return openDp;
    }

    public String getAuctionType() {
        return auctionType;
    }

    public String getAtmValue() {
        return atmValue;
    }

    public String getCategory() {
        return category;
    }

    public String getEsaValue() {
        return esaValue;
    }

    public String getGatValue() {
        return gatValue;
    }

    public String getGsValue() {
        return gsValue;
    }

    public String getIatValue() {
        return iatValue;
    }

    public String getIstValue() {
        return istValue;
    }

    public String getMistValue() {
        return mistValue;
    }

    public String getPiValue() {
        return piValue;
    }

    public String getSaValue() {
        return saValue;
    }

    public boolean isClickValid() {
        return clickValid;
    }

    /**
     * Parcelable factory: createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of the given size whose entries are all null.
     */
    public static final Creator<AHRModel> CREATOR = new Creator<AHRModel>() {
        @Override
        public AHRModel createFromParcel(Parcel in) {
            return new AHRModel(in);
        }

        @Override
        public AHRModel[] newArray(int size) {
            return new AHRModel[size];
        }
    };

    /**
     * Returns 0 because the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fourteen fields in a fixed order, then clickValid as one byte, 1 for true and 0 for
     * false. Adding or moving a field here needs the same change in the Parcel constructor;
     * otherwise the reads shift and later fields get the wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(openDp);
        dest.writeString(auctionType);
        dest.writeString(category);
        dest.writeInt(type);
        dest.writeInt(delay);
        dest.writeString(gatValue);
        dest.writeString(atmValue);
        dest.writeString(gsValue);
        dest.writeString(piValue);
        dest.writeString(iatValue);
        dest.writeString(saValue);
        dest.writeString(mistValue);
        dest.writeString(istValue);
        dest.writeString(esaValue);
        dest.writeByte((byte) (clickValid ? 1 : 0));
    }

    public void setClickValid(boolean clickValid) {
        this.clickValid = clickValid;
    }

    public AHRModel(Parcel in) {
        // The base class gets an empty JSON object, since all state is then read from the parcel
        // below.
        super(JsonUtil.emptyJSONObject());
        openDp = in.readInt();
        auctionType = in.readString();
        category = in.readString();
        type = in.readInt();
        delay = in.readInt();
        gatValue = in.readString();
        atmValue = in.readString();
        gsValue = in.readString();
        piValue = in.readString();
        iatValue = in.readString();
        saValue = in.readString();
        mistValue = in.readString();
        istValue = in.readString();
        esaValue = in.readString();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        clickValid = in.readByte() != 0;
    }
}
