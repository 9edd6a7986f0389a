// Stand-in for the host runtime's system class: finds a resource of the running app by name.
package com.e4a.runtime;

import android.content.Context;

import com.e4a.runtime.android.mainActivity;

public class u7cfbu7edfu76f8u5173u7c7b {

	/**
	 * The id of the resource with this name and type in the app's package, or 0 when there is none.
	 */
	public static int 取资源索引(String 名称, String 类别) {
		Context context = mainActivity.getContext();
		return context.getResources().getIdentifier(名称, 类别, context.getPackageName());
	}
}
