/*
 * A FrameLayout that inflates a fixed layout of six tappable tiles, each a ConstraintLayout with a
 * title and an icon, and fills them from a list of business-centre entries. The constructor
 * inflates the layout, then initView finds the tiles in order and collects their backgrounds in
 * listViews, then addListener makes this view the click handler of every tile. setData stores the
 * list, writes each entry's name, icon and url into the tile at the same position, and hides the
 * tiles that have no entry. onClick maps the tapped tile back to its position and hands the
 * matching entry to the registered listener.
 */
package com.zalmetor.uxgk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalmetor.uxgk.bean.BusinessCentreData;
import com.elvonia.framwork.R;

import java.util.ArrayList;
import java.util.List;

public class FrameLayoutBusinessCentreView extends FrameLayout implements View.OnClickListener {
    ConstraintLayout clBg1;
    TextView tvTitle1;
    ImageView ivIcon1;

    ConstraintLayout clBg2;
    TextView tvTitle2;
    ImageView ivIcon2;

    ConstraintLayout clBg3;
    TextView tvTitle3;
    ImageView ivIcon3;

    ConstraintLayout clBg4;
    TextView tvTitle4;
    ImageView ivIcon4;

    ConstraintLayout clBg5;
    TextView tvTitle5;
    ImageView ivIcon5;

    ConstraintLayout clBg6;
    TextView tvTitle6;
    ImageView ivIcon6;

    /**
     * Tile backgrounds in display order 1 to 6, so position i here matches data.get(i);
     * setItemVisible depends on this order.
     */
    private ArrayList<ConstraintLayout> listViews = new ArrayList<>();

    private OnFrameLayoutItemClickListener onFrameLayoutItemClickListener;

    private Context mContext;

    private View mLayoutView;

    /**
     * Starts empty, so a tap before setData fails the range check in onItemClick and does nothing.
     * A null or empty setData call leaves the previously stored list in place.
     */
    private List<BusinessCentreData.ListBean.BusinessCentreBean> data = new ArrayList<>();

    public FrameLayoutBusinessCentreView(Context context) {
        this(context,null);
    }

    public FrameLayoutBusinessCentreView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FrameLayoutBusinessCentreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // mLayoutView is this FrameLayout and hiding it hides the whole widget.
        mLayoutView = LayoutInflater.from(context).inflate(R.layout.item_business_centre_view, this);

        // Must run before addListener, which dereferences the tile fields that initView assigns.
        initView();

        addListener();

    }

    public void setOnFrameLayoutItemClickListener(OnFrameLayoutItemClickListener onFrameLayoutItemClickListener) {
        this.onFrameLayoutItemClickListener = onFrameLayoutItemClickListener;
    }

    private void initView() {
        clBg1 = mLayoutView.findViewById(R.id.cl_1);
        tvTitle1 = mLayoutView.findViewById(R.id.tvTitle_1);
        ivIcon1 = mLayoutView.findViewById(R.id.imageView_1);
        listViews.add(clBg1);

        clBg2 = mLayoutView.findViewById(R.id.cl_2);
        tvTitle2 = mLayoutView.findViewById(R.id.tvTitle_2);
        ivIcon2 = mLayoutView.findViewById(R.id.imageView_2);
        listViews.add(clBg2);

        clBg3 = mLayoutView.findViewById(R.id.cl_3);
        tvTitle3 = mLayoutView.findViewById(R.id.tvTitle_3);
        ivIcon3 = mLayoutView.findViewById(R.id.imageView_3);
        listViews.add(clBg3);

        clBg4 = mLayoutView.findViewById(R.id.cl_4);
        tvTitle4 = mLayoutView.findViewById(R.id.tvTitle_4);
        ivIcon4 = mLayoutView.findViewById(R.id.imageView_4);
        listViews.add(clBg4);

        clBg5 = mLayoutView.findViewById(R.id.cl_5);
        tvTitle5 = mLayoutView.findViewById(R.id.tvTitle_5);
        ivIcon5 = mLayoutView.findViewById(R.id.imageView_5);
        listViews.add(clBg5);

        clBg6 = mLayoutView.findViewById(R.id.cl_6);
        tvTitle6 = mLayoutView.findViewById(R.id.tvTitle_6);
        ivIcon6 = mLayoutView.findViewById(R.id.imageView_6);
        listViews.add(clBg6);
    }

    private void addListener() {
        clBg1.setOnClickListener(this);
        clBg2.setOnClickListener(this);
        clBg3.setOnClickListener(this);
        clBg4.setOnClickListener(this);
        clBg5.setOnClickListener(this);
        clBg6.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Tiles are matched by identity, and the index passed on is the tile's position in the
        // grid.
        if (v == clBg1){
            onItemClick(0);
        } else if (v == clBg2){
            onItemClick(1);
        } else if (v == clBg3){
            onItemClick(2);
        } else if (v == clBg4){
            onItemClick(3);
        } else if (v == clBg5){
            onItemClick(4);
        } else if (v == clBg6){
            onItemClick(5);
        }

    }

    private void onItemClick(int index){
        // Taps on tiles past the end of the list are dropped. For example, with 3 entries a tap on
        // tile 6 gives index 5, and 5 + 1 > 3 returns before data.get can throw.
        if (index + 1 > data.size() ) return;
        BusinessCentreData.ListBean.BusinessCentreBean businessCentreBean = data.get(index);
        if (onFrameLayoutItemClickListener != null){
            onFrameLayoutItemClickListener.onFrameLayoutItemClick(businessCentreBean);
        }
    }

    /**
     * Null or empty input hides the whole widget and returns before this.data is replaced.
     * Otherwise the widget is shown again, and every tile past the list's end is made invisible.
     */
    public void setData(List<BusinessCentreData.ListBean.BusinessCentreBean> data){
        if (data == null){
            mLayoutView.setVisibility(GONE);
            return;
        }

        if (data.size() == 0){
            mLayoutView.setVisibility(GONE);
            return;
        }

        mLayoutView.setVisibility(VISIBLE);

        this.data = data;

        // Entries past the sixth match no case and are not shown, but they stay in the stored
        // list. The url tag is stored on each tile, while clicks read the entry from the list
        // rather than from the tag.
        for (int i = 0; i < data.size(); i++) {
            BusinessCentreData.ListBean.BusinessCentreBean businessCentreBean = data.get(i);
            switch (i){
                case 0:
                    tvTitle1.setText(businessCentreBean.name);
                    loadImg(businessCentreBean.icon,ivIcon1);
                    clBg1.setTag(businessCentreBean.url);
                    break;
                case 1:
                    tvTitle2.setText(businessCentreBean.name);
                    loadImg(businessCentreBean.icon,ivIcon2);
                    clBg2.setTag(businessCentreBean.url);
                    break;
                case 2:
                    tvTitle3.setText(businessCentreBean.name);
                    loadImg(businessCentreBean.icon,ivIcon3);
                    clBg3.setTag(businessCentreBean.url);
                    break;
                case 3:
                    tvTitle4.setText(businessCentreBean.name);
                    loadImg(businessCentreBean.icon,ivIcon4);
                    clBg4.setTag(businessCentreBean.url);
                    break;
                case 4:
                    tvTitle5.setText(businessCentreBean.name);
                    loadImg(businessCentreBean.icon,ivIcon5);
                    clBg5.setTag(businessCentreBean.url);
                    break;
                case 5:
                    tvTitle6.setText(businessCentreBean.name);
                    loadImg(businessCentreBean.icon,ivIcon6);
                    clBg6.setTag(businessCentreBean.url);
                    break;
            }
        }


        setItemVisible(data.size());

    }

    private void loadImg(String url,ImageView imageView) {
        // Glide ties the request to mContext and loads with default RequestOptions.
        Glide.with(mContext).load(url).apply(new RequestOptions()).into(imageView);
    }

    private void setItemVisible(int size ){
        int childCount = listViews.size();
        // Fewer entries than tiles: trailing tiles become INVISIBLE rather than GONE, so they keep
        // their space. For example, size 4 shows tiles 1 to 4 and hides 5 and 6.
        if (size < childCount){
            for (int i = 0; i < childCount; i++) {
                if (i >= size) {
                    listViews.get(i).setVisibility(View.INVISIBLE);
                } else {
                    listViews.get(i).setVisibility(View.VISIBLE);
                }
            }
            return;
        }

        // Six or more entries make every tile visible again, undoing an earlier shorter list.
        for (int i = 0; i < childCount; i++) {
            listViews.get(i).setVisibility(View.VISIBLE);
        }
    }

    
    public interface OnFrameLayoutItemClickListener{
        void onFrameLayoutItemClick(BusinessCentreData.ListBean.BusinessCentreBean businessCentreBean);
    }

}
