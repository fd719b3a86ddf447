/*
 * Lists the user's reviews with paging support. Each row shows the shop's avatar and name, the
 * review date, taste and rider star scores, the text, up to three photos and any reply from the
 * shop. The date string has its 'T' replaced by a space before it is parsed and reformatted, and
 * the anonymous label is hidden when isAnonymous is 0. A tap on a photo opens PhotoDialog, and the
 * dialog's download request, like the delete tap, goes to the OnItemListener set by the host. Taps
 * on the shop name or avatar open ShopDetailAty for the item's store id.
 */
package com.talveza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.activity.ShopDetailAty;
import com.talveza.dialog.PhotoDialog;
import com.talveza.dto.AppraiseDTO;
import com.talveza.utils.DateUtils;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.StringUtils;
import com.talveza.view.StarCommentView;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<AppraiseDTO, BaseViewHolder> implements LoadMoreModule {

    public interface OnItemListener{
        void onDel(String id);
        void onDownload(String url);
    }

    OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener){
        this.onItemListener = onItemListener;
    }

    public CommentListAdapter(List<AppraiseDTO> data) {
        super(R.layout.item_comment_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppraiseDTO item) {
        List<ImageView> list_pic = new ArrayList<>();
        StarCommentView scv_cppj = helper.getView(R.id.scv_cppj);
        StarCommentView scv_qspj = helper.getView(R.id.scv_qspj);
        list_pic.add((ImageView) helper.getView(R.id.iv_pic_1));
        list_pic.add((ImageView) helper.getView(R.id.iv_pic_2));
        list_pic.add((ImageView) helper.getView(R.id.iv_pic_3));

        // The loop covers the three fixed slots. For example, with two photos, slots 0 and 1 are
        // shown and loaded and slot 2 is hidden. Photos past the third are not shown.
        for(int i=0;i<list_pic.size();i++){
             if(item.getImages().size()>i){
                 list_pic.get(i).setVisibility(View.VISIBLE);
                 GlideUtils.setCornersImage(list_pic.get(i), item.getImages().get(i), BannerUtils.dp2px(5), R.mipmap.ic_img_small_cor);
                 // A copy of the loop index is made because the click listener can capture only an
                 // effectively final variable.
                 int finalI = i;
                 list_pic.get(i).setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         showDialog(item.getImages().get(finalI),list_pic.get(finalI).getContext());
                     }
                 });
             }else {
                   list_pic.get(i).setVisibility(View.GONE);
             }
        }

        // Delete passes the review's appraiseId to the listener; the adapter itself does not
        // remove the row.
        helper.getView(R.id.ll_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onDel(item.getAppraiseId());
            }
        });
        //设置日期
        helper.setText(R.id.tv_time, DateUtils.dateLong2Str(DateUtils.dateStr2Long(item.getCreateTime().replace("T", " ")),"yyyy年MM月dd日"));
        //设置是否匿名
        helper.setGone(R.id.tv_anonymous,item.getIsAnonymous()==0);
        //设置店铺图片
        GlideUtils.setCornersImage(helper.getView(R.id.iv_store_img), item.getStoreAvatar(), BannerUtils.dp2px(5), R.mipmap.ic_img_small_cor);
        //设置店铺名
        helper.setText(R.id.tv_store_name, item.getStoreName());
        //设置菜品评价分数
        scv_cppj.setScore(item.getTaste());
        //设置骑手评价分数
        scv_qspj.setScore(item.getRider());
        //设置评论内容
        helper.setText(R.id.tv_myevaluate,item.getContent());

        // The reply block is shown only when the shop's reply text is non-empty. Otherwise it is
        // hidden, so a recycled row drops an earlier reply.
        if(StringUtils.isEmpt(item.getStoreReview())){
            helper.setGone(R.id.ll_reply,true);
        }else {
            helper.setGone(R.id.ll_reply,false);
            helper.setText(R.id.tv_reply,item.getStoreReview());
        }


        // One listener serves both the shop name and the avatar, and both open the same store
        // page.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailAty.newInstance(getContext(),item.getStoreId());
            }
        };
        helper.getView(R.id.tv_store_name).setOnClickListener(onClickListener);
        helper.getView(R.id.iv_store_img).setOnClickListener(onClickListener);

    }

    /**
     * Opens a new PhotoDialog for the tapped photo URL. A download request from the dialog is
     * passed unchanged to onItemListener.onDownload.
     */
    private void showDialog(String url, Context context){
        new PhotoDialog(context) .show(url, new PhotoDialog.OnDownloadListener() {
            @Override
            public void download(String url) {
                onItemListener.onDownload(url);
            }
        });

    }
}
