/*
 * Keeps an in-memory list of parameter records plus a version string and persists them to one file
 * with Java object serialization. Subclasses supply how to get a record's key, how to compare
 * keys, and what extra data follows the list; lookup, upsert and delete all scan the list linearly
 * using those two hooks. init must run first: it sets the file path used by sync and creates the
 * list the other methods use. Changes stay in memory until sync rewrites the file.
 */
package com.landicorp.pbocengine.parameter;

import com.landicorp.pbocengine.util.FileSynchronizer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 参数管理器基类
 *
 *@param <K> 参数Key类型
 * @param <T> 参数数据类型
 */
public abstract class BaseParameterManager<K, T> {
    /**
     * Set by init and reused by each sync; null until init runs.
     */
    private String filePath;
    private String version;
    private List<T> paramList;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    protected abstract String getLogTag();

    protected abstract K getParameterId(T parameter);

    /**
     * Decides key equality for findIndex, find, add and deleteById; needed because for array keys
     * Object.equals compares identity, not contents.
     */
    protected abstract boolean equals(K leftId, K rightId);

    protected List<T> getData() {
        return paramList;
    }

    /**
     * 对集合中的参数数据进行遍历，对每一个元素调用handler实例进行操作
     *
     * @param handler 操作对象
     * @return 返回false表示终止操作，未完成遍历动作
     */
    public boolean foreach(EachHandler<T> handler) {
        // A null list, as before init, counts as a complete traversal and returns true.
        if (paramList != null) {
            for (T param : paramList) {
                if (!handler.handle(param)) return false;
            }
        }
        return true;
    }

    /**
     * 根据ID查找参数在集合中的位置
     *
     * @param paramId
     * @return 返回参数在集合中的位置，若不存在，返回-1
     */
    public int findIndex(K paramId) {
        // Throws NullPointerException if called before init has created the list; only the first
        // matching key is reported.
        for (int i = 0; i < paramList.size(); i++) {
            K id = getParameterId(paramList.get(i));
            if (equals(paramId, id)) {
                return i;
            }
        }
        return -1;
    }

    /***
     * 根据ID查找参数
     *
     * @param paramId
     * @return 返回指定ID的参数数据，若是ID的数据不存在，返回null
     */
    public T find(K paramId) {
        for (int i = 0; i < paramList.size(); i++) {
            K id = getParameterId(paramList.get(i));
            if (equals(paramId, id)) {
                return paramList.get(i);
            }
        }
        return null;
    }

    public boolean isEmpty() {
        return paramList == null || paramList.isEmpty();
    }

    /***
     * 从持久化文件中，读取参数列表。若读取失败，使用空列表并删除该文件
     *
     * @param filePath 数据持久化文件路径
     * @return 返回true表示加载成功
     */
    public boolean init(String filePath) {
        boolean result = false;
        try {
            // The path is stored before opening so that later syncs, including one triggered from
            // loadOtherData, write to the same file.
            this.filePath = filePath;
            ObjectInputStream objectInputStream = new ObjectInputStream(new BufferedInputStream(new FileInputStream(filePath)));

            // Read order is version, list, then subclass data, and must match the write order in
            // sync.
            version = (String) objectInputStream.readObject();
            paramList = (List<T>) objectInputStream.readObject();
            if (paramList == null) {
                paramList = new ArrayList<>();
            }
            this.loadOtherData(objectInputStream);
            result = true;
            return result;
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
            // Each caught failure resets to an empty list and empty version and falls through to
            // delete the file; a missing file is the expected first-run case and is not printed.
            paramList = new ArrayList<>();
            version = "";
        } catch (FileNotFoundException e) {
            paramList = new ArrayList<>();
            version = "";
        } catch (IOException e) {
            e.printStackTrace();
            paramList = new ArrayList<>();
            version = "";
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            paramList = new ArrayList<>();
            version = "";
        }
        // Only reached on failure, since the success path returns inside the try.
        new File(filePath).delete();
        return result;
    }

    protected abstract void loadOtherData(ObjectInputStream objectInputStream) throws IOException,
            ClassNotFoundException;

    protected abstract void syncOtherData(ObjectOutputStream objectInputStream) throws IOException;

    /***
     * 将数据同步用文件
     *
     * @return : 是否同步成功。
     */
    public boolean sync() {
        FileSynchronizer fileSynchronizer = null;
        // Without a list, as before init, nothing is written and false is returned.
        if (paramList != null) {
            try {
                fileSynchronizer = new FileSynchronizer(filePath);
                fileSynchronizer.mark();

                FileOutputStream fileOut = new FileOutputStream(filePath);
                ObjectOutputStream objectOut = new ObjectOutputStream(new BufferedOutputStream(fileOut));
                // Write order version, list, subclass data mirrors the read order in init.
                objectOut.writeObject(version);
                objectOut.writeObject(paramList);
                this.syncOtherData(objectOut);

                // flush moves buffered bytes into fileOut before getFD().sync() forces them to the
                // device; syncing first would leave data in the buffer.
                objectOut.flush();
                fileOut.getFD().sync();
                objectOut.close();
                fileOut.close();
                fileSynchronizer.sync();
                return true;
            } catch (FileNotFoundException fe) {
                fe.printStackTrace();
            } catch (IOException i) {
                i.printStackTrace();
            }
        }
        // Also reached when writing throws; the exception is printed, not rethrown.
        return false;
    }

    /**
     * 根据索引获取列表中的参数
     *
     * @param index
     * @return
     */
    public T get(int index) {
        return paramList.get(index);
    }

    /***
     * 保存某一组 参数信息：如果存在，则更新。否则，新增
     *
     * @param param 待新增的值
     * @return 返回被替换的值，如果是新增，返回null
     */
    public T add(T param) {
        // Upsert: the first entry with an equal key is replaced in place and the old value
        // returned, otherwise the record is appended and null returned; e.g. adding a record whose
        // key sits at index 2 returns that old record and leaves the size unchanged.
        T result = null;
        K paramId = getParameterId(param);
        for (int i = 0; i < this.paramList.size(); i++) {
            K id = getParameterId(paramList.get(i));
            if (equals(paramId, id)) {
                result = paramList.set(i, param);
                return result;
            }
        }
        this.paramList.add(param);
        return result;
    }

    /***
     * 删除一组参数信息
     *
     * @param id 参数ID
     * @return 返回是否成功，如果指定ID的数据不存在，返回false
     */
    public boolean deleteById(K id) {
        // Removes only the first entry with an equal key; add alone never creates duplicates.
        for (int i = 0; i < this.paramList.size(); i++) {
            K aidT = getParameterId(paramList.get(i));
            if (equals(id, aidT)) {
                paramList.remove(i);
                return true;
            }
        }
        return false;
    }

    /***
     * 删除所有参数信息
     */
    public void deleteAll() {
        this.paramList.clear();
    }

    /*
     * 按比较器对数据排序
     */
    public void sort(Comparator<T> comparator) {
        // Reordering changes which entry the linear scans reach first.
        Collections.sort(paramList, comparator);
    }

    /**
     * Returning true continues the traversal; false stops it, and foreach then returns false
     * itself.
     */
    public interface EachHandler<T> {
        boolean handle(T t);
    }
}
