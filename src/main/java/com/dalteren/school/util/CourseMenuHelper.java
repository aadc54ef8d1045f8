/*
 * Builds the three drop-down filter popups shown under a course tab bar and turns each tap into a
 * call on the owning CourseFragment. showCourseView and showBrandPop list the given categories or
 * brands in a four-column grid. A tap there marks the item current, passes its id and name to the
 * fragment and closes the popup, while the cancel button sends -1 and a null name. showOptionPop
 * offers four fixed option groups whose taps set filters on the fragment at once, and the
 * fragment's load() runs from that popup's dismiss callback. Each show method builds a new popup,
 * stores it in a field that its own listeners use to close it, shows it and returns it.
 */
package com.dalteren.school.util;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.dalteren.school.R;
import com.dalteren.school.adapter.PopBrandAdapter;
import com.dalteren.school.adapter.PopOptionAdapter;
import com.dalteren.school.adapter.PopTypeAdapter;
import com.dalteren.school.bean.TypeBean;
import com.dalteren.school.model.bean.course.CourseBrandBean;
import com.dalteren.school.ui.fragment.CourseFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseMenuHelper {

    /**
     * Receives every filter call made from the popups. It is set only in the constructor, though
     * the item handlers still check it for null.
     */
    private final CourseFragment courseFragment;
    /**
     * Each adapter is created inside its popup's onCreate, so it stays null until that popup has
     * been built once. A later show call replaces it with a new adapter.
     */
    PopTypeAdapter popTypeAdapter;
    PopOptionAdapter amountAdapter;
    PopOptionAdapter priceAdapter;
    PopOptionAdapter typeAdapter;
    PopOptionAdapter levelAdapter;
    PopBrandAdapter popBrandAdapter;
    /**
     * Each popup field holds the most recent popup of its kind and is overwritten by the next show
     * call. Listeners read the field rather than a local variable to dismiss it.
     */
    PartShadowPopupView optionView;
    private PartShadowPopupView popupView;
    private PartShadowPopupView brandView;

    public CourseMenuHelper(CourseFragment courseFragment) {
        this.courseFragment = courseFragment;
    }

    /**
     * Anchors a partial-shadow popup under tabLayout, centred horizontally, with layout
     * pop_course_new. typeBeans is passed to PopTypeAdapter and filled into a four-column grid.
     */
    public PartShadowPopupView showCourseView(Activity context, List<TypeBean> typeBeans, View tabLayout) {
        // The field is assigned before show() so the click handlers built in onCreate can dismiss
        // this same popup.
        popupView = (PartShadowPopupView) new XPopup.Builder(context)
                .atView(tabLayout)
                .isCenterHorizontal(true)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {


                    }
                }).asCustom(new PartShadowPopupView(context) {
                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        // Cancel clears the highlighted type in the adapter, then sends -1 and
                        // null to filterType before closing.
                        findViewById(R.id.cancelBtn).setOnClickListener(v -> {
                            popTypeAdapter.setCurrent(null);
                            courseFragment.filterType(-1, null);
                            popupView.dismiss();
                        });

                        RecyclerView listView = findViewById(R.id.recyclerView);
                        popTypeAdapter = new PopTypeAdapter(typeBeans);
                        popTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                TypeBean type = (TypeBean) adapter.getItem(position);
                                // A null item is ignored, and the popup then stays open.
                                if (type != null && courseFragment != null) {
                                    popTypeAdapter.setCurrent(type);
                                    courseFragment.filterType(type.getId(), type.getName());
                                    popupView.dismiss();
                                }

                            }
                        });
                        // Four columns, the same grid used by every list in this class.
                        listView.setLayoutManager(new GridLayoutManager(context, 4));
                        listView.setAdapter(popTypeAdapter);

                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_course_new;
                    }
                });
        popupView.show();
        return popupView;
    }


    /**
     * Same flow as showCourseView, applied to brands. It reuses layout pop_course_new, fills
     * PopBrandAdapter and calls filterBrand instead of filterType.
     */
    public PartShadowPopupView showBrandPop(Activity context, List<CourseBrandBean> brandBeans, View tabLayout) {
        brandView = (PartShadowPopupView) new XPopup.Builder(context)
                .atView(tabLayout)
                .isCenterHorizontal(true)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {


                    }
                }).asCustom(new PartShadowPopupView(context) {
                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        // Cancel resets the brand highlight and sends -1 and null to filterBrand.
                        findViewById(R.id.cancelBtn).setOnClickListener(v -> {
                            popBrandAdapter.setCurrent(null);
                            courseFragment.filterBrand(-1, null);
                            brandView.dismiss();
                        });

                        RecyclerView listView = findViewById(R.id.recyclerView);
                        popBrandAdapter = new PopBrandAdapter(brandBeans);
                        popBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                CourseBrandBean brand = (CourseBrandBean) adapter.getItem(position);
                                // As in the type popup, a null item leaves the popup open and
                                // sends nothing.
                                if (brand != null && courseFragment != null) {
                                    popBrandAdapter.setCurrent(brand);
                                    courseFragment.filterBrand(brand.getId(), brand.getName());
                                    brandView.dismiss();
                                }

                            }
                        });
                        listView.setLayoutManager(new GridLayoutManager(context, 4));
                        listView.setAdapter(popBrandAdapter);

                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_course_new;
                    }
                });
        brandView.show();
        return brandView;
    }

    /**
     * Differs from the other two popups: it uses layout pop_option, and its onDismiss callback
     * calls courseFragment.load(). Item taps therefore only record filters on the fragment, and
     * the load follows when the popup is dismissed, whether through the confirm button, the clear
     * button or any other dismissal.
     */
    public PartShadowPopupView showOptionPop(Activity context, View tabLayout) {


        optionView = (PartShadowPopupView) new XPopup.Builder(context)
                .atView(tabLayout)
                .isCenterHorizontal(true)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {

                        // The one place this popup asks the fragment to load; every close of the
                        // option popup ends here.
                        courseFragment.load();
                    }
                }).asCustom(new PartShadowPopupView(context) {
                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        // Clear dismisses first, which runs the onDismiss load above. It then
                        // resets all four group highlights to -1 and calls clearFilterLoad. The
                        // null checks guard adapters that have not been built yet.
                        findViewById(R.id.clearFilter).setOnClickListener(v -> {

                            optionView.dismiss();

                            if (amountAdapter != null) {
                                amountAdapter.setSelect(-1);
                            }
                            if (levelAdapter != null) {
                                levelAdapter.setSelect(-1);
                            }
                            if (typeAdapter != null) {
                                typeAdapter.setSelect(-1);
                            }
                            if (priceAdapter != null) {
                                priceAdapter.setSelect(-1);
                            }
                            courseFragment.clearFilterLoad();


                        });
                        // Confirm only closes the popup. The taps already set the filters, and
                        // onDismiss issues the load.
                        findViewById(R.id.sureBtn).setOnClickListener(v -> {
                            optionView.dismiss();
                        });

                        RecyclerView levelRecy = findViewById(R.id.levelRecyclerView);
                        RecyclerView amountList = findViewById(R.id.rv_amount_tech);
                        RecyclerView typeList = findViewById(R.id.rv_type_case);
                        RecyclerView priceList = findViewById(R.id.rv_price_case);
                        // The grid position, not the label text, decides what the level handler
                        // below sends.
                        List<String> levels = new ArrayList<>();
                        levels.add("初级");
                        levels.add("中级");
                        levels.add("高级");
                        levels.add("系列课程");

                        levelAdapter = new PopOptionAdapter(levels);
                        levelRecy.setLayoutManager(new GridLayoutManager(context, 4));
                        levelRecy.setAdapter(levelAdapter);
                        levelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // Positions 0 to 2 map to level codes 11 to 13; for example,
                                // position 1 sends 12. The fourth entry instead clears the price,
                                // type and amount highlights and calls filterSite. Those three
                                // adapters are used without null checks because this onCreate
                                // creates all four before any tap can arrive. In both branches the
                                // tapped entry is highlighted afterwards.
                                if (position <= 2) {
                                    courseFragment.filterLevel(position + 11);
                                } else {
                                    priceAdapter.setSelect(-1);
                                    typeAdapter.setSelect(-1);
                                    amountAdapter.setSelect(-1);
                                    courseFragment.filterSite();
                                }

                                ((PopOptionAdapter) adapter).setSelect(position);
                            }
                        });

                        List<String> amounts = new ArrayList<>();
                        amounts.add("免费课程");
                        amounts.add("付费课程");
                        amountAdapter = new PopOptionAdapter(amounts);
                        amountList.setLayoutManager(new GridLayoutManager(context, 4));
                        amountList.setAdapter(amountAdapter);
                        amountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The first entry sends 1 and the second sends 3; no other
                                // position exists in this two-item list.
                                if (position == 0) {
                                    courseFragment.filterFree(1);
                                } else {
                                    courseFragment.filterFree(3);
                                }
                                ((PopOptionAdapter) adapter).setSelect(position);
                            }
                        });


                        List<String> types = new ArrayList<>();
                        types.add("直播课程");
                        types.add("录播课程");
                        typeAdapter = new PopOptionAdapter(types);
                        typeList.setLayoutManager(new GridLayoutManager(context, 4));
                        typeList.setAdapter(typeAdapter);
                        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // The order is reversed here: the first entry sends 2 and the
                                // second sends 1.
                                if (position == 0) {
                                    courseFragment.filterVideoType(2);
                                } else {
                                    courseFragment.filterVideoType(1);
                                }
                                ((PopOptionAdapter) adapter).setSelect(position);
                            }
                        });


                        List<String> prices = new ArrayList<>();
                        prices.add("价格升序");
                        prices.add("价格降序");
                        priceAdapter = new PopOptionAdapter(prices);
                        priceList.setLayoutManager(new GridLayoutManager(context, 4));
                        priceList.setAdapter(priceAdapter);
                        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The first entry sends "asc" and the second sends an empty
                                // string.
                                if (position == 0) {
                                    courseFragment.filterPrice("asc");
                                } else {
                                    courseFragment.filterPrice("");
                                }
                                ((PopOptionAdapter) adapter).setSelect(position);
                            }
                        });

                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_option;
                    }
                });
        // show() builds the view, so onCreate and the adapter fields above are only set from this
        // point on.
        optionView.show();
        return optionView;
    }
}
