/*
 * Callback that receives a FlowTagLayout and its list of selections.
 */
package com.belmetor.australia.views;

import java.util.List;

public interface OnTagSelectListener {
	void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
