/*
 * Static bitmap helpers that decode downsampled images from files, Base64 or byte arrays, crop,
 * resize and join bitmaps, capture views, and encode bitmaps to JPEG or PNG bytes, streams or
 * files. getSmallBitmap relies on calculateInSampleSize, and bitmapToInputStream(String) builds on
 * getSmallBitmap. Several methods recycle their input (bmpToByteArray when asked, resizeBitmap
 * when it scales), so callers must not draw that bitmap afterwards.
 */
package com.talveza.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class BitmapUtil {

    /**
     * 把bitmap转换成ByteArray
     */
    public static byte[] bmpToByteArray(final Bitmap bmp,
            final boolean needRecycle) {
        // Crops the top-left square whose side is the shorter edge: a 1080x1920 bitmap gives a
        // 1080x1080 square, re-encoded as JPEG at quality 100 from an RGB_565 copy that has no
        // alpha.
        int size1;
        int size2;
        if (bmp.getHeight() > bmp.getWidth()) {
            size1 = bmp.getWidth();
            size2 = bmp.getWidth();
        } else {
            size1 = bmp.getHeight();
            size2 = bmp.getHeight();
        }
        Bitmap bmp2 = Bitmap.createBitmap(size1, size2, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp2);
        while (true) {
            canvas.drawBitmap(bmp, new Rect(0, 0, size1, size2), new Rect(0, 0,
                    size1, size2), null);
            // The source is recycled only after it has been drawn into bmp2, so the returned bytes
            // do not depend on it.
            if (needRecycle) {
                bmp.recycle();
            }

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bmp2.compress(Bitmap.CompressFormat.JPEG, 100, output);
            bmp2.recycle();
            byte[] result = output.toByteArray();
            try {
                output.close();
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                size1 = bmp.getHeight();
                size2 = bmp.getHeight();
            }
        }
    }

    /**
     * 计算压缩的大小
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
            int reqHeight)
    {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Returns 1 when the image fits both limits, otherwise the smaller ratio. Both ratios are
        // rounded to the nearest whole number: 1400/480 gives 3.
        if (height > reqHeight || width > reqWidth)
        {

            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

        }
        return inSampleSize;
    }

    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight without allocating pixels; the flag
        // must be cleared before the second, real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Limits are 480 wide by 800 high: a 4000x3000 file gives a width ratio of 8 and a height
        // ratio of 4, so inSampleSize is 4 and the decode is about 1000x750.
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 通过bitmap
     */
    public static InputStream bitmapToInputStream(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 40 has no effect; the whole image is buffered in
        // memory before the stream is returned.
        bm.compress(Bitmap.CompressFormat.PNG, 40, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }

    /**
     * 通过地址转inputsrem
     */
    public static InputStream bitmapToInputStream(String suri) {
        // If the file can't be decoded, getSmallBitmap yields null and the compress call in the
        // overload above throws a NullPointerException.
        return bitmapToInputStream(getSmallBitmap(suri));
    }

    public static Bitmap base64ToBitmap(String base64Data) {
        // Invalid Base64 makes Base64.decode throw IllegalArgumentException; bytes that are not an
        // image make decodeByteArray return null.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     *调整图片的大小，限定最大宽度，
     * 如果图片宽度超过这个宽度，按照比例缩小图片大小
     * @param maxWidth
     *            最大宽度
     */
    public static Bitmap resizeBitmap(Bitmap src, int maxWidth) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        // Images already narrow enough come back as the same, unrecycled object, so callers can't
        // assume they got a new bitmap.
        if (w <= maxWidth) {
            return src;
        }
        float scaleWidth = (float) maxWidth / w;
        // Height keeps the aspect ratio: 2000x1000 with maxWidth 1000 gives height2 500 and both
        // scales 0.5; the int cast drops any fraction.
        int height2 = (int) ((float) h / w * maxWidth);
        float scaleHeight = (float) height2 / h;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap result = Bitmap.createBitmap(src, 0, 0, w, h, matrix, true);
        src.recycle();
        return result;
    }

    /**
     * 将view转化为bitmap
     */
    public static Bitmap getViewBp(View view) {
        // Returns the view's own drawing cache rather than a copy, and leaves caching enabled on
        // the view.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 生成图片，将布局绘制成图
     *
     * layout是要绘制的布局
     */
    public static Bitmap saveImage(RelativeLayout layout) {
        layout.setDrawingCacheEnabled(true);
        layout.buildDrawingCache();
        Bitmap mbitmap = layout.getDrawingCache();
        if (mbitmap != null && !mbitmap.isRecycled()) {
            return mbitmap;
        }else {
            return null;
        }
    }

    /**
     * 将布局转化为bitmap
     */
    public static Bitmap createBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        // 获得可视部分的图片
        view.buildDrawingCache();
        Bitmap drawingCache = view.getDrawingCache();
        return drawingCache;
    }

    /**
     * 将布局转化为bitmap
     */
    public static Bitmap createBitmap2(View view) {
        // Unlike the drawing-cache methods, this allocates a new ARGB_8888 bitmap at the view's
        // current size and paints it white first, so transparent areas come out white; the view
        // must already be laid out, since a zero width or height makes createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bmp;
    }

    /**
     * 多张图横向合成一张
     */
    public static Bitmap add2Bitmap(List<Bitmap> bitmaps) {
        Bitmap bitmap = null;
        int width = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            // Each bitmap adds its full width, so two 1000-px images add 2000. Draw offsets advance
            // by full widths, and the height comes from the first bitmap.
            width += bitmaps.get(i).getWidth();
        }
        // An empty list throws here on get(0).
        Log.e("width", "第一张图片的width " + bitmaps.get(0).getWidth() + "  总和width=" + width);
        // Parts of later bitmaps that are taller than the first one are clipped at the bottom.
        bitmap = Bitmap.createBitmap(
                width,
                bitmaps.get(0).getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int w = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            canvas.drawBitmap(bitmaps.get(i),w, 0, null);
            w += bitmaps.get(i).getWidth();
        }
        return bitmap;
    }

    /**
     * 将bitmap保存至SD卡
     * @param mBitmap    所需要保存的图片
     * @param bitName     指定图片最终的名字
     */
    public static void savePicture(Context context, Bitmap mBitmap, String bitName){
        if(mBitmap == null){
            Log.i("xing", "savePicture: ------------------图片为空------");
            return;
        }
        File fp = null;
        // Saves into a zzp_sale folder at the root of external storage, creating it if needed;
        // write failures are only printed, so the caller gets no sign of failure.
        File file = new File(Environment.getExternalStorageDirectory(), "zzp_sale");
        if(!file.exists()){
            file.mkdirs();
        }
        fp = new File(file, bitName);

        try {
            if (!fp.exists()){
                fp.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(fp));
            try {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }

    }


    /**

     * 图片质量压缩
     * kb
     */
    public static byte[] compressImage(Bitmap image, int maxKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Starts at quality 100, then retries at 90, 80 and so on down to 10 while the size in
        // whole KB, rounded down by integer division, exceeds maxKb; 102,400 bytes counts as 100
        // KB and passes maxKb 100. After the quality-10 attempt the loop stops even if the result
        // is still too large.
        int options = 90;
        int size = baos.toByteArray().length;
        while (baos.toByteArray().length / 1024 > maxKb && options > 0) {
            // 循环判断如果压缩后图片是否大于maxKb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            // 第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差 ，第三个参数：保存压缩后的数据的流
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;// 每次都减少10
        }
        return baos.toByteArray();
    }

    /**
     * Bytes bitmap
     * 这里采用Bitmap 或二进制都可以。
     */
    public static Bitmap Bytes2Bimap(byte[] bt) {
        // Empty input gives null; a null array throws NullPointerException on length.
        if (bt.length != 0) {
            return BitmapFactory.decodeByteArray(bt, 0, bt.length);
        } else {
            return null;
        }
    }

    /**
     * 保存文件到指定路径
     *
     * @throws IOException
     */
    public static void saveFile(Bitmap bitmap, String filePath) throws IOException {
        File AppDir = new File(filePath).getParentFile();
        if (AppDir != null && !AppDir.exists()) {
            // mkdir creates only the last missing directory, so if a higher directory is also
            // missing, the FileOutputStream below throws an IOException that reaches the caller.
            AppDir.mkdir();//如果不存在则创建
        }
        File f = new File(filePath);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }
    }
}
