package com.e4a.runtime.components.impl.android.adu5f71u89c6u5217u8868u7c7bu5e93;

public class R {
	public static int 取资源索引(String 名称,String 类别) {
		return com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b.取资源索引(名称, 类别);
	}

}
