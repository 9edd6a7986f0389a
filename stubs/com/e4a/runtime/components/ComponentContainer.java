// Stand-in for the host runtime's container: it takes the view of each component made on it.
package com.e4a.runtime.components;

import android.view.View;

public interface ComponentContainer {
	void addComponentView(View view);
}
