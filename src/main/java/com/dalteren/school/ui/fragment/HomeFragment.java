package com.dalteren.school.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseDataFragment;
import basic.common.util.net.RetrofitHelper;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalteren.school.R;
import com.dalteren.school.adapter.CourseMicroAdapter;
import com.dalteren.school.adapter.HomeCaseCourseAdapter;
import com.dalteren.school.adapter.HomeCourseAdapter;
import com.dalteren.school.adapter.HomeDiscountsCourseAdapter;
import com.dalteren.school.adapter.HomeLiveCourseAdapter;
import com.dalteren.school.adapter.HomeMicroCourseAdapter;
import com.dalteren.school.adapter.HomeOrganizationAdapter;
import com.dalteren.school.model.api.CourseApi;
import com.dalteren.school.model.bean.course.CourseBean;
import com.dalteren.school.model.bean.live.LiveBean;
import com.dalteren.school.ui.activity.CourseDetailActivity;
import com.dalteren.school.util.BannerImageLoader;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * The home tab: banner, live courses, courses and the card lists, all from the server.
 */
public class HomeFragment extends BaseDataFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) return rootView;
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        CourseApi api = RetrofitHelper.create(CourseApi.class);
        load(api.homeList("banner"), list -> ((ConvenientBanner<String>) rootView.findViewById(R.id.banner))
                .setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new BannerImageLoader(getActivity(), itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.banner_item;
                    }
                }, list));
        HomeLiveCourseAdapter liveAdapter = new HomeLiveCourseAdapter(this);
        liveAdapter.setOnItemClickListener((adapter, view, position) -> openCourse(((LiveBean) adapter.getItem(position)).getId()));
        list(R.id.rv_live, RecyclerView.HORIZONTAL).setAdapter(liveAdapter);
        load(api.homeLive(), liveAdapter::setNewData);
        load(api.homeCourse(), list -> {
            HomeCourseAdapter courseAdapter = new HomeCourseAdapter(list, rootView.findViewById(R.id.courseWrap));
            courseAdapter.setOnItemClickListener((adapter, view, position) -> openCourse(((CourseBean) adapter.getItem(position)).getId()));
            list(R.id.rv_course, RecyclerView.VERTICAL).setAdapter(courseAdapter);
        });
        loadCards(api, "case", RecyclerView.HORIZONTAL, R.id.rv_case, HomeCaseCourseAdapter::new);
        loadCards(api, "discount", RecyclerView.HORIZONTAL, R.id.rv_discount, HomeDiscountsCourseAdapter::new);
        loadCards(api, "micro", RecyclerView.HORIZONTAL, R.id.rv_micro, HomeMicroCourseAdapter::new);
        loadCards(api, "organization", RecyclerView.HORIZONTAL, R.id.rv_organization, HomeOrganizationAdapter::new);
        loadCards(api, "microVideo", RecyclerView.VERTICAL, R.id.rv_micro_video, CourseMicroAdapter::new);
        return rootView;
    }

    private RecyclerView list(int id, int orientation) {
        RecyclerView recyclerView = rootView.findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), orientation, false));
        return recyclerView;
    }

    private void loadCards(CourseApi api, String type, int orientation, int id, Function<List<String>, BaseQuickAdapter> adapter) {
        load(api.homeList(type), list -> list(id, orientation).setAdapter(adapter.apply(list)));
    }

    private void openCourse(int id) {
        startActivity(new Intent(getActivity(), CourseDetailActivity.class).putExtra("id", id));
    }

    @Override
    protected String getCustomTitle() {
        return "首页";
    }
}
