package cyrabex.pushlibrary;

/**
 * 接口类（获取IP地址回调）
 */
public interface IGetUrlInterface {

    /**
     * 链接IP地址
     * @param url
     */
    void  onResponse(String url);
}
