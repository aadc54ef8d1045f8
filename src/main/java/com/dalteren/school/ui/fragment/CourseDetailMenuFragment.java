package com.dalteren.school.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseDataFragment;
import basic.common.util.UiUtil;
import basic.common.util.net.RetrofitHelper;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalteren.school.R;
import com.dalteren.school.adapter.CourseMenuAdapter;
import com.dalteren.school.app.App;
import com.dalteren.school.bean.CourseMenuChildBean;
import com.dalteren.school.bean.CourseMenuParentBean;
import com.dalteren.school.model.api.CourseApi;
import com.dalteren.school.model.bean.VideoDownloadBean;
import com.dalteren.school.ui.activity.CourseDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * The lesson menu: chapters with their lessons; a lesson plays when tapped and its video can be
 * downloaded into the app's files.
 */
public class CourseDetailMenuFragment extends BaseDataFragment {
    private CourseMenuAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) return rootView;
        rootView = inflater.inflate(R.layout.fragment_course_detail_menu, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_course_detail_menu);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        CourseDetailActivity activity = (CourseDetailActivity) getActivity();
        load(RetrofitHelper.create(CourseApi.class).courseCatalog(activity.getCourseId()), catalog -> {
            // chapters start expanded, so the first lesson sits at position 1
            List<MultiItemEntity> items = new ArrayList<>();
            for (CourseMenuParentBean chapter : catalog.getList()) {
                chapter.setExpanded(true);
                items.add(chapter);
                items.addAll(chapter.getSubItems());
            }
            adapter = new CourseMenuAdapter(this, items, activity.getVid());
            adapter.setOnItemClickListener((a, view, position) -> {
                if (adapter.getItem(position) instanceof CourseMenuChildBean) select(position);
            });
            adapter.setOnItemChildClickListener((a, view, position) -> download((CourseMenuChildBean) adapter.getItem(position)));
            recyclerView.setAdapter(adapter);
        });
        return rootView;
    }

    private void select(int position) {
        adapter.setPos(position);
        getAddress((CourseMenuChildBean) adapter.getItem(position), true);
    }

    /**
     * After a video ends, the next lesson plays, if the next row is one.
     */
    public void playNext() {
        int next = adapter.getNext();
        if (adapter.getItem(next) instanceof CourseMenuChildBean) select(next);
    }

    /**
     * Asks the server for the lesson's address and sets it up in the player, starting it when play
     * is true.
     */
    public void getAddress(CourseMenuChildBean child, boolean play) {
        address(child, url -> ((CourseDetailActivity) getActivity()).play(url, child.getBar(), play));
    }

    private void address(CourseMenuChildBean child, Consumer<String> then) {
        load(RetrofitHelper.create(CourseApi.class).videoAddress(child.getVid()), then);
    }

    /**
     * Downloads the lesson's video to files/video/<vid>.mp4, keyed by its address plus "?vid=", and
     * keeps its state in the local database: 0 while downloading, 1 when finished.
     */
    private void download(CourseMenuChildBean child) {
        File file = new File(getActivity().getFilesDir(), "video/" + child.getVid() + ".mp4");
        address(child, url -> {
            String key = url + "?vid=" + child.getVid();
            saveState(child.getVid(), 0);
            composite(RetrofitHelper.create(CourseApi.class).download(key)
                    .subscribeOn(Schedulers.io())
                    .map(body -> save(body, file, key))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(saved -> saveState(child.getVid(), 1), e -> {
                        // a failed download leaves no record behind
                        App.getLiteOrm().delete(new VideoDownloadBean(child.getVid(), 0));
                        showStates();
                        UiUtil.toast("下载失败");
                    }));
        });
    }

    private void saveState(int vid, int status) {
        App.getLiteOrm().save(new VideoDownloadBean(vid, status));
        showStates();
    }

    /**
     * Reloads the download states and redraws the rows.
     */
    private void showStates() {
        adapter.getDownload();
        adapter.notifyDataSetChanged();
    }

    private File save(ResponseBody body, File file, String key) throws Exception {
        file.getParentFile().mkdirs();
        long total = body.contentLength(), done = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                float progress = (float) done / total;
                App.getHandler().post(() -> adapter.setProgress(key, progress));
            }
        }
        return file;
    }

    @Override
    protected String getCustomTitle() {
        return "目录";
    }
}
