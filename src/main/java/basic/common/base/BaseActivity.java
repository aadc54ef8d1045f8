package basic.common.base;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import basic.common.util.ActivityManagerUtil;

import com.dalteren.school.R;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public abstract class BaseActivity extends AppCompatActivity {

    public AlertDialog mAlertDialog;
    protected BaseActivity ctx;

    //<requestCode,Runnable>
    private final Map<Integer, Runnable> allowablePermissionRunnables = new HashMap<>();
    private final Map<Integer, Runnable> disallowablePermissionRunnables = new HashMap<>();

    protected boolean setOrientationPort=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉头部
        if(setOrientationPort)setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ctx = this;
        ActivityManagerUtil.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        ActivityManagerUtil.getInstance().removeActivity(this);
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void requestPermission(int requestCode, String permission, Runnable allowableRunnable, Runnable disallowableRunnable) {
        if (allowableRunnable == null)
            throw new IllegalArgumentException("allowableRunnable == null");

        allowablePermissionRunnables.put(requestCode, allowableRunnable);
        if (disallowableRunnable != null)
            disallowablePermissionRunnables.put(requestCode, disallowableRunnable);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{permission},
                        requestCode);
            } else {
                if (allowableRunnable != null)
                    allowableRunnable.run();
            }
        } else {
            if (allowableRunnable != null)
                allowableRunnable.run();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //if the permission to get the success
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Runnable allowableRunnable = allowablePermissionRunnables.get(requestCode);
            if (allowableRunnable != null)
                allowableRunnable.run();
        } else {
            Runnable disallowableRunnable = disallowablePermissionRunnables.get(requestCode);
            if (disallowableRunnable != null) disallowableRunnable.run();
        }
    }

    /**
     * 设置默认的返回
     */
    public void setDefaultBack(int id) {
        setDefaultBack(findViewById(id));
    }

    /**
     * 设置默认的返回
     */
    public void setDefaultBack() {
        setDefaultBack(findViewById(R.id.backWrap));
    }

    public void setDefaultBack(View view) {
        if (view == null) return;
        view.setOnClickListener(v -> onBackPressed());
    }


    public void setCustomTitle(String title) {
        if (title == null) return;
        TextView textView = findViewById(R.id.simpleTitle);
        if (textView != null) textView.setText(title);
    }

    public void setLightStatus() {
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.changeToLightStatusBar(this);
    }

    protected abstract boolean hasFragment();

    protected abstract String getCustomTitle();

}
