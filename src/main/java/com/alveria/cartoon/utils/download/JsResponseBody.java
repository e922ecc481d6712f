/*
 * ResponseBody wrapper that counts the bytes read from the wrapped body and reports them to a
 * listener as a percentage of its length; type and length pass through unchanged.
 */
package com.alveria.cartoon.utils.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * @Description: 拦截下载数据
 */
public class JsResponseBody extends ResponseBody {
    //实际的待包装响应体
    public ResponseBody responseBody;
    //进度回调接口
    public JsDownloadListener downloadListener;
    //包装完成的BufferedSource
    public BufferedSource bufferedSource;

    public JsResponseBody(ResponseBody responseBody, JsDownloadListener downloadListener) {
        this.responseBody = responseBody;
        this.downloadListener = downloadListener;
        // Fires while the interceptor builds the response, before any byte is read; the length is
        // -1 when the server sent none.
        downloadListener.onStartDownload(responseBody.contentLength());

    }


    @Override
    public long contentLength() {
        return responseBody.contentLength();

    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is built once and cached, so the byte counter keeps running across
        // calls to source().
        if (null == bufferedSource) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {

            public long totalBytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {

                long bytesRead = super.read(sink, byteCount);
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // An unknown length (-1) gives no percentage, so no progress is reported then.
                if (null != downloadListener && bytesRead != -1 && responseBody.contentLength() > 0) {
                    // Integer percentage, truncated: 5120 of 20480 bytes gives 25. It fires on
                    // every read, so the same value may repeat.
                    downloadListener.onProgress((int) (totalBytesRead * 100 / responseBody.contentLength()));
                }
                return bytesRead;
            }
        };
    }

}
