/*
 * Shows a titled page with two tappable rows; the Chinese and English titles come from the 'title'
 * and 'title_en' intent extras. Each row opens CommonNotOpenActivity and passes its own pair of
 * localized names as 'subTitle' and 'subTitleEn'.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;

public class SpecialBuildActivity extends AppActivity {

    private TextView tvNoteTitle;
    private TextView tvNoteTitleEn;
    private ConstraintLayout clSubtitle;
    private ConstraintLayout clTourismAssociation;
    private ConstraintLayout clGeneralHandling;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_build;
    }

    @Override
    protected void initView() {
        clSubtitle = findViewById(R.id.cl_subtitle);
        tvNoteTitle = findViewById(R.id.tv_note_title);
        tvNoteTitleEn = findViewById(R.id.tv_note_title_en);
        clTourismAssociation = findViewById(R.id.cl_tourism_association);
        clGeneralHandling = findViewById(R.id.cl_general_handling);

        // A missing extra gives null, and a TextView shows null text as empty.
        tvNoteTitle.setText(getIntent().getStringExtra("title"));
        tvNoteTitleEn.setText(getIntent().getStringExtra("title_en"));

        // Only these two rows are wired to onClick; the other views looked up above get no click
        // handling.
        setOnClickListener(clTourismAssociation);
        setOnClickListener(clGeneralHandling);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the stored fields, so a click from any other view
        // falls through and does nothing.
        if (view == clGeneralHandling) {
            startActivity(new Intent(getActivity(), CommonNotOpenActivity.class)
                    .putExtra("subTitle", getString(R.string.str_general_handling))
                    .putExtra("subTitleEn", getString(R.string.str_general_handling_en)));
        } else if (view == clTourismAssociation) {
            startActivity(new Intent(getActivity(), CommonNotOpenActivity.class)
                    .putExtra("subTitle", getString(R.string.str_sx_tourism_association))
                    .putExtra("subTitleEn", getString(R.string.str_sx_tourism_association_en)));
        }
    }
}
