/*
 * A RelativeLayout that wraps an EditText, a search icon and a delete button, and reports to an
 * appcompat SearchView.OnQueryTextListener. Every text change calls onQueryTextChange, and the
 * keyboard search action with non-empty text calls onQueryTextSubmit. The delete button is shown
 * only while there is text. Tapping it notifies the close listener and then clears the field,
 * which fires onQueryTextChange with "" and hides the button again.
 */
package com.zalmetor.uxgk.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvonia.framwork.R;

public class SearchView extends RelativeLayout{
	EditText edit_search;
	ImageView iv_searchIcon;
	ImageView iv_delete;
	OnCloseListener mOnCloseListener;

	public void setOnQueryTextListener(androidx.appcompat.widget.SearchView.OnQueryTextListener mOnQueryChangeListener) {
		this.mOnQueryChangeListener = mOnQueryChangeListener;
	}

	androidx.appcompat.widget.SearchView.OnQueryTextListener mOnQueryChangeListener;

	public interface OnCloseListener{
		void onClose();
	}

	public void setOnCloseListener(OnCloseListener mOnCloseListener) {
		this.mOnCloseListener = mOnCloseListener;
	}

	public SearchView(Context context) {
		this(context, null);
	}

	public SearchView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}

	/**
	 * The second parameter receives the attribute set but is not read.
	 */
	private void initView(final Context context, Object o) {
		LayoutInflater.from(getContext()).inflate(R.layout.layout_widget_search, this, true);
		edit_search = this.findViewById(R.id.edit_search);
		iv_searchIcon = this.findViewById(R.id.iv_searchIcon);
		// This id comes from the ucrop library's R class, so the inflated layout must declare the
		// delete button with that id.
		iv_delete = this.findViewById(com.yalantis.ucrop.R.id.iv_delete);
		edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
				if (actionId==EditorInfo.IME_ACTION_SEARCH) {
					if (mOnQueryChangeListener!=null && !TextUtils.isEmpty(edit_search.getText().toString())) {
						mOnQueryChangeListener.onQueryTextSubmit(edit_search.getText().toString());
					}
				}
				// Returning false leaves the action unconsumed, so default editor handling still
				// runs after a submit.
				return false;
			}
		});

		edit_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (mOnQueryChangeListener != null) {
					mOnQueryChangeListener.onQueryTextChange(s.toString());
				}
				// Visibility changes only when it differs, so the button follows whether the field
				// is empty after each change.
				if(TextUtils.isEmpty(s)){
					// 搜索框中没有文本内容，隐藏删除按钮
					if(iv_delete.getVisibility() == VISIBLE){
						iv_delete.setVisibility(GONE);
					}
				}else{
					if(iv_delete.getVisibility() == View.GONE){
						iv_delete.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		iv_delete.setOnClickListener(v -> {
			// The close listener runs while the old text is still in the field; the clear that
			// follows triggers the watcher above.
			if (mOnCloseListener!=null) mOnCloseListener.onClose();
			edit_search.setText("");
		});
	}

	public void setText(String text) {
		// Goes through the same watcher, so setting text programmatically also calls
		// onQueryTextChange and updates the delete button.
		edit_search.setText(text);
	}

	public String getText() {
		return edit_search.getText().toString();
	}
}
