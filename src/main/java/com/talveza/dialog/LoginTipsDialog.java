/*
 * Shows a consent notice whose body text carries two tappable titles, with agree and refuse
 * buttons, and reports every choice through OnDialogListener. show(OnDialogListener) stores the
 * listener and then shows the dialog. initView builds the styled text and wires the buttons, and
 * both onViewClick and the span callback forward to the stored listener. The listener is called on
 * every path with no null check, so it must be supplied through show(listener).
 */
package com.talveza.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talveza.R;
import com.talveza.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginTipsDialog extends BaseDialog {

    public LoginTipsDialog(@NonNull Context context) {
        super(context);
    }



    public interface OnDialogListener {
        void onSure();//同意

        void onRefuse();//拒绝

        void onUserAgreement();//用户协议

        void onPrivacypolicy();//隐私协议
    }

    public void show(OnDialogListener onDialogListener){
        this.onDialogListener = onDialogListener;
        show();
    }

    OnDialogListener onDialogListener;


    @Override
    protected void initData() {

    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_login_tips;
    }

    TextView tv_content;
    Button btn_cancel;
    Button btn_sure;

    /**
     * The bracketed titles must appear in this text spelled exactly as in the span entries below,
     * since those entries name them by their text.
     */
    String tips = "欢迎使用“香扑扑”！在您使用时，需要连接数据网络或者WLAN网络，所产生的流量费用请咨询当地运营商。我们非常重视您的个人信息和隐私保护。在您要使用本软件前，请仔细阅读《用户协议》和《隐私协议》，如您同意并接受全部条款，请点击“同意”并开始使用我们的产品和服务，我们将严格按照经您同意的各项条款使用您的个人信息，以便为您提供更好的服务，并尽全力保护您的个人信息安全。";

    @Override
    protected void initView() {
        tv_content = findViewById(R.id.tv_content);

        List<TextUtils.SpanCallBean> spanCallBeans = new ArrayList<>();
        spanCallBeans.add(new TextUtils.SpanCallBean("《用户协议》", 0xFF37BAA0));
        spanCallBeans.add(new TextUtils.SpanCallBean("《隐私协议》", 0xFF37BAA0));

        tv_content.setText(TextUtils.getSpannableStringCallBean(tips, spanCallBeans, new TextUtils.SpanCallBack() {
            @Override
            public void callBack(int whichRule) {
                // 0 goes to the user-agreement callback and 1 to the privacy callback, in the same
                // order the two titles were added; any other index is ignored.
                switch (whichRule) {
                    case 0:
                        onDialogListener.onUserAgreement();
                        break;
                    case 1:
                        onDialogListener.onPrivacypolicy();
                        break;
                }
            }
        }));
        // Without LinkMovementMethod the TextView does not pass taps to clickable spans, so the
        // titles would not respond.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        btn_cancel = findViewById(R.id.btn_cancel);
        btn_sure = findViewById(R.id.btn_sure);

        btn_sure.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);


    }


    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            // Refuse closes the dialog before notifying, while agree notifies first and then
            // closes.
            case R.id.btn_cancel:
                dismiss();
                onDialogListener.onRefuse();
                break;
            case R.id.btn_sure:
                onDialogListener.onSure();
                dismiss();
                break;

        }
    }

}
