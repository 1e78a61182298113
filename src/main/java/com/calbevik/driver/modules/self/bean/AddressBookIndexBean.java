/*
 * Contact row for an index-bar list, built through setters rather than a constructor. Ids, type,
 * name, number, avatar and the select flag can be read and written, while sortLetters and top are
 * write-only here. It is Serializable, so it can be passed as part of an object stream.
 */
package com.calbevik.driver.modules.self.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import java.io.Serializable;

/**
 * 通讯录索引列表项，按服务端给出的姓名拼音排序分组
 */
public class AddressBookIndexBean extends BaseIndexPinyinBean implements Serializable {

    private long id;
    private long userId;
    private int type;
    private String name;
    private String number;
    private String avatar;
    /**
     * Set through setSortLetters and read back only through getTarget.
     */
    private String sortLetters;
    /**
     * Set through setTop; this class declares no getter for it.
     */
    private boolean top;
    private boolean select;

    /**
     * Override of BaseIndexPinyinBean's getTarget. It yields sortLetters, not name, so indexing
     * follows whatever was last passed to setSortLetters, and a bean without one yields null.
     */
    @Override
    public String getTarget() {
        return sortLetters;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
