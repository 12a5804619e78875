package com.belmetor.australia.news;

import com.belmetor.australia.contrl.BaseFragment;

/**
 * The evaluations tab of a line's detail; the detail's list shows the comments.
 */
public class NewsFragment extends BaseFragment {
}
