/*
 * Binds shop reviews, with paging through LoadMoreModule: reviewer identity, time, star total, up
 * to three photos, and the store's reply. Anonymous reviews replace the avatar and name with fixed
 * placeholders. Tapping a photo opens it in a PhotoDialog, whose download callback calls
 * downloadImg. downloadImg saves the image through DownloadUtil and reports success or failure
 * with a toast posted to the UI thread.
 */
package com.talveza.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.dialog.PhotoDialog;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.AppraiseDTO;
import com.talveza.utils.DownloadUtil;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.StringUtils;
import com.talveza.view.StarCommentView;
import com.youth.banner.util.BannerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShopDetailEvaluateAdapter extends BaseQuickAdapter<AppraiseDTO, BaseViewHolder> implements LoadMoreModule {

    public ShopDetailEvaluateAdapter(List<AppraiseDTO> data) {
        super(R.layout.item_shop_detail_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AppraiseDTO item) {
        ImageView ivHead = holder.getView(R.id.iv_head);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvRefund = holder.getView(R.id.tv_refund);
        LinearLayout llIvs = holder.getView(R.id.ll_ivs);
        LinearLayout llRefund = holder.getView(R.id.ll_refund);
        StarCommentView starView = holder.getView(R.id.scv);

        // The layout holds exactly three photo slots. Images beyond the third are not shown, and
        // unused slots are hidden so a recycled row shows no leftover photos.
        List<View> picViews = new ArrayList<>();
        picViews.add(holder.getView(R.id.iv_pic_1));
        picViews.add(holder.getView(R.id.iv_pic_2));
        picViews.add(holder.getView(R.id.iv_pic_3));

        if (item.getIsAnonymous() == 1) {
            ivHead.setImageResource(R.mipmap.ic_head);
            tvName.setText("匿名用户");
        } else {
            GlideUtils.setCornersImage(ivHead, item.getUserImage(), BannerUtils.dp2px(5), R.mipmap.ic_head);
            tvName.setText(item.getUserNickname());
        }

        // Replacing "T" turns an ISO-style timestamp into a space-separated one for display;
        // getUpdateTime must be non-null for replace to run.
        tvTime.setText(item.getUpdateTime().replace("T", " "));
        tvContent.setText(item.getContent());
        starView.setScore(item.getTotal());

        if (item.getImages() == null || item.getImages().size() == 0) {
            llIvs.setVisibility(View.GONE);
        } else {
            llIvs.setVisibility(View.VISIBLE);

            for (int i = 0; i < picViews.size(); i++) {
                if (item.getImages().size() > i) {

                    ((ImageView) picViews.get(i)).setVisibility(View.VISIBLE);
                    GlideUtils.setCornersImage(((ImageView) picViews.get(i)), item.getImages().get(i), BannerUtils.dp2px(5));
                    // The loop index is copied into an effectively final local so the click
                    // listener can capture it. The listener looks up the slot's URL from the bound
                    // item when it is tapped.
                    int finalI = i;
                    ((ImageView) picViews.get(i)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new PhotoDialog(getContext()).show(item.getImages().get(finalI), new PhotoDialog.OnDownloadListener() {
                                @Override
                                public void download(String url) {
                                    // The url argument is not used here; the image at this slot is
                                    // read again from the item captured when the row was bound.
                                    downloadImg(item.getImages().get(finalI), getContext());
                                }
                            });
                        }
                    });
                } else {
                    ((ImageView) picViews.get(i)).setVisibility(View.GONE);
                }
            }
        }

        // The store reply block is shown only when StringUtils.isEmpt reports the reply as not
        // empty, and it is hidden again for recycled rows.
        if (StringUtils.isEmpt(item.getStoreReview())) {
            llRefund.setVisibility(View.GONE);
        } else {
            llRefund.setVisibility(View.VISIBLE);
            tvRefund.setText(item.getStoreReview());
        }

    }

    /**
     * The context parameter is used only for the toasts and must be an Activity because it is
     * cast. The download itself is started with the adapter's own getContext().
     */
    public void downloadImg(String img, final Context context) {
        Log.w("download", "下载的url" + img);
        // Both outcomes close the progress dialog held by ProgressDialogUtil. The toasts are
        // posted with runOnUiThread, so they run on the main thread whichever thread DownloadUtil
        // calls back on.
        DownloadUtil.get().downloadImg(getContext(), img, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                ProgressDialogUtil.closeProgressDialog();
                Log.w("download", "下载成功！");
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showMessage((Activity) context, "图片下载成功，位置：" + file.getPath());
                    }
                });
            }

            //下载中
            @Override
            public void onDownloading(int precent) {
                // Progress is only logged; nothing on screen changes while the download runs.
                Log.w("download", "正在下载" + precent);
            }

            @Override
            public void onDownloadFailed(Exception exception) {
                ProgressDialogUtil.closeProgressDialog();
                Log.w("download", "下载失败！" + exception.toString());
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showMessage(context, "图片下失败");
                    }
                });
            }
        });
    }
}
