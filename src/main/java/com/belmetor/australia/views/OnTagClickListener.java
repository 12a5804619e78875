/*
 * Callback for a click on one tag of a FlowTagLayout.
 */
package com.belmetor.australia.views;

import android.view.View;

public interface OnTagClickListener {
	void onItemClick(FlowTagLayout parent, View view, int position, int id);
}
