/*
 * Downloads a URL to a file through Retrofit and RxJava, reporting progress through a
 * JsDownloadListener. The constructor builds an OkHttp client whose JsDownloadInterceptor wraps
 * each response body so that reads report progress, then a Retrofit instance on that client.
 * download fetches the body on an io thread, writes it to the file on a computation thread, and
 * notifies the observer on the main thread. The listener is shared by the interceptor and by
 * writeFile's error reporting.
 */
package com.alveria.cartoon.utils.download;

import androidx.annotation.NonNull;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class DownloadUtils {

    public static final String TAG = "DownloadUtils";
    public static final int DEFAULT_TIMEOUT = 15;
    public Retrofit retrofit;

    //这里添加了一个进度数据的监听
    public JsDownloadListener listener;

    //构造器
    public DownloadUtils(String url, JsDownloadListener downloadListener) {
        this.listener = downloadListener;

        //设置 构造拦截器
        JsDownloadInterceptor interceptor = new JsDownloadInterceptor(downloadListener);
        OkHttpClient client = new OkHttpClient.Builder()
                //添加进度拦截器
                .addInterceptor(interceptor)
                //有回调允许失败重新请求
                .retryOnConnectionFailure(true)
                //设置超时时间
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        // Retrofit requires a base URL ending in a slash; since Service takes its URL through
        // @Url, an absolute download URL replaces this base.
        retrofit = new Retrofit.Builder()
                //基础地址
                .baseUrl(url)
                //设置客户端
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();


    }

    /**
     * @param inputString  输入流
     * @param file      写入的位置
     */
    private void writeFile(InputStream inputString, File file) {

        //如果文件已存在则先删除
        if (file.exists()) {
            file.delete();
        }
        //调用结束一定要进行关闭：两个流在成功和出错时都会关闭
        try (inputString;
             //写入流，传入文件流的位置
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {

            //使用byte字节流读取
            byte[] byte1 = new byte[1024];

            //每次读取的长度，-1 表示读完
            int length = 0;
            //一点一点的读取字节流
            while ((length = inputString.read(byte1)) != -1) {

                //将已经读取的byte字节流进行写入设置
                fileOutputStream.write(byte1, 0, length);
            }
        } catch (FileNotFoundException e) {
            // Failures go to the listener only; doOnNext still passes the stream on, so the
            // observer's onNext fires even when the write failed.
            listener.onFail("FileNotFoundException");
        } catch (IOException e) {
            listener.onFail("IOException");
        }
    }


    /**
     * The url is resolved against the constructor's base URL. Progress callbacks fire on the
     * computation thread during writeFile, since the body is read there, not on the main thread.
     */
    public void download(@NonNull String url, File file, Observer<InputStream> observer) {
        //1创建对应的api得到被观察者
        Service api = retrofit.create(Service.class);
        //2创建被观察者
        io.reactivex.Observable<ResponseBody> observable = api.download(url);
        //3设置他是子线程或者是io线程
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()) //取消订阅在什么线程
                .map(ResponseBody::byteStream) //获得流的信息  已经在io线程了
                .observeOn(Schedulers.computation())
                //在后台线程写入文件
                .doOnNext(inputStream -> writeFile(inputStream, file))
                //回到主线程通知观察者
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

}
