/*
 * Empty adapter for all four ResponseListener methods, so subclasses override only what they need;
 * both onFailure variants return false unless overridden.
 */
package com.elvonia.framwork.net.listener;

import android.os.Bundle;

/**
 * 
 * @Description:access回调
 */
public class ResponseCallback implements ResponseListener {

	@Override
	public void onSuccess(int requestCode, String msg) {
		
	}

	@Override
	public boolean onFailure(int requestCode, String msg) {
		return false;
	}

	@Override
	public void onSuccess(int requestCode, String msg, Bundle bundle) {
		
	}

	@Override
	public boolean onFailure(int requestCode, String msg, Bundle bundle) {
		return false;
	}
}
