// Stand-in for the adscope common library's list-matching callback.
package xyz.adscope.common.v2.tool.collection;

public interface ICollectionFetchCompare<T, K> {
    boolean fetch(T item, K key);
}
