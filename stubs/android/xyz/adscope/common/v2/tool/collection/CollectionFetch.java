// Stand-in for the adscope common library's list search helper.
package xyz.adscope.common.v2.tool.collection;

import java.util.List;

public class CollectionFetch {

    public static <T, K> T fetchFirstFromList(List<T> list, K key, ICollectionFetchCompare<T, K> compare) {
        if (list != null) {
            for (T item : list) {
                if (compare.fetch(item, key)) {
                    return item;
                }
            }
        }
        return null;
    }
}
