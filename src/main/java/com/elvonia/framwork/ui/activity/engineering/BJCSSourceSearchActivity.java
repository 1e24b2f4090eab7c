package com.elvonia.framwork.ui.activity.engineering;

/**
 * The source search of the ginseng (苍参) brand, titled with the brand name the caller passes as "title".
 */
public final class BJCSSourceSearchActivity extends GeneralSourceSearchActivity {

    @Override
    protected int isGinseng() {
        return 1;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(getString("title"));
    }
}
