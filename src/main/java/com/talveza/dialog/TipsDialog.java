/*
 * Shows a non-cancelable message dialog with a single confirm button. show(content, listener)
 * stores both before calling show(), so initView can set the text. A null text is shown as empty.
 * Confirming dismisses the dialog first and then calls onSure if a listener is set; showAndFinish
 * uses that callback to finish the given activity.
 */
package com.talveza.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talveza.R;

public class TipsDialog extends BaseDialog {
    TextView tv_content, tv_sure;
    String content;
    OnDialogListener onDialogListener;


    /**
     * The message stays up until confirmed; only then is the activity finished.
     */
    public static void showAndFinish(Activity activity, String str) {
        TipsDialog tipsDialog = new TipsDialog(activity);
        tipsDialog.show(str, new OnDialogListener() {
            @Override
            public void onSure() {
                activity.finish();
            }
        });
    }

    @Override
    protected void initWindow() {
        this.setCancelable(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tv_content = findViewById(R.id.tv_content);
        if (content == null) content = "";
        tv_content.setText(content);
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            dismiss();
            if (onDialogListener != null) {
                onDialogListener.onSure();
            }
        }
    }

	/**
	 * Any exception thrown while showing is discarded, so the caller gets no sign that the dialog
	 * did not appear.
	 */
	public void show(String content,OnDialogListener onDialogListener) {
        try {
            this.onDialogListener = onDialogListener;
            this.content = content;
            show();
        } catch (Exception e) {
        }
    }
    public interface OnDialogListener {
        public void onSure();
    }

    public TipsDialog(@NonNull Context context) {
        super(context);
    }
}
