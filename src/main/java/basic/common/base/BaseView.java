package basic.common.base;

import io.reactivex.disposables.Disposable;

/**
 * A screen that shows a loading dialog and keeps its requests, so they end with it.
 */
public interface BaseView {
    void showLoading();

    void dismissLoading();

    void composite(Disposable disposable);
}
