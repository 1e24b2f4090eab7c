/*
 * Contract for a chainable error or loading page: each setter returns the page so calls can be
 * chained, and colors and images are passed as resource ids, not resolved values.
 */
package com.elvonia.base.view;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public interface IErrorPage {

    IErrorPage setErrorTitle(String text, @ColorRes int colorId);

    IErrorPage setErrorSubTitle(String text, @ColorRes int colorId);

    IErrorPage setErrorImage(@DrawableRes int resId);

    IErrorPage setErrorBtn(String text, @ColorRes int colorId, View.OnClickListener listener);

    //是否居中显示loading
    IErrorPage setLoadingVisible(boolean loadingVisible, boolean center);

    IErrorPage setLoadingVisible(boolean loadingVisible);

}
