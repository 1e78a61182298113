// Stand-in for indexlib BaseIndexPinyinBean: a list item indexed by the pinyin of its target text, grouped under an index tag (its letter).
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {
    private String baseIndexPinyin;
    private String baseIndexTag;

    /** The text the item is indexed by. */
    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
