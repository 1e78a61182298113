/*
 * Describes one rendered control in a native ad: its control type, colours, border, text styling,
 * media settings and nested interactive titles. Every field except resolvedValue is tagged with a
 * JSON key. Most getters return the stored value unchanged, while getLineCount and isVoiceOff
 * interpret the raw integers. resolvedValue is the only value set after construction, written with
 * setResolvedValue and read with getResolvedValue.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.view;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.view.status.StatusTextModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.view.status.StatusTitleModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class ViewModel extends ASNPJsonResponseModel {
    @JsonParseNode(key = "controlType")
    public String controlType;

    @JsonParseNode(key = "borderColor")
    public String borderColor;

    @JsonParseNode(key = "borderRadius")
    public String borderRadius;
    @JsonParseNode(key = "bgColor")
    public String bgColor;

    @JsonParseNode(key = "assetId")
    public String assetId;

    /**
     * fontSize, lineCount, replay, voiceOn and scrollInterval are primitive ints, so a value that
     * is never assigned reads as 0, not null.
     */
    @JsonParseNode(key = "fontSize")
    public int fontSize;

    @JsonParseNode(key = "textColor")
    public String textColor;

    @JsonParseNode(key = "textAlign")
    public String textAlign;

    @JsonParseNode(key = "lineCount")
    public int lineCount;


    @JsonParseNode(key = "title")
    public String title;

    @JsonParseNode(key = "imageUrl")
    public String imageUrl;

    @JsonParseNode(key = "borderSize")
    public String borderSize;

    @JsonParseNode(key = "replay")
    public int replay;

    @JsonParseNode(key = "voiceOn")
    public int voiceOn;

    @JsonParseNode(key = "animationType")
    public String animationType;

    @JsonParseNode(key = "isBlur")
    public boolean isBlur;

    /**
     * interactiveTitle and interactiveSubTitle each hold separate normal and download parameter
     * sets, while titleInfo holds normal, select and final text with fallbacks.
     */
    @JsonParseNode(key = "interactiveTitle")
    public StatusTitleModel interactiveTitle;

    @JsonParseNode(key = "interactiveSubTitle")
    public StatusTitleModel interactiveSubTitle;

    @JsonParseNode(key = "scrollInterval")
    public int scrollInterval;

    @JsonParseNode(key = "titleInfo")
    public StatusTextModel titleInfo;

    /**
     * 外部设置的值，不从JSON解析
     */
    public String resolvedValue;

    public ViewModel(JSONObject t) {
        super(t);
    }

    /**
     * Makes no checks and accepts null; a later call replaces the earlier value.
     */
    public void setResolvedValue(String resolvedValue) {
        this.resolvedValue = resolvedValue;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getBorderRadius() {
        return borderRadius;
    }

    public String getBorderSize() {
        return borderSize;
    }

    public String getResolvedValue() {
        return resolvedValue;
    }

    public String getControlType() {
        return controlType;
    }

    public int getFontSize() {
        return fontSize;
    }


    public String getImageUrl() {
        return imageUrl;
    }

    public StatusTitleModel getInteractiveSubTitle() {
        return interactiveSubTitle;
    }

    public StatusTitleModel getInteractiveTitle() {
        return interactiveTitle;
    }

    /**
     * Never returns less than 1: zero or a negative count, including an unassigned 0, becomes 1.
     * So a count of 3 stays 3, and -2 gives 1.
     */
    public int getLineCount() {
        return lineCount <= 0 ? 1 : lineCount;
    }

    public int getReplay() {
        return replay;
    }

    public int getScrollInterval() {
        return scrollInterval;
    }

    public String getTextAlign() {
        return textAlign;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public StatusTextModel getTitleInfo() {
        return titleInfo;
    }

    /**
     * Inverts voiceOn: any value of 0 or below, including an unassigned 0, means voice is off; 1
     * or more means it is on.
     */
    public boolean isVoiceOff() {
        return voiceOn <= 0;
    }

    public boolean isBlur() {
        return isBlur;
    }

    public String getAnimationType() {
        return animationType;
    }
}
