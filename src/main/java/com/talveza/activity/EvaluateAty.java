/*
 * Lets a user rate an order with four star scores, a comment of up to 100 characters, a reply
 * switch and up to three photos. onCreate binds the views, prepares the OSS uploader, reads the
 * order number from the launch intent, sets up the horizontal photo list and fetches the order
 * detail. Photos come back from the image selector in onActivityResult and are added to the shared
 * imgs list; the adapter displays that list and the delete callback shrinks it. On submit, the
 * photos are uploaded first, and the rating is posted only when OSSUtils.ishttpUrl accepts the
 * returned paths.
 */
package com.talveza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveza.R;
import com.talveza.adapter.EvaluateImgAdapter;
import com.talveza.base.ActivityStashManager;
import com.talveza.base.BaseAty;
import com.talveza.bean.OrderDetailBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.oss.OSSUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.ImgSelectorUtils;
import com.talveza.utils.MyUtils;
import com.talveza.view.MaxTextLengthFilter;
import com.talveza.view.StarCommentClickView;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAty extends BaseAty {
    @BindView(R.id.rl_sel_img)
    RelativeLayout rlSelImg;
    @BindView(R.id.sccv_taste)
    StarCommentClickView sccvTaste;
    @BindView(R.id.sccv_packing)
    StarCommentClickView sccvPacking;
    @BindView(R.id.sccv_all)
    StarCommentClickView sccvAll;
    @BindView(R.id.sccv_rider)
    StarCommentClickView sccvRider;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.sb_msg_reply)
    SwitchButton sbMsgReply;
    @BindView(R.id.et_evaluate)
    EditText etEvaluate;
    @BindView(R.id.et_evaluate_count)
    TextView etEvaluateCount;
    /**
     * The adapter shares the imgs list. The delete path and the selector path both call
     * setList(imgs) after changing the list so the display follows.
     */
    EvaluateImgAdapter adapter;
    private List<String> imgs = new ArrayList<>();
    private String orderNumber;
    private OSSUtils ossUtils;
    private OrderDetailBean bean;
    /**
     * Maximum number of photos per rating; the picker is only asked for the slots that remain.
     */
    final int MAX_COUNT=3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_evaluate);
        // Binding must come before the init calls, because they use the bound views.
        ButterKnife.bind(this);
        initOSS();
        // initView runs before loadOrderDetail because initView is what reads orderNumber from the
        // intent. In the reverse order the request would be built with a null order number.
        initView();
        initAdapter();
        loadOrderDetail();

    }

    private void initOSS() {
        ossUtils = new OSSUtils(getContext());
        ossUtils.initOss();
    }

    private void loadOrderDetail() {
        // The dialog opened here is closed by the 843 sent from onFinish.
        handler.sendEmptyMessage(842);
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_ORDER_DETAIL(orderNumber), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String code) {
                bean = GsonUtils.INSTANCE.getBean(response, OrderDetailBean.class);
            }

            @Override
            public void onFinish() {
                handler.sendEmptyMessage(843);
            }

            @Override
            public void Faill(String message, String code) {

            }
        });
    }

    /**
     * Starting the screen through this method stores the order number under the "orderNumber"
     * extra that initView reads. Any other launch must set the same key.
     */
    public static void newInstance(Activity activity,String orderNumber) {
        Intent intent = new Intent(activity, EvaluateAty.class);
        intent.putExtra("orderNumber",orderNumber);
        activity.startActivity(intent);
    }

    private void initAdapter() {
        adapter = new EvaluateImgAdapter(imgs);
        adapter.setOnDelListener(onDelListener);
        rvImg.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvImg.setAdapter(adapter);
    }

    private void initView() {
        tvTitle.setText("评价");
         orderNumber=getIntent().getStringExtra("orderNumber");
        // The length filter caps the text at 100 and is given a callback that shows the
        // 100-character toast. The watcher below keeps the counter in step with the text.
        etEvaluate.setFilters(new InputFilter[]{new MaxTextLengthFilter(100, new MaxTextLengthFilter.CallBcak() {
            @Override
            public void call() {
                ToastUtil.showMessage(getActivity(), "最多只能输入100个字");
            }
        })});
        etEvaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the Java chars of the whole text; for example, typing 12 characters shows
                // 12/100字.
                etEvaluateCount.setText(etEvaluate.getText().toString().length() + "/100字");
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.rl_sel_img, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_sel_img:
                // Example: with 1 photo chosen, the selector is opened for at most 2 more; with 3
                // chosen, it is not opened and a toast is shown instead. The final 1 is the
                // request code handled in onActivityResult.
                if (MAX_COUNT==imgs.size()) {
                    ToastUtil.showMessage(getActivity(),"已达到最高选择数量");
                }else {
                    ImgSelectorUtils.select(getActivity(), true,MAX_COUNT-imgs.size(), 1);
                }
                break;
            case R.id.btn_commit:
                // Returns early when MyUtils.isFastClick reports a repeat tap, so a double tap
                // does not start a second upload.
                if (MyUtils.isFastClick())  return;
                if (!couldCommit())  return;
                handler.sendEmptyMessage(842);
                // Uploads the local image paths first; the rating is posted only from this
                // callback, using the paths it returns.
                ossUtils.putObjList(imgs, new OSSUtils.getimgsListener() {
                    @Override
                    public void getImg(List<String> paths) {
                        if (OSSUtils.ishttpUrl(paths)) {
                            commit(paths);
                        } else {
                            // A failed upload closes the dialog here, because commit(), whose
                            // onFinish would otherwise close it, is never reached.
                            handler.sendEmptyMessage(843);
                            ToastUtil.showMessage(getActivity(), "图片上传失败！");
                        }
                    }
                });
                break;

        }
    }

    private boolean couldCommit() {
        return true;
    }

    private void commit(final List<String> paths){
        // Sends the four star scores in the order rider, overall, packing, taste, then the reply
        // switch as 1 or 0, the comment text and the uploaded paths.
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.orderAppraise(orderNumber, Constent.getUserId(), sccvRider.getScore(),
                sccvAll.getScore(), sccvPacking.getScore(), sccvTaste.getScore(), sbMsgReply.isChecked()?1:0,etEvaluate.getText().toString(), paths), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String code) {
                // On success, shows the result screen and then closes the shop detail, shop search
                // and this rating screen through ActivityStashManager.
                OrderHandleSucAty.NewInstance(getActivity(), OrderHandleSucAty.SucHandle.EVALUATE_SUC);
                ActivityStashManager.getInstance().finishActivity(ShopDetailAty.class, ShopSearchAty.class, EvaluateAty.class);
            }

            @Override
            public void onFinish() {
                handler.sendEmptyMessage(843);
            }

            @Override
            public void Faill(String message, String code) {
                ToastUtil.showMessage(getActivity(), message);
            }
        });
    }

    // 842 shows the loading dialog, 843 closes it
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other message code is ignored. The handler is created by a field initializer, so
            // it already exists when onCreate sends its first message.
            switch (msg.what) {
                case 842:
                    ProgressDialogUtil.showProgressDialog(getActivity());
                    break;
                case 843:
                    ProgressDialogUtil.closeProgressDialog();
                    break;

            }
        }
    };

    EvaluateImgAdapter.OnDelListener onDelListener=new EvaluateImgAdapter.OnDelListener() {
        @Override
        public void onDel(int position) {
            // Removes by position from the shared list, so the adapter's positions must follow
            // imgs order; setList then refreshes the adapter with the same list.
            imgs.remove(position);
            adapter.setList(imgs);
        }
    };



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // result of the image selector
            case 1:
                // Null data, or a select_result list that is missing or empty, leaves imgs
                // unchanged.
                if (data == null) {
                    return;
                }
                List<String> filePath = data.getStringArrayListExtra("select_result");
                if (filePath == null || filePath.size() == 0) {
                    return;
                }
                // Appends rather than replaces, so earlier picks stay; the selector was asked for
                // at most MAX_COUNT minus the current count.
                imgs.addAll(filePath);
                adapter.setList(imgs);
                break;
        }
    }
}
