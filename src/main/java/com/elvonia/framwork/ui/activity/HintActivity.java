package com.elvonia.framwork.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.ui.fragment.HintFragment;

/**
 * Hosts a HintFragment of the given type for the project key. HintFragment reads title as the page
 * title, and for type 2 describe and remark as its header's title and intro.
 */
public final class HintActivity extends AppActivity {

    public String title;
    public String describe;
    public String remark;

    public static void start(Context context, int type, String title, String key) {
        start(context, type, title, key, null, null);
    }

    public static void start(Context context, int type, String title, String key, String headerTitle, String headerIntro) {
        Intent intent = new Intent(context, HintActivity.class)
                .putExtra("type", type)
                .putExtra("title", title)
                .putExtra("key", key)
                .putExtra("describe", headerTitle)
                .putExtra("remark", headerIntro);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hint;
    }

    @Override
    protected void initView() {
        title = getString("title");
        describe = getString("describe");
        remark = getString("remark");
    }

    @Override
    protected void initData() {
        // Replaced every time: a fragment restored by the system would have lost its type and key.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, HintFragment.newInstance(getInt("type", 0), getString("key")))
                .commit();
    }
}
