/*
 * select passes only maxCount to SelectAty, which asks the system picker for images and allows
 * multiple picks only when max exceeds 1. Each chosen URI is resolved or copied to a local file.
 * SelectAty then finishes with the list of paths.
 */
package com.talveza.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图：用系统图片选择器，结果以文件路径列表放在 "select_result" 中返回给调用页的onActivityResult
 */
public class ImgSelectorUtils {
    /**
     * showCamera：是否可拍照由系统选择器决定
     */
    public static void select(Activity activity, boolean showCamera, int maxCount, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectAty.class).putExtra("max", maxCount), requestCode);
    }

    /**
     * 无界面的中转页：打开系统选择器，把选中的Uri转成文件路径后返回
     */
    public static class SelectAty extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // After recreation the picker is already open, so launching it again is skipped.
            if (savedInstanceState != null) return;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("max", 1) > 1);
            startActivityForResult(intent, 1);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            List<Uri> uris = new ArrayList<>();
            if (resultCode == RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                // Multi-select results arrive as ClipData; a single pick may only set getData.
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            ArrayList<String> paths = new ArrayList<>();
            int max = getIntent().getIntExtra("max", 1);
            // Stops once max files have succeeded; URIs that fail to convert are skipped without
            // using up a slot. Example: with max 3 and five URIs where the second fails, the
            // result holds files from the first, third and fourth.
            for (int i = 0; i < uris.size() && paths.size() < max; i++) {
                File file = FileUtils.uri2File(uris.get(i), this);
                if (file != null) paths.add(file.getPath());
            }
            // An empty result reports RESULT_CANCELED but still carries an empty select_result
            // list.
            setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
            finish();
        }
    }
}
