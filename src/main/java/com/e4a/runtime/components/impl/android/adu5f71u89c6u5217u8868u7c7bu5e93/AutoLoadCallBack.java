/*
 * Callback pair for the end-of-list scroll events that AutoLoadListener reports.
 */
package com.e4a.runtime.components.impl.android.adu5f71u89c6u5217u8868u7c7bu5e93;

public interface AutoLoadCallBack {
	void preexecute();
	void stillscrool();
}
