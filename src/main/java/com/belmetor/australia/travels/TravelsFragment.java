package com.belmetor.australia.travels;

import com.belmetor.australia.contrl.BaseFragment;

/**
 * The notes tab of a line's detail; the detail's list shows the notes.
 */
public class TravelsFragment extends BaseFragment {
}
