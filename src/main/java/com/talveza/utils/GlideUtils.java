/*
 * Thin Glide wrappers. Each overload loads a URL or a resource, optionally with a placeholder or
 * rounded corners. Glide.with ties each request to the lifecycle of the ImageView or Context
 * passed in.
 */
package com.talveza.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;

public class GlideUtils {
    public static void setImage(ImageView iv, String url) {
        Glide.with(iv).load(url).into(iv);
    }

    public static void setImage(ImageView iv, String url, int placeholder) {
        Glide.with(iv).load(url).placeholder(placeholder).into(iv);
    }

    /**
     * 圆角图片，radius单位px
     */
    public static void setCornersImage(ImageView iv, String url, int radius) {
        corners(Glide.with(iv).load(url), radius).into(iv);
    }

    public static void setCornersImage(ImageView iv, String url, int radius, int placeholder) {
        corners(Glide.with(iv).load(url), radius).placeholder(placeholder).into(iv);
    }

    public static void setCornersImage(ImageView iv, int res, int radius) {
        corners(Glide.with(iv).load(res), radius).into(iv);
    }

    /**
     * 加载完成后由target自行处理图片
     */
    public static void setCornersImage(ImageView iv, String url, int radius, int placeholder, SimpleTarget<Drawable> target) {
        // Here the ImageView only scopes the request's lifecycle; the loaded drawable goes to
        // target, not to iv.
        corners(Glide.with(iv).load(url), radius).placeholder(placeholder).into(target);
    }

    public static void getDrawableGlide(Context context, String url, CustomTarget<Drawable> target) {
        // Scoped to the given Context rather than to a view, so the load follows that Context's
        // lifecycle.
        Glide.with(context).load(url).into(target);
    }

    private static RequestBuilder<Drawable> corners(RequestBuilder<Drawable> builder, int radius) {
        // CenterCrop runs first so the image fills the target size, then RoundedCorners clips that
        // cropped bitmap. Swapping them would round corners that the crop could then cut off.
        return builder.transform(new CenterCrop(), new RoundedCorners(radius));
    }
}
