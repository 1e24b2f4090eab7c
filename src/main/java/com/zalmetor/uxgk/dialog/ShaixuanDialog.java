/*
 * Shows a picker over the asset list of AssetsRecordListActivity. builder inflates the layout,
 * fills a RecyclerView through BiAdapter and sizes the dialog window at the bottom of the screen.
 * Tapping a row records that row and tells the adapter the selected position. The submit button
 * closes the dialog and passes the recorded row back through selectBiDetail. builder must be
 * called before show.
 */
package com.zalmetor.uxgk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalmetor.uxgk.activity.AssetsRecordListActivity;
import com.zalmetor.uxgk.adapter.BiAdapter;
import com.zalmetor.uxgk.bean.AssetsInfo;
import com.zalmetor.uxgk.utils.SystemInfo;
import com.elvonia.framwork.R;

import java.util.ArrayList;
import java.util.List;

public class ShaixuanDialog {

    private Dialog dialog;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private BiAdapter biAdapter;
    private AssetsRecordListActivity context;
    /**
     * Replaced by the constructor's argument, so the adapter works on the caller's own list
     * object.
     */
    List<AssetsInfo.ListBean> list = new ArrayList<>();
    private Display display;
    private AssetsInfo.ListBean listBean;
    private String bi_id;

    /**
     * The display is read once here; builder later uses its width as the content's minimum width.
     */
    public ShaixuanDialog(AssetsRecordListActivity context, List<AssetsInfo.ListBean> liste) {
        this.list = liste;
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

    }

    public ShaixuanDialog builder() {

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.dialog_shaixuan, null);
        ButterKnife.bind(this, view);


        view.setMinimumWidth(display.getWidth());
        biAdapter = new BiAdapter(context, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setAdapter(biAdapter);
        biAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row comes from the adapter's data at the tapped position; after selectItem
                // the whole list is redrawn.
                listBean = (AssetsInfo.ListBean) adapter.getData().get(position);
                bi_id = listBean.getAsset_id();
                biAdapter.selectItem(position);
                biAdapter.notifyDataSetChanged();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listBean is still null if no row was tapped, and that null is what
                // selectBiDetail receives.
                dialog.dismiss();
                context.selectBiDetail(listBean);
            }
        });
        // The window is pinned to the bottom-left with no offset, spans the full display width and
        // is 452 dp tall after conversion by SystemInfo.dpToPx.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = SystemInfo.dpToPx(452);
        dialogWindow.setAttributes(lp);
        return this;

    }


    public void show() {
        dialog.show();
    }
}
