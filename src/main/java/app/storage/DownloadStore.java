/*
 * Contract for a store that exposes a key, a path and a token, can flush, and measures or checks a
 * key against an a_2 object.
 */
package app.storage;

public interface DownloadStore {
    void flush();

    long getFileLength(com.bykv.vk.openvk.kq.kq.kq.bob.a_2 info);

    String getKey();

    String getPath();

    String getToken();

    boolean isKeyValid(com.bykv.vk.openvk.kq.kq.kq.bob.a_2 aInfo);

    void setKey(String key);
}
