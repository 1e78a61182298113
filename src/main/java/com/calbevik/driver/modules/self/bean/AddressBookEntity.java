/*
 * Wrapper holding the contact list; getList returns null if no list was set.
 */
package com.calbevik.driver.modules.self.bean;

import java.util.List;

/**
 * 通讯录
 */
public class AddressBookEntity {

    private List<AddressBookBean> list;

    public List<AddressBookBean> getList() {
        return list;
    }
}
