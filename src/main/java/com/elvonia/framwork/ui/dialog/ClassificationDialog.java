/*
 * Bottom dialog that lists NumSchoolCategoryData categories as labels and reports the chosen
 * cat_id and name. The select-change listener keeps id and title in step with the LabelsView
 * selection. Both buttons dismiss the dialog, and only the confirm button forwards that pair to
 * the OnSelectClickListener.
 */
package com.elvonia.framwork.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.NumSchoolCategoryData;
import com.elvonia.widget.view.LabelsView;

import java.util.List;

public final class ClassificationDialog {

    public ClassificationDialog() {

    }

    public static final class Builder
            extends com.elvonia.base.BaseDialog.Builder<ClassificationDialog.Builder> {

        private LabelsView labelsView;
        private String id;
        private String title;
        private OnSelectClickListener mOnSelectClickListener;
        /**
         * Returns void, so it cannot be chained with the other builder calls; it must be set
         * before confirm is tapped for the choice to be reported.
         */
        public void setmOnSelectClickListener(OnSelectClickListener onSelectClickListener){
            this.mOnSelectClickListener = onSelectClickListener;
        }
        public interface OnSelectClickListener {
            void onSelectItemClick(String id,String title);
        }
        public Builder(Context context, NumSchoolCategoryData numSchoolCategoryData) {
            super(context);
            setContentView(R.layout.dialog_category_school);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            findViewById(R.id.btClose).setOnClickListener(this);
            findViewById(R.id.btConfirm).setOnClickListener(this);
            labelsView = findViewById(R.id.labels);
            // Selection rules as configured on LabelsView: one label at a time, with a minimum and
            // maximum of one selected.
            labelsView.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
            labelsView.setMaxSelect(1);
            labelsView.setMinSelect(1);
            labelsView.setSelects();

            List<NumSchoolCategoryData.NumSchoolCategoryBean> numSchoolCategoryBeans = numSchoolCategoryData.list;
            labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                @Override
                public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                    // position indexes numSchoolCategoryData.list, the same list given to
                    // setLabels, so the label at position 2 maps to element 2's cat_id and name.
                    // On deselect both fields become empty strings.
                    if (isSelect){
                        id = numSchoolCategoryData.list.get(position).cat_id;
                        title = numSchoolCategoryData.list.get(position).name;
                    }else {
                        id="";
                        title = "";
                    }
                }
            });
            labelsView.setLabels(numSchoolCategoryBeans, new LabelsView.LabelTextProvider<NumSchoolCategoryData.NumSchoolCategoryBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, NumSchoolCategoryData.NumSchoolCategoryBean data) {
                    return data.name;
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Dismisses for either button first. If no label was ever selected, id and title are
            // still null and are forwarded as they are.
            dismiss();
            if (v.getId() == R.id.btConfirm){
                if (mOnSelectClickListener != null){
                    mOnSelectClickListener.onSelectItemClick(id,title);
                }
            }

        }
    }
}
