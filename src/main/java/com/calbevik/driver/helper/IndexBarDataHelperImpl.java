/*
 * Prepares list data for an alphabet index bar: convert stores each item's pinyin, fillInexTag
 * derives the index tag from that pinyin, sortSourceDatas runs both and then sorts, and
 * getSortedIndexDatas collects the distinct tags in list order. Each step returns this so calls
 * can chain.
 */
package com.calbevik.driver.helper;

import com.calbevik.driver.utils.PinyinUtils;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.List;

/**
 * 通讯录索引：按拼音填首字母、排序（"#"排最后）、列出出现的字母
 */
public class IndexBarDataHelperImpl implements IIndexBarDataHelper, com.mcxtzhang.indexlib.IndexBar.helper.IIndexBarDataHelper {

    @Override
    public com.mcxtzhang.indexlib.IndexBar.helper.IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas) {
        for (BaseIndexPinyinBean bean : datas) {
            // Overwrites any pinyin the bean already had.
            bean.setBaseIndexPinyin(PinyinUtils.getPingYin(bean.getTarget()));
        }
        return this;
    }

    @Override
    public com.mcxtzhang.indexlib.IndexBar.helper.IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> datas) {
        for (BaseIndexPinyinBean bean : datas) {
            bean.setBaseIndexTag(PinyinUtils.getFirstLetter(bean.getBaseIndexPinyin()));
        }
        return this;
    }

    @Override
    public com.mcxtzhang.indexlib.IndexBar.helper.IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        // Both steps run here first, so callers of the sort do not need to call them.
        convert(datas);
        fillInexTag(datas);
        Collections.sort(datas, (a, b) -> {
            boolean aOther = "#".equals(a.getBaseIndexTag()), bOther = "#".equals(b.getBaseIndexTag());
            // Items tagged # go after all others; within each group, items are ordered by pinyin
            // string. For example, tags B, #, A sort to A, B, #.
            if (aOther != bOther) return aOther ? 1 : -1;
            return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
        });
        return this;
    }

    @Override
    public com.mcxtzhang.indexlib.IndexBar.helper.IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> indexDatas) {
        for (BaseIndexPinyinBean bean : sourceDatas) {
            // Tags are added in order of first appearance, so after sortSourceDatas the list comes
            // out alphabetical with # last.
            if (!indexDatas.contains(bean.getBaseIndexTag())) {
                indexDatas.add(bean.getBaseIndexTag());
            }
        }
        return this;
    }
}
