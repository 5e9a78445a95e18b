/*
 * Generic contract for one stored value: read it, write it, test whether it is present, and remove
 * it.
 */
package in.fenmevan.nearbymerchant.data.cache;

/**
 * 缓存基类, 定义缓存的基本操作
 */
public interface Cache<T> {

    T get();
    void save(T value);
    boolean isCached();
    void clear();

}
