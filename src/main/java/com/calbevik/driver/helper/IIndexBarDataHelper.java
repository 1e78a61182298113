/*
 * Declares a chainable helper contract for pinyin-indexed beans: each of its four methods takes
 * such beans and returns the indexlib helper type.
 */
package com.calbevik.driver.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public interface IIndexBarDataHelper {
    com.mcxtzhang.indexlib.IndexBar.helper.IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas);

    com.mcxtzhang.indexlib.IndexBar.helper.IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas);

    /**
     * Unlike the other three, this one also takes the list of index strings.
     */
    com.mcxtzhang.indexlib.IndexBar.helper.IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> indexDatas);

    com.mcxtzhang.indexlib.IndexBar.helper.IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> datas);
}
