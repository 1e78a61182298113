/*
 * Immutable pair of a name and its pinyin; any grouping by initial letter is left to whoever reads
 * getPinyin.
 */
package com.calbevik.driver.modules.order.bean;

/**
 * 城市选择列表项，按拼音首字母分组
 */
public class City {

    private String name;
    private String pinyin;

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
