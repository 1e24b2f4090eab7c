/*
 * A month-view sign-in calendar: it inflates a layout with a seven-column weekday header grid and
 * a seven-column date grid, tracks the displayed year and month, and builds each month's cell list
 * once, caching it in signDateMap under an unpadded "year-month" key. The arrow buttons only
 * change year and month, set the title and pass the year and zero-padded month to the listener.
 * The grid changes only when setDateAndData is called. Only the three-argument setDateAndData
 * builds a missing month; the two-argument overload and both sign methods need that month already
 * cached.
 */
package com.elvonia.framwork.widget.signdate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.SignDateModel;
import com.zalmetor.uxgk.utils.DateUtils;
import com.elvonia.framwork.other.DpUtils;
import com.elvonia.framwork.ui.dialog.CalendarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignDateLinearLayout extends LinearLayout implements View.OnClickListener {

    private RecyclerView mRecyclerViewWeek, mRecyclerViewDate;
    /**
     * Seven header labels, one for each column of the date grid.
     */
    String[] weeks = {"\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u65e5"};
    /**
     * Today as [year, month, day], read once in init and used as the upper limit for the
     * next-month arrow.
     */
    private List<Integer> currentDate;
    private SignDateAdapter dateAdapter;
    private TextView tvYearMonth;
    private ImageView ivLastMonth, ivNextMonth;
    //当前月
    private int month;// 1~12
    //当前年
    private int year;
    //当前日
    private int day;
    /**
     * Calendar background whose height is set to 350 dp for six rows or 310 dp for five or fewer.
     */
    private LinearLayout llbg;

    private OnSignDateClickListener mOnSignDateClickListener = null;
    /**
     * Cache of built cell lists; keys use the month without zero padding, so month 3 ends in "-3".
     */
    Map<String, List<SignDateModel>> signDateMap = new HashMap<String, List<SignDateModel>>();
    Context context;

    public SignDateLinearLayout(Context context) {
        this(context, null);
    }

    public SignDateLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignDateLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        View view = View.inflate(context, R.layout.layout_sign_date, this);
        llbg = view.findViewById(R.id.llbg);
        mRecyclerViewWeek = view.findViewById(R.id.mRecyclerViewWeek);
        mRecyclerViewDate = view.findViewById(R.id.mRecyclerViewDate);
        ivLastMonth = view.findViewById(R.id.iv_last_month);
        tvYearMonth = view.findViewById(R.id.tv_year_month);
        ivNextMonth = view.findViewById(R.id.iv_next_month);

        currentDate = DateUtils.getDateForString(DateUtils.NowDate());
        year = currentDate.get(0);
        month = currentDate.get(1);


        mRecyclerViewWeek.setLayoutManager(new GridLayoutManager(context, 7));
        SignDateWeekAdapter weekAdapter = new SignDateWeekAdapter(context, R.layout.adapter_signdate_week, Arrays.asList(weeks));
        mRecyclerViewWeek.setAdapter(weekAdapter);


        mRecyclerViewDate.setLayoutManager(new GridLayoutManager(context, 7));
        dateAdapter = new SignDateAdapter(context, R.layout.adapter_signdate, new ArrayList<>(), currentDate);
        mRecyclerViewDate.setAdapter(dateAdapter);

        ivLastMonth.setOnClickListener(this);
        ivNextMonth.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_last_month) {//上一个月
            // January steps back to December of the year before.
            if (month == 1) {
                month = 12;
                year -= 1;
            } else month = month - 1;
            String monthStr = String.valueOf(month);
            // Pads the month for the listener, e.g. 3 becomes "03".
            if (month < 10) monthStr = "0" + month;
            tvYearMonth.setText(year + "/" + monthStr);
            if (mOnSignDateClickListener != null)
                mOnSignDateClickListener.onLastNestOnclickListener(String.valueOf(year), monthStr);
        } else if (id == R.id.iv_next_month) {//下一个月
            // Stops at today's month, so no month after the current one can be opened; a toast is
            // shown instead.
            if (currentDate.get(0) == year && currentDate.get(1) == month) {
                ToastUtils.showShort("\u4e0d\u80fd\u67e5\u770b\u5f53\u524d\u6708\u4efd\u540e\u8fb9\u7684\u65e5\u671f");
                return;
            }
            if (month == 12) {
                month = 1;
                year += 1;
            } else month += 1;
            String monthStr = String.valueOf(month);
            if (month < 10) monthStr = "0" + month;
            tvYearMonth.setText(year + "/" + month);
            if (mOnSignDateClickListener != null)
                mOnSignDateClickListener.onLastNestOnclickListener(String.valueOf(year), monthStr);
        }
    }

    // 检查的是当前显示的年月，参数不参与判断
    public boolean isCache(int year, int month) {
        if (signDateMap.get(this.year + "-" + this.month) != null && !signDateMap.get(this.year + "-" + this.month).isEmpty())
            return true;
        else return false;
    }

    /**
     * Redisplays the month already shown; signDays only matter if that month is not yet cached.
     */
    public void setCurrentYearMonth(List<String> signDays) {
        setDateAndData(year, month, signDays);
    }

    /**
     * A cached list wins over signDays, so sign days passed for a month that is already cached are
     * not applied; only setSignCurrentDay or setSignOtherDay change it then.
     */
    public void setDateAndData(int year, int month, List<String> signDays) {
        this.year = year;
        this.month = month;
        tvYearMonth.setText(this.year + "/" + this.month);

        signDateList = signDateMap.get(this.year + "-" + this.month);
        if (signDateList == null || signDateList.isEmpty()) {
            signDateList = initDataCalendar(this.year, this.month, signDays);
        }

        ViewGroup.LayoutParams layoutParams = llbg.getLayoutParams();
        // More than 35 cells need a sixth row of seven, e.g. 5 leading blanks plus 31 days is 36
        // cells, giving 350 dp.
        if (signDateList.size() > 35) {//显示6行时
            layoutParams.height = DpUtils.dp2px(context, 350);
        } else {
            layoutParams.height = DpUtils.dp2px(context, 310);
        }
        dateAdapter.setNewData(signDateList);
    }

    /**
     * Requires the month to be cached already; with no entry signDateList is null and size()
     * throws a NullPointerException.
     */
    public void setDateAndData(int year, int month) {
        this.year = year;
        this.month = month;
        tvYearMonth.setText(this.year + "/" + this.month);
        signDateList = signDateMap.get(this.year + "-" + this.month);
        ViewGroup.LayoutParams layoutParams = llbg.getLayoutParams();
        if (signDateList.size() > 35) {//显示6行时
            layoutParams.height = DpUtils.dp2px(context, 350);
        } else {
            layoutParams.height = DpUtils.dp2px(context, 310);
        }
        dateAdapter.setNewData(signDateList);
    }

    /**
     * List shown in the grid; the same object stays in signDateMap, so later status changes reach
     * the adapter.
     */
    List<SignDateModel> signDateList;

    /**
     * Builds the cells: week - 1 blank cells with status "2", then one cell per day with a
     * zero-padded day, status "1" if signDays holds that day's unpadded number and "0" otherwise,
     * then caches the list.
     */
    private List<SignDateModel> initDataCalendar(Integer year, Integer month, List<String> signDays) {
        //0.获取当前月最后天数
        int monthLastDay = CalendarUtils.getMonthLastDay(year, month);
        //1.获取当月第一天是周几
        int week = CalendarUtils.getWeek(year + "-" + month + "-" + "01");
        signDateList = new ArrayList<>();
        // If getWeek returns 1 for the first of the month, no blank cells are added.
        for (int i = 0; i < week - 1; ++i) {
            SignDateModel info = new SignDateModel();
            info.setStatus("2");
            signDateList.add(info);
        }
        for (int i = 1; i < monthLastDay + 1; i++) {
            String day = "";
            if (i < 10) day = "0" + i;
            else day = String.valueOf(i);
            SignDateModel info = new SignDateModel();
            info.setCurrent_day(day);
            info.setStatus("0");
            // Integer.valueOf drops the padding, so day "05" is matched against "5" in signDays.
            if (signDays.contains(String.valueOf(Integer.valueOf(day)))) {
                info.setStatus("1");
            }

            String mon = "" + month;
            if (month < 10) mon = "0" + mon;
            info.setCurrent_year(String.valueOf(year));
            info.setCurrent_month(mon);
            // Each day's weekday comes from a date string with the padded day but the unpadded
            // month.
            int weekDay = CalendarUtils.getWeek(year + "-" + month + "-" + day);
            info.setCurrent_week(String.valueOf(weekDay));
            signDateList.add(info);
        }

        // Stored under the same unpadded key the lookups build.
        signDateMap.put(year + "-" + month, signDateList);
        return signDateList;
    }

    //===========================时间方法=========================

    /**
     * 签到功能实现
     */
    public void setSignCurrentDay() {
        // Today's month must be cached, or list is null and isEmpty() throws; marks the first
        // non-blank cell whose day equals today.
        List<SignDateModel> list = signDateMap.get(String.valueOf(currentDate.get(0)) + "-" + String.valueOf(currentDate.get(1)));
        if (!list.isEmpty()) {
            for (SignDateModel info : list) {
                // Blank cells (status "2") never get a day set here, so they are skipped before
                // the day is parsed.
                if (!info.getStatus().equals("2")) {
                    if (Integer.valueOf(info.getCurrent_day()) == currentDate.get(2)) {
                        info.setStatus("1");
                        break;
                    }
                }
            }
            if (dateAdapter != null) {
                // Refreshes only when the shown year is today's year; the month is not checked.
                if (year == currentDate.get(0))
                    dateAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setSignOtherDay(String time) {
        // time is split by DateUtils.getDateForString into [year, month, day], and that month must
        // already be cached.
        List<Integer> day = DateUtils.getDateForString(time);
        List<SignDateModel> list = signDateMap.get(day.get(0) + "-" + day.get(1));
        if (!list.isEmpty()) {
            for (SignDateModel info : list) {
                // equals compares the day numbers by value, e.g. "07" parses to 7 and matches day
                // 7.
                if (!info.getStatus().equals("2") && Integer.valueOf(info.getCurrent_day()).equals(day.get(2))) {
                    info.setStatus("1");
                    break;
                }
            }
            if (dateAdapter != null) {
                if (year == day.get(0))
                    dateAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Holds a single listener; a later call replaces the one set before.
     */
    public void setOnLastNestOnclickListener(OnSignDateClickListener onLastNestOnclickListener) {
        this.mOnSignDateClickListener = onLastNestOnclickListener;
    }

    /**
     * Called after an arrow changes the month, with the year and a zero-padded month such as "03".
     */
    public interface OnSignDateClickListener {
        void onLastNestOnclickListener(String year, String month);
    }
}
