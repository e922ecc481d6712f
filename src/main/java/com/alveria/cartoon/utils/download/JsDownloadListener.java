/*
 * Download callbacks; the start length can be -1 when the server sends none.
 */
package com.alveria.cartoon.utils.download;

/**
 * @Description: 下载回调监听
 */
public interface JsDownloadListener {

    void onStartDownload(long length);

    void onProgress(int progress);

    void onFail(String errorInfo);
}
