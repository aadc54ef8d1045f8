// Stand-in for the UpdateAppUtils library's update dialog, written for this app: views built in code.
package update;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateAppActivity extends Activity {
    private Button updateBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(UpdateAppUtils.title);
        title.setTextSize(18);
        root.addView(title);
        TextView content = new TextView(this);
        content.setText(UpdateAppUtils.content);
        content.setPadding(0, pad, 0, pad);
        root.addView(content);
        updateBtn = new Button(this);
        updateBtn.setText("立即更新");
        updateBtn.setOnClickListener(v -> download());
        root.addView(updateBtn);
        boolean force = UpdateAppUtils.config.isForce();
        if (!force) {
            Button cancel = new Button(this);
            cancel.setText("暂不更新");
            cancel.setOnClickListener(v -> finish());
            root.addView(cancel);
        }
        setFinishOnTouchOutside(!force);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        if (!UpdateAppUtils.config.isForce()) super.onBackPressed();
    }

    private void download() {
        updateBtn.setEnabled(false);
        String url = UpdateAppUtils.apkUrl;
        File dir = new File(UpdateAppUtils.config.getApkSavePath());
        File file = new File(dir, UpdateAppUtils.config.getApkSaveName());
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
                dir.mkdirs();
                ResponseBody body = response.body();
                long total = body.contentLength();
                long done = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0) {
                            String text = done * 100 / total + "%";
                            runOnUiThread(() -> updateBtn.setText(text));
                        }
                    }
                }
                // The download ends here with only this label. The UpdateAppUtils library's dialog
                // goes on to open the system installer for the saved APK once the download
                // completes, but this stub never starts an install.
                runOnUiThread(() -> updateBtn.setText("下载完成"));
            } catch (Exception e) {
                runOnUiThread(() -> {
                    updateBtn.setText("立即更新");
                    updateBtn.setEnabled(true);
                });
            }
        }).start();
    }
}
