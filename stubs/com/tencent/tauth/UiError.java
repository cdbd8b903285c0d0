// Stand-in for the QQ open SDK's UiError: the app reads none of its members.
package com.tencent.tauth;

public class UiError {
}
