/*
 * Request callbacks keyed by an int requestCode, so one listener can tell its requests apart; each
 * outcome also has a variant that carries a Bundle.
 */
package com.elvonia.framwork.net.listener;

import android.os.Bundle;

/**
 * 
 * @Description:access回调
 */
public interface ResponseListener {
	public void onSuccess(int requestCode, String msg);

	public boolean onFailure(int requestCode, String msg);

	public void onSuccess(int requestCode, String msg, Bundle bundle);

	boolean onFailure(int requestCode, String msg, Bundle bundle);
}
