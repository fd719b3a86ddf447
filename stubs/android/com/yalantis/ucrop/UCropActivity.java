// Stand-in for uCrop's crop screen (the served 2.2.0 needs the old support library): it shows no
// crop frame; it cuts the centre of the source image to the asked aspect, scales it down to the
// asked maximum size, writes it as JPEG to the destination Uri and returns RESULT_OK with the
// destination (UCrop.getOutput), or RESULT_CANCELED with no data if the image can't be read or
// written. Like uCrop, it writes to file Uris only.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream is = getContentResolver().openInputStream(in.getParcelableExtra("source"))) {
            Bitmap src = BitmapFactory.decodeStream(is);
            float ax = in.getFloatExtra("aspectX", 0), ay = in.getFloatExtra("aspectY", 0);
            float aspect = ax > 0 && ay > 0 ? ax / ay : (float) src.getWidth() / src.getHeight();
            int w = Math.min(src.getWidth(), Math.round(src.getHeight() * aspect));
            int h = Math.min(src.getHeight(), Math.round(w / aspect));
            Bitmap crop = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
            float scale = Math.min(1f, Math.min((float) in.getIntExtra("maxWidth", w) / w,
                    (float) in.getIntExtra("maxHeight", h) / h));
            Bitmap result = Bitmap.createScaledBitmap(crop, Math.max(1, Math.round(w * scale)),
                    Math.max(1, Math.round(h * scale)), true);
            try (OutputStream os = new FileOutputStream(output.getPath())) {
                result.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
