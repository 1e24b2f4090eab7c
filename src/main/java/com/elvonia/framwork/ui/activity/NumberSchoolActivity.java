/*
 * Shows number-school knowledge in tabbed pages. initView reads the "type" extra and wires the
 * views, and initData asks the server for that type's categories. onSuccess turns the reply into
 * one knowledge page per category plus a trailing project page, and binds them to the tab strip.
 * The parsed category data is kept in a field so the classification dialog, built on the first
 * click, can move the pager to the chosen category's page.
 */
package com.elvonia.framwork.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.base.FragmentPagerAdapter;
import com.elvonia.framwork.R;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.NumSchoolCategoryData;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.dialog.ClassificationDialog;
import com.elvonia.framwork.ui.fragment.BaseKnowledgeFragment;
import com.elvonia.framwork.ui.fragment.NumberProjectFragment;
import com.elvonia.framwork.widget.StatusLayout;

public final class NumberSchoolActivity extends AppActivity implements StatusAction {

    private SlidingScaleTabLayout slidingScaleTabLayout;
    private ViewPager viewpager;
    private TextView tvNoteTitle, tvNoteTitleEn;
    private TextView tvClassification;
    /**
     * Overwritten by the "type" extra in initView, before initData sends it with the category
     * request.
     */
    private String type = "0";
    private StatusLayout statusLayout;
    private FragmentPagerAdapter<Fragment> mPagerAdapter;
    private String cat_id;
    /**
     * Set by a parsed category reply and reset to null when parsing fails; the classification
     * click only opens the dialog while this holds at least one category.
     */
    private NumSchoolCategoryData numSchoolCategoryData;
    /**
     * Built on the first qualifying click and reused afterwards, so the dialog keeps the category
     * data it was given at that moment.
     */
    private ClassificationDialog.Builder builder;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_number_school;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        tvNoteTitle = findViewById(R.id.tv_note_title);
        tvNoteTitleEn = findViewById(R.id.tv_note_title_en);
        tvClassification = findViewById(R.id.tv_classification);
        slidingScaleTabLayout = findViewById(R.id.slidingScaleTabLayout);
        viewpager = findViewById(R.id.viewpager);
        statusLayout = findViewById(R.id.status_layout);
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        setOnClickListener(tvClassification);
    }

    @Override
    protected void initData() {
        RequestServer.getCategory(this, type);
    }


    @Override
    public void onSuccess(int requestNo, String data) {
        super.onSuccess(requestNo, data);
        if (requestNo == RequestServer.GETCATEGORY) {
            try {
                // Any failure while parsing or building pages lands in the catch below, which
                // clears the data and shows the empty state.
                numSchoolCategoryData = GsonUtil.fromJson(data, NumSchoolCategoryData.class);
                for (NumSchoolCategoryData.NumSchoolCategoryBean bean : numSchoolCategoryData.list) {
                    // Each category's cat_id selects its page's content and its name becomes the
                    // tab title; pages follow the list order.
                    mPagerAdapter.addFragment(BaseKnowledgeFragment.newInstance(bean.cat_id), bean.name);
                }
                // 数字项目 follows the categories, so their positions stay as they are.
                if (mPagerAdapter.getCount() > 0) {
                    mPagerAdapter.addFragment(NumberProjectFragment.newInstance(), getString(R.string.str_school_number_project));
                }
                //设置适配器
                viewpager.setAdapter(mPagerAdapter);

                // The tab strip is bound after the adapter is set, so it gets the final page count
                // and titles.
                slidingScaleTabLayout.setViewPager(viewpager);

                // Zero pages means the reply listed no categories, because the project page is
                // only added after at least one category page.
                if (mPagerAdapter.getCount() == 0) {
                    showEmpty();
                } else {
                    statusLayout.hide();
                }

            } catch (Exception e) {
                numSchoolCategoryData = null;
                showEmpty();
            }
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_classification) {
            if (numSchoolCategoryData != null && numSchoolCategoryData.list.size() > 0) {
                if (builder == null) {
                    builder = new ClassificationDialog.Builder(this, numSchoolCategoryData);
                    builder.setmOnSelectClickListener(new ClassificationDialog.Builder.OnSelectClickListener() {
                        @Override
                        public void onSelectItemClick(String cat_id, String name) {
                            NumberSchoolActivity.this.cat_id = cat_id;

                            // The last category whose cat_id matches wins, and with no match the
                            // index stays 0 so the first page is shown. For a list [A, B, C] with
                            // B chosen, index becomes 1, which is B's page because the categories
                            // fill the first pager positions.
                            int index = 0;
                            for (int i = 0; i < numSchoolCategoryData.list.size(); i++) {
                                if (numSchoolCategoryData.list.get(i).cat_id.equals(NumberSchoolActivity.this.cat_id)) {
                                    index = i;
                                }
                            }

                            // Only moves the pager when the index names an existing page.
                            if (mPagerAdapter.getCount() > index) {
                                viewpager.setCurrentItem(index);
                            }

                        }
                    });

                }
                builder.show();
            }
        }
    }


}
