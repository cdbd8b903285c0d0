// Stand-in for the QQ open SDK's IUiListener: only the members the app calls.
package com.tencent.tauth;

public interface IUiListener {
	void onCancel();

	void onComplete(Object response);

	void onError(UiError error);
}
