/*
 * Implements IUiListener so cancel, completion and error each print their own fixed marker to
 * standard output, ignoring any response or error details.
 */
package com.welmevex.util;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class ShareListener implements IUiListener {
	// 三个方法在不同情况下被回调
	@Override
	public void onCancel() {
		System.out.println("aaaaa");
	}

	@Override
	public void onComplete(Object response) { 
		System.out.println("bbbbb");
	}

	@Override
	public void onError(UiError error) {
		System.out.println("ccccc");
	}

}
