/*
 * Exercises two screens the Mine tab opens without extras, under Robolectric with user 1001 set
 * through ScreenText.asUser: the share poster with its records, and the daily sign-in calendar.
 * open builds each screen from a plain intent, field reads a named field of the last request to a
 * server path, and day finds a calendar cell by its two-digit text. The share test grants storage
 * permission before opening the screen, then checks the WeChat path, the save-to-gallery path and
 * the title link to the records. The sign test checks this month's record request and marks, signs
 * in, and turns back one month.
 */
package com.elvonia.framwork.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.ScreenText;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.UiSteps;
import com.elvonia.framwork.other.Constant;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Entries of the Mine tab (MineFragment starts these screens with no extras): share and daily sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private static final String UID = "1001";

    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        ScreenText.asUser(UID);
    }

    private <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
    }

    private String field(String path, String name) {
        return standIn.server.last(path).fields.get(name);
    }

    @Test
    public void inviteFriendsWithSharePosterAndSeeShareRecords() throws InterruptedException {
        Constant.APP_UNDER_REVIEW = 1;
        // Storage permission is granted up front so that saving the poster later does not stop at
        // a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShareActivity share = open(ShareActivity.class);
        View bottom = share.findViewById(R.id.ll_bottom);
        // The test waits for the bottom bar to show, then checks that the share_download_url
        // parameter was requested and a QR image drawn.
        UiSteps.await(bottom::isShown);
        assertEquals("share_download_url", field("api/getSysParams", "attribute"));
        assertNotNull(((ImageView) share.findViewById(R.id.img_qr)).getDrawable());

        // No WeChat on this device; the poster can still be saved to the gallery (a second later, as taps
        // closer together are dropped).
        UiSteps.click(share.findViewById(R.id.tv_share_wechat));
        assertEquals("您需要安装微信客户端", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000);
        UiSteps.click(share.findViewById(R.id.tv_save_qr));
        // The first insert recorded on the content resolver is the saved poster, which must go to
        // the external images collection as a PNG.
        ShadowContentResolver.InsertStatement saved = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertEquals("image/png", saved.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));

        // The title bar's right-hand link opens the share records.
        UiSteps.clickTitleRight(share);
        // follow builds the records screen from the link's intent, and waitFor holds until the
        // invite row appears; the records request starts at page 0.
        ScreenText.waitFor(UiSteps.follow(ActivityShareRecode.class), "邀请好友 13500004444 注册");
        assertEquals("0", field("api/shareRecords", "page"));
    }

    @Test
    public void signInDailyAndSeeMonthlyCalendar() {
        // now is read once, before the screen opens, and every later date check formats it: yyyyMM
        // gives the four-digit year followed by the two-digit month.
        Calendar now = Calendar.getInstance();
        DailySignActivity sign = open(DailySignActivity.class);
        ScreenText.waitFor(sign, "签到可获得1积分");
        TextView button = sign.findViewById(R.id.tv_sign);
        assertEquals("签到", button.getText().toString());
        assertEquals(new SimpleDateFormat("yyyyMM").format(now.getTime()), field("api/signRecord", "year_month"));
        // Days 1 and 2 of this month are marked signed.
        RecyclerView days = sign.findViewById(R.id.mRecyclerViewDate);
        // ScreenText.of joins cell texts with |, so this waits until the grid's first cells are
        // 01, 02 and 03.
        UiSteps.await(() -> ScreenText.of(days).startsWith("01|02|03|"));
        // getCreatedFromResId tells which resource made a drawable, and a signed day's background
        // must come from icon_sign_date_sign.
        assertEquals(R.mipmap.icon_sign_date_sign, shadowOf(day(days, "02").getBackground()).getCreatedFromResId());

        UiSteps.click(sign.findViewById(R.id.ll_sign));
        // Signing updates the button text asynchronously, so the test waits for 已签到 before
        // checking the sign request, the toast and the disabled sign area.
        UiSteps.await(() -> "已签到".equals(button.getText().toString()));
        assertEquals(UID, field("api/sign", "uid"));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.findViewById(R.id.ll_sign).isEnabled());
        String today = new SimpleDateFormat("dd").format(now.getTime());
        // Today's cell can still lack a background, so the null check runs before its resource id
        // is read.
        UiSteps.await(() -> day(days, today).getBackground() != null
                && shadowOf(day(days, today).getBackground()).getCreatedFromResId() == R.mipmap.icon_sign_date_sign);

        // The previous month is fetched when the user turns back to it.
        now.add(Calendar.MONTH, -1);
        // now was moved back a month, so the expected year_month matches the request the
        // previous-month arrow sends; the header shows the month without a leading zero.
        UiSteps.click(sign.findViewById(R.id.iv_last_month));
        UiSteps.await(() -> new SimpleDateFormat("yyyyMM").format(now.getTime()).equals(field("api/signRecord", "year_month")));
        assertTrue(ScreenText.of(sign).contains(new SimpleDateFormat("yyyy/M").format(now.getTime()) + "|"));
    }

    /** The calendar cell showing the day (two digits). */
    private static TextView day(RecyclerView days, String text) {
        // Only cells the RecyclerView has laid out are searched; a missing day throws an
        // AssertionError that lists the grid's text.
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView cell = days.getChildAt(i).findViewById(R.id.tvDate);
            if (text.equals(cell.getText().toString())) return cell;
        }
        throw new AssertionError("no day " + text + " in " + ScreenText.of(days));
    }
}
