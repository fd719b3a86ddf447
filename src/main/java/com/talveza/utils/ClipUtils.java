/*
 * Reads, writes and clears the system clipboard through ClipboardManager. copy sets both the text
 * and a plain-text primary clip, and getClipContent reads the first item of the primary clip,
 * returning "" when there is none.
 */
package com.talveza.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipUtils {
    public static void clearClipboard(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if(cm == null){
            return;
        }
        // Any exception here is swallowed, so a failed clear is silent.
        try {
            ClipData data = cm.getPrimaryClip();
            cm.setPrimaryClip(data);
            cm.setText(null);
        }catch (Exception e){}
    }
    public static void copy(Context context, String str){
        if (TextUtils.isEmpty(str)) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text set here is trimmed but the clip set next is not, and that clip replaces it, so
        // the untrimmed string is what stays.
        cm.setText(str.trim());
        ClipData mClipData = ClipData.newPlainText(null, str);
        cm.setPrimaryClip(mClipData);
    }

    public static String getClipContent(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String content = "";
        if (clipboardManager != null && clipboardManager.hasPrimaryClip() &&
                (clipboardManager.getPrimaryClip().getItemCount()) > 0) {
            ClipData.Item addedText = clipboardManager.getPrimaryClip().getItemAt(0);
            // String.valueOf turns a null item text into the string "null", which is then returned
            // as is.
            content = String.valueOf(addedText.getText());
            if(!TextUtils.isEmpty(content)){
                return content;
            }
        }
        return content;
    }
}
