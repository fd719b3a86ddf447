/*
 * Location prompt with two modes, a permission mode and an error mode, that share one layout with
 * a content line and two buttons. Each show method sets the three texts, stores its own listener
 * and records the mode in type before showing. onViewClick reads type to decide which listener to
 * call. The listener of the other mode is left as it was, but only the one matching the latest
 * show call is used.
 */
package com.talveza.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.talveza.R;

public class NoLocationDialog extends BaseDialog {
    public NoLocationDialog(@NonNull Context context) {
        super(context);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_todo)
    TextView tvTodo;

    String cancel = "取消";
    String todo = "去开启";
    String content;

    private static final int TYPE_PERMISSION = 0;
    private static final int TYPE_ERROR = 1;
    /**
     * Defaults to the permission mode; only the two show methods change it.
     */
    int type = TYPE_PERMISSION;

    public void showPermissionEvent(OnDialogPermissionListener onDialogListener) {

        content = "请尝试开启您的定位权限";
        cancel = "取消";
        todo = "去开启";
        this.onDialogPermissionListener = onDialogListener;
        type = TYPE_PERMISSION;
        show();
    }

    public void showLocationErrorEvent(OnDialogErrorListener onDialogListener) {

        content = "未获取到定位";
        cancel = "手动定位";
        todo = "再次定位";

        this.onDialogErrorListener = onDialogListener;
        type = TYPE_ERROR;
        show();
    }

    OnDialogPermissionListener onDialogPermissionListener;
    OnDialogErrorListener onDialogErrorListener;

    public interface OnDialogPermissionListener {
        void onCancel();

        void onTodo();
    }

    public interface OnDialogErrorListener {
        void onManualSet();

        void onLocationAgain();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initWindow() {
        // initView sets text on these views, so they must be looked up here before it runs.
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvTodo = findViewById(R.id.tv_todo);
        tvCancel.setOnClickListener(this::onViewClick);
        tvTodo.setOnClickListener(this::onViewClick);

    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_no_location;
    }

    @Override
    protected void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            // The cancel button closes the dialog first and then reports by mode: onCancel in
            // permission mode, onManualSet in error mode.
            dismiss();
            if (type == TYPE_PERMISSION) {
                onDialogPermissionListener.onCancel();
            } else if (type == TYPE_ERROR) {
                onDialogErrorListener.onManualSet();
            }
        } else if (id == R.id.tv_todo) {
            if (type == TYPE_PERMISSION) {
                onDialogPermissionListener.onTodo();
            } else if (type == TYPE_ERROR) {
                onDialogErrorListener.onLocationAgain();
            }
        }
    }

    @Override
    protected void initView() {
        tvContent.setText(content);
        tvCancel.setText(cancel);
        tvTodo.setText(todo);
    }
}
