package com.dalteren.school.ui.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import basic.common.base.BaseDataActivity;
import basic.common.util.UiUtil;
import basic.common.util.net.RetrofitHelper;

import com.dalteren.school.R;
import com.dalteren.school.model.api.CourseApi;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the PDF at extra "url" and shows its pages under the "title" extra.
 */
public class PdfActivity extends BaseDataActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        setDefaultBack();
        setCustomTitle(getCustomTitle());
        PDFBoxResourceLoader.init(getApplicationContext());
        LinearLayout pages = findViewById(R.id.pages);
        showLoading();
        composite(RetrofitHelper.create(CourseApi.class).download(getIntent().getStringExtra("url"))
                .subscribeOn(Schedulers.io())
                .map(body -> {
                    List<Bitmap> bitmaps = new ArrayList<>();
                    try (PDDocument document = PDDocument.load(body.byteStream())) {
                        PDFRenderer renderer = new PDFRenderer(document);
                        for (int i = 0; i < document.getNumberOfPages(); i++) bitmaps.add(renderer.renderImage(i));
                    }
                    return bitmaps;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmaps -> {
                    dismissLoading();
                    for (Bitmap bitmap : bitmaps) {
                        ImageView page = new ImageView(this);
                        page.setAdjustViewBounds(true);
                        page.setImageBitmap(bitmap);
                        pages.addView(page);
                    }
                }, e -> {
                    dismissLoading();
                    UiUtil.toast("文件加载失败");
                }));
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getCustomTitle() {
        return getIntent().getStringExtra("title");
    }
}
