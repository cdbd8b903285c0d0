/*
 * Reads the msektinter value from the sysconfig resource bundle, which loads once at class
 * initialization.
 */
package com.welmevex.util;

import java.util.ResourceBundle;

public class ResourceUtil {
	private static final ResourceBundle bundle = ResourceBundle.getBundle("sysconfig");

	private void ResourceUtil(){
		
	}
	public static final String getMsektinter(){
		return bundle.getString("msektinter");
	}
}
