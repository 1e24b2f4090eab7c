/*
 * Shows one trade's details: views are first filled from the "bean" extra when present, then a
 * details request for the "order_id" extra overwrites them from the JSON reply. The fee is set
 * only from that reply.
 */
package com.elvonia.framwork.ui.activity.szt;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.TradeDetailsBean;
import com.elvonia.framwork.net.RequestServer;

import org.json.JSONObject;

public class DetailActivity extends AppActivity {

    private ImageView tupain;
    private TextView tvTradeType;
    private TextView tvTradeCoin;
    private TextView tvCount;
    private TextView tvPrice;
    private TextView tvTradeTotalCount;
    private TextView tvTradeAveragePrice;
    private TextView tvTradeCount;
    private TextView tvTime;
    private TextView tvFee;
    /**
     * Taken from the "order_id" extra and sent with the details request.
     */
    private String order_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView() {
        tupain = findViewById(R.id.tupain);
        tvTradeType = findViewById(R.id.tv_trade_type);
        tvTradeCoin = findViewById(R.id.tv_trade_coin);
        tvCount = findViewById(R.id.tv_count);
        tvPrice = findViewById(R.id.tv_price);
        tvTradeTotalCount = findViewById(R.id.tv_trade_total_count);
        tvTradeAveragePrice = findViewById(R.id.tv_trade_average_price);
        tvTradeCount = findViewById(R.id.tv_trade_count);
        tvFee = findViewById(R.id.tv_fee);
        tvTime = findViewById(R.id.tv_time);
    }

    @Override
    protected void initData() {
        // The loading dialog stays up until onSuccess hides it.
        showDialog();
        TradeDetailsBean.ListBean bean = (TradeDetailsBean.ListBean) getIntent().getSerializableExtra("bean");
        order_id = getIntent().getStringExtra("order_id");
        if (bean != null) {
            // Type 0 gets the in icon and text; any other value gets the out ones.
            if(bean.getType()==0){
                tupain.setImageResource(R.mipmap.swap_ins);
                tvTradeType.setText(R.string.str_transfer_in);
            }else {
                tupain.setImageResource(R.mipmap.swap_outs);
                tvTradeType.setText(R.string.str_transfer_out);
            }
            tvTradeCoin.setText(bean.getTitle());
            tvCount.setText(bean.getTransfer_num());
            tvPrice.setText(bean.getPrice());
            tvTradeTotalCount.setText(bean.getTotal());
            tvTradeAveragePrice.setText(bean.getAverage_price());
            tvTradeCount.setText(bean.getTurnover());
            tvTime.setText(bean.getCtime());
            // Left blank here; only the details reply sets the fee.
            tvFee.setText("");
        }

        // Sent whether or not the bean extra was present.
        RequestServer.transferDetails(this, order_id);
    }

    @Override
    public void onSuccess(int requestCode, String msg) {
        super.onSuccess(requestCode, msg);
        hideDialog();
        // Other request codes only hide the dialog.
        if (requestCode == RequestServer.TRANSFERDETAILS) {
            try {
                // getString throws on a missing key, so fields set before that key show the reply
                // while later ones keep the bean's values.
                JSONObject jsonObject = new JSONObject(msg);
                tvCount.setText(jsonObject.getString("transfer_num"));
                tvPrice.setText(jsonObject.getString("price"));
                tvTradeTotalCount.setText(jsonObject.getString("total"));
                tvTradeAveragePrice.setText(jsonObject.getString("average_price"));
                tvTradeCount.setText(jsonObject.getString("turnover"));
                tvTime.setText(jsonObject.getString("ctime"));
                tvFee.setText(jsonObject.getString("fee"));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
