// Stand-in for indexlib IIndexBarDataHelper: turns items into pinyin, fills their index tags, sorts them and lists the tags present.
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public interface IIndexBarDataHelper {
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas);

    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> datas);

    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas);

    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> indexDatas);
}
