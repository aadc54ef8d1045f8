package basic.common.base;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import basic.common.model.BaseBean;
import basic.common.util.UiUtil;
import basic.common.util.net.RetrofitHelper;

import com.dalteren.school.R;
import com.dalteren.school.app.App;
import com.dalteren.school.model.api.UserApi;
import com.dalteren.school.model.bean.VersionBean;
import com.dalteren.school.model.manager.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import model.UpdateConfig;

import update.UpdateAppUtils;

public abstract class BaseDataActivity extends BaseActivity implements BaseView {
    protected CompositeDisposable composite = new CompositeDisposable();
    protected Dialog loadingView;
    private View loadingImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
            loadingView = null;
        }
        if (composite != null) composite.clear();
        super.onDestroy();

    }

    @Override
    public void composite(Disposable disposable) {
        if (composite == null) {
            composite = new CompositeDisposable();
        }
        composite.add(disposable);
    }

    /**
     * 展示加载
     */
    @Override
    public void showLoading() {
        if (this.isFinishing()) return;
        if (loadingView == null) {
            View loadingContent = View.inflate(this, R.layout.loading_view, null);
            loadingImg = loadingContent.findViewById(R.id.img);
            loadingView = new Dialog(this, R.style.dialogLoading);
            loadingView.setContentView(loadingContent);
            loadingView.setCancelable(false);
        }
        if (loadingImg != null) {
            Animation loadingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
            loadingAnim.setInterpolator(new LinearInterpolator());
            loadingImg.startAnimation(loadingAnim);
        }
        loadingView.show();

    }

    /**
     * 取消加载
     */
    @Override
    public void dismissLoading() {
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
    }


    public void showUpdateVersion(final VersionBean bean) {
        UpdateAppUtils.init(App.getApp());
        UpdateConfig config = new UpdateConfig();
        config.setForce(bean.force==1);
        config.setApkSavePath(App.getApp().getExternalCacheDir().toString() + "/download/");
        config.setApkSaveName("new.apk");
        config.setAlwaysShowDownLoadDialog(true);
        File file = new File(config.getApkSavePath() + "/" + config.getApkSaveName());
        if (file.exists()) file.delete();
        UpdateAppUtils
                .getInstance()
                .updateContent(bean.info.replace("\\n","\n")) // 更新内容
                .apkUrl(bean.url)
                .updateTitle("版本升级")// 标题
                .updateConfig(config)
                .update();
    }

    public void checkVersion(final boolean isHandler) {
        composite(RetrofitHelper.create(UserApi.class, RetrofitHelper.getBaseUrl())
                .version(47, UserModel.getUserId(), Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseBean<VersionBean>>() {
                    @Override
                    public void onNext(BaseBean<VersionBean> bean) {
                        if (BaseDataActivity.this.isFinishing()) return;
                        // 47 is the current app version code
                        if (bean.getData() != null && bean.getData().versionCode > 47)
                            showUpdateVersion(bean.getData());
                        else if (isHandler) {
                            UiUtil.toast("当前版本已经是最新版本");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (isHandler) UiUtil.toast("服务器连接失败，请重试!");
                        e.printStackTrace();
                    }
                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
