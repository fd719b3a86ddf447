/*
 * Uploads local images to an Alibaba Cloud OSS bucket and returns their public URLs through
 * listeners. One OSS client, built under the instance lock from STS credentials, is shared by
 * every upload and created on demand if initOss was not called first. putObj handles one image: it
 * returns http paths and missing files at once, compresses the rest, then a PutRunnable worker
 * uploads and posts the URL to the main thread. putObjList compresses a whole list, and
 * PutListRunnable uploads each entry in turn, writing URLs into a result list that is posted once
 * at the end. The ishttpUrl overloads tell whether paths are already remote.
 */
package com.talveza.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.talveza.utils.CompressUtils;
import com.talveza.utils.StringUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public  class OSSUtils {

    String TAG="OSS";
    /**
     * Null until initOSS runs; each initOSS call replaces it with a new client.
     */
    private OSS oss;
    private Context mContext;
    public OSSUtils(Context mContext){
        this.mContext = mContext;
    }
    /**
     * Builds the client on a new thread so the caller is not blocked; an exception is only
     * printed, and the field keeps its old value, so getOss will build it later if it is still
     * null.
     */
    public void initOss(getimgListener listener){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    initOSS();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }
    public void initOss(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    initOSS();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();

    }




    /**
     * The credential provider gets its tokens from STS_SERVER_URL, so no long-term key is held
     * here. Locking on this instance keeps it from racing getOss.
     */
    private synchronized void initOSS(){
        String endpoint = OSSConfig.OSS_ENDPOINT;
        //通过STS服务获取鉴权token
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(OSSConfig.STS_SERVER_URL);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试2次
        oss = new OSSClient(mContext, endpoint, credentialProvider, conf);


    }
    /**
     * Shares the lock with initOSS, so a background init and a first upload never build two
     * clients at once.
     */
    private synchronized OSS getOss(){
        if(oss==null){
            initOSS();
        }
        return oss;
    }
    /**
     * getImg receives the public URL, the unchanged path when it was already remote or the file is
     * missing, or an empty string after a failed upload. In that last case error is called first.
     */
    public interface getimgListener{
        void getImg(String img);
        void error(String msg);
    }
    //获取多个图片路径
    public interface getimgsListener{
        void getImg(List<String> imgs);
    }
    /**
     * The compressed paths are copied into new_im so the worker reads from one list and writes
     * URLs into the other.
     */
    public void putObjList(List<String> imgs, getimgsListener imgs_listener) {
        CompressUtils.compress(mContext, imgs, new CompressUtils.ImgCompressListListener() {
            @Override
            public void onFinish(List<String> imgs) {
                List<String> new_im=new ArrayList();
                for(int i=0;i<imgs.size();i++){
                    new_im.add(imgs.get(i));
                }

                // putObject blocks until the upload ends, so the loop runs on its own thread.
                new Thread(new PutListRunnable(imgs,new_im,imgs_listener)).start();

            }
        });
    }
    public class PutListRunnable implements  Runnable{
        List<String> paths;
        List<String> imgs;
        private getimgsListener getimgsListener;
        public  PutListRunnable(List<String> paths,List<String> imgs, final getimgsListener getimgsListener){
            this.getimgsListener=getimgsListener;
            this.paths=paths;
            this.imgs=imgs;
        }
        @Override
        public void run() {

            for(int i=0;i<paths.size();i++){
                String img=paths.get(i);
                // Takes the text after the last dot: "/a/b.png" gives "png". With no dot,
                // lastIndexOf returns -1, so the whole path is used.
                String filetype=img.substring(img.lastIndexOf(".")+1);
                // Entries whose first four characters per getFirstStr are "http" count as already
                // uploaded and are kept.
                if(StringUtils.getFirstStr(img,4).equals("http")){
                    imgs.set(i,img);
                    Log.d(TAG,"already");
                }else{
                    File file=new File(img);
                    // A missing file keeps its local path in the result instead of failing the
                    // batch.
                    if(!file.exists()){
                        imgs.set(i,img);
                        Log.d(TAG,"noexists:");
                        continue;
                    }
                    // For a png uploaded at millisecond 12345 this gives
                    // "xpp-data-android/androidimg12345.png".
                    String objkey = OSSConfig.getOssBaseFile()+OSSConfig.OSS_UID+ System.currentTimeMillis()+"."+filetype;
                    // Removes any backslash or space that the extension or the public, changeable
                    // config strings bring into the key.
                    objkey = objkey.replace("\\","");
                    objkey = objkey.replace(" ","");
                    Log.d(TAG,OSSConfig.BUCKET_NAME+"::"+objkey+"::"+filetype);
                    PutObjectRequest put = new PutObjectRequest(OSSConfig.BUCKET_NAME, objkey, img);
                    try {
                        // The public URL is BASE_PUT_IMG plus the key, because the bucket is read
                        // through that prefix.
                        PutObjectResult putResult = getOss().putObject(put);
                        imgs.set(i,OSSConfig.BASE_PUT_IMG+objkey);
                        Log.d(TAG,"UploadSuccess:"+OSSConfig.BASE_PUT_IMG+objkey);
                        Log.d(TAG, "state" + putResult.getStatusCode());
                        Log.d(TAG, putResult.getETag());


                    } catch (ClientException e) {
// 本地异常如网络异常等
                        e.printStackTrace();
                        // After either failure the entry keeps its local path and the loop moves
                        // on to the next image.
                        Log.e(TAG, e.getMessage());
                    } catch (ServiceException e) {
// 服务异常
                        Log.e(TAG, e.getRequestId());
                        Log.e(TAG, e.getErrorCode());
                        Log.e(TAG, e.getHostId());
                        Log.e(TAG, e.getRawMessage());
                    }
                }
            }
            // The callback is posted to the main thread, so this worker thread ends here.
            new Handler(Looper.getMainLooper()).post(() -> getimgsListener.getImg(imgs));
        }

    }



    /**
     * Empty input per isEmpt is false, so callers can pass unset paths.
     */
    public  static boolean ishttpUrl(String path){
        if(StringUtils.isEmpt(path)){
            return false;
        }else if(StringUtils.getFirstStr(path,4).equals("http")){
            return true;
        }else{
            return false;
        }

    }
    /**
     * True only if every entry is non-empty and remote. An empty list gives true.
     */
    public  static boolean ishttpUrl(List<String> paths){
        for(int i=0;i<paths.size();i++){
            if(StringUtils.isEmpt(paths.get(i))){
                return false;
            }else if(StringUtils.getFirstStr(paths.get(i),4).equals("http")){
                continue;
            }else{
                return false;
            }
        }
      return true;
    }
    /**
     * A call with a single String picks the String overload above, not this one, because Java
     * prefers a fixed-arity match over varargs.
     */
    public  static boolean ishttpUrl(String... paths){
        for(int i=0;i<paths.length;i++){
            if(StringUtils.isEmpt(paths[i])){
                return false;
            }else if(StringUtils.getFirstStr(paths[i],4).equals("http")){
                continue;
            }else{
                return false;
            }
        }
        return true;
    }
    /**
     * For remote paths and missing files, listen.getImg runs at once on the calling thread. Only
     * uploads report from the main thread.
     */
    public void putObj(String img, getimgListener listen) {
        if(StringUtils.getFirstStr(img,4).equals("http")){
            listen.getImg(img);
        }else{
            File file=new File(img);
            if(!file.exists()){
                listen.getImg(img);
                return ;
            }
            CompressUtils.compress(mContext, img, new CompressUtils.ImgCompressListener() {
                @Override
                public void onSucess(File file) {
                    // Uploads the compressed copy, not the original file.
                    new Thread(new PutRunnable(listen,file.getPath())).start();
                }

                @Override
                public void onError(Throwable throwable) {
                    // If compression fails, the original file is uploaded instead.
                    new Thread(new PutRunnable(listen,img)).start();

                }



            });
        }


    }
    public class PutRunnable implements Runnable {
        private String path;
        private getimgListener listener;
        public PutRunnable(getimgListener listener,String path) {
            this.listener = listener;
            this.path = path;
        }

        @Override
        public void run() {
            // Stays empty if the upload throws, so getImg then receives "".
            String newimg = "";
            String filetype="";
            // A path that is already remote is passed through without uploading.
            if(ishttpUrl(path)){
                newimg=path;
            }else{
                filetype=path.substring(path.lastIndexOf(".")+1);
                String objkey = OSSConfig.getOssBaseFile()+OSSConfig.OSS_UID+ System.currentTimeMillis()+"."+filetype;
                objkey = objkey.replace("\\","");
                objkey = objkey.replace(" ","");
                Log.d(TAG,OSSConfig.BUCKET_NAME+"::"+objkey+"::"+path);
                PutObjectRequest put = new PutObjectRequest(OSSConfig.BUCKET_NAME, objkey, path);
                try {
                    // Blocking call; the worker thread waits here for the network.
                    PutObjectResult putResult = getOss().putObject(put);
                    newimg=OSSConfig.BASE_PUT_IMG+objkey;
                    Log.d(TAG,"UploadSuccess:"+OSSConfig.BASE_PUT_IMG+objkey);
                    Log.d(TAG, "state" + putResult.getStatusCode());
                    Log.d(TAG, putResult.getETag());
                    Log.d(TAG, new Gson().toJson(putResult));
                } catch (ClientException e) {
// 本地异常如网络异常等
                    e.printStackTrace();
                    // This runs on the worker thread, unlike getImg, which is posted to the main
                    // looper below.
                    listener.error(e.getMessage());
                } catch (ServiceException e) {
// 服务异常
                    Log.e(TAG, e.getRequestId());
                    Log.e(TAG, e.getErrorCode());
                    Log.e(TAG, e.getHostId());
                    Log.e(TAG, e.getRawMessage());
                    listener.error(e.getRawMessage());
                }
            }
            // newimg is reassigned above, so the lambda needs this final copy.
            final String url = newimg;
            // Posted whether or not the upload succeeded, so getImg is called once per run.
            new Handler(Looper.getMainLooper()).post(() -> listener.getImg(url));
        }
    }


}
