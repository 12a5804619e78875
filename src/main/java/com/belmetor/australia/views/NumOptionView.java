/*
 * Quantity stepper with minus and plus buttons around a count that starts at 1. The count can be
 * capped by a stock value, by a maximum, or left open, and it is floored by lessNum. Each accepted
 * step updates the text, enables or disables the buttons and reports the change to
 * ChangeNumListener. In setLeftState and setRightState a true flag disables the button and shows
 * its greyed image.
 */
package com.belmetor.australia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belmetor.australia.R;

public class NumOptionView extends FrameLayout {
    private View view;
    private RelativeLayout rl_add;
    private RelativeLayout rl_less;
    private TextView showNum;
    private int numCount = 1;
    /**
     * -1 means no stock limit; any other value makes the plus button check against it instead of
     * maxNum.
     */
    private int kucun = -1;
    private int lessNum = 0;
    /**
     * 0 means no maximum.
     */
    private int maxNum = 0;

    private ImageButton left_iv, right_iv;

    /**
     * Only the attribute constructor inflates the layout and wires the clicks; this one leaves
     * every child view unset.
     */
    public NumOptionView(Context context) {
        super(context, null);
    }

    public NumOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = View.inflate(getContext(), R.layout.num_option_layout, this);
        rl_add = (RelativeLayout) view.findViewById(R.id.rl_add);
        rl_less = (RelativeLayout) view.findViewById(R.id.rl_less);
        showNum = (TextView) view.findViewById(R.id.tv_show);
        left_iv = (ImageButton) view.findViewById(R.id.left_iv);
        right_iv = (ImageButton) view.findViewById(R.id.right_iv);
        initView();
    }


    public int getLessNum() {
        return lessNum;
    }

    /**
     * A floor of 1 or less greys out minus and enables plus, while a floor above 1 enables both
     * buttons.
     */
    public void setLessNum(int num) {
        this.lessNum = num;

        if (num > 0) {
            if (num == 1) {
                setLeftState(true);
                setRightState(false);
            } else {
                setLeftState(false);
                setRightState(false);
            }
        } else {
            setLeftState(true);
            setRightState(false);
        }

    }

    /**
     * A zero maximum re-enables plus; a nonzero one leaves the buttons as they are.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        if (maxNum == 0) {
            setRightState(false);
        }
    }

    public int getNumCount() {
        return numCount;
    }

    /**
     * Each true flag disables that button and shows its greyed image; false enables it.
     */
    public void setNoClickState(boolean isLeftNoclick, boolean isRightNoclick) {
        if (isLeftNoclick) {
            left_iv.setBackgroundResource(R.mipmap.num_less_un);
            left_iv.setEnabled(false);
        } else {
            left_iv.setBackgroundResource(R.mipmap.num_less);
            left_iv.setEnabled(true);
        }
        if (isRightNoclick) {
            right_iv.setBackgroundResource(R.mipmap.num_add_noclick);
            right_iv.setEnabled(false);
        } else {
            right_iv.setBackgroundResource(R.mipmap.num_add);
            right_iv.setEnabled(true);
        }
    }

    private void setLeftState(boolean isNOclick) {
        if (isNOclick) {
            left_iv.setBackgroundResource(R.mipmap.num_less_un);
            left_iv.setEnabled(false);
        } else {
            left_iv.setBackgroundResource(R.mipmap.num_less);
            left_iv.setEnabled(true);
        }
    }

    private void setRightState(boolean isNOclick) {
        if (isNOclick) {
            right_iv.setBackgroundResource(R.mipmap.num_add_noclick);
            right_iv.setEnabled(false);
        } else {
            right_iv.setBackgroundResource(R.mipmap.num_add);
            right_iv.setEnabled(true);
        }
    }

    private void initView() {
        rl_less.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps down only while above the floor. Reaching the floor greys out minus, plus
                // is always re-enabled, and the listener gets type -1.
                if (numCount > lessNum) {
                    numCount--;
                    showNum.setText(numCount + "");
                    if (numCount == lessNum) {
                        setLeftState(true);
                        setRightState(false);
                    } else {
                        setLeftState(false);
                        setRightState(false);
                    }

                    if (changeNumListener != null) {
                        changeNumListener.onChangeNumListener(-1, numCount);
                    }
                }
            }
        });
        rl_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a stock limit set, the count is raised and then rolled back if it passes
                // the stock. For example, stock 3 at count 3 tries 4 and reverts to 3 with no
                // callback; buttons are not touched on this path.
                if (-1 != kucun) {
                    numCount++;
                    if (kucun >= numCount) {
                        showNum.setText(numCount + "");
                        if (changeNumListener != null) {
                            changeNumListener.onChangeNumListener(1, numCount);
                        }
                    } else {
                        // TODO 超过库存
                        numCount--;

                    }

                } else {
                    // With a maximum, plus works only below it; reaching it greys out plus, and
                    // otherwise minus is enabled.
                    if (maxNum != 0) {
                        if (numCount < maxNum) {
                            numCount++;
                            showNum.setText(numCount + "");

                            if (numCount == maxNum) {
                                setRightState(true);
                            } else {
                                setLeftState(false);
                            }

                            if (changeNumListener != null) {
                                changeNumListener.onChangeNumListener(1, numCount);
                            }
                        }
                    } else {
                        // With no stock and no maximum, the count rises without bound and both
                        // buttons are enabled.
                        numCount++;
                        showNum.setText(numCount + "");

                        if (numCount >= 1) {
                            setLeftState(false);
                            setRightState(false);
                        }

                        if (changeNumListener != null) {
                            changeNumListener.onChangeNumListener(1, numCount);
                        }
                    }
                }
            }
        });

    }

    /**
     * Sets the count and returns this for chaining. It only ever enables minus, when num exceeds 1
     * and lessNum and differs from maxNum; for example num 3, lessNum 1, maxNum 5 enables it.
     */
    public NumOptionView setShowNum(int num) {
        numCount = num;
        showNum.setText(num + "");

        if (num > 1) {
            if (num > lessNum) {
                if (num != maxNum) {
                    setLeftState(false);
                }
            }
        }
        return this;
    }

    /**
     * Also sets the stock limit, which then governs the plus button; passing -1 hands it back to
     * the maxNum rules. Button states are left unchanged.
     */
    public NumOptionView setShowNum(int num, int kucun) {
        numCount = num;
        this.kucun = kucun;
        showNum.setText(num + "");
        return this;
    }

    public interface ChangeNumListener {
        /**
         * type is -1 for a step down and 1 for a step up; num is the new count.
         */
        public void onChangeNumListener(int type, int num);
    }

    public void setEnab(Boolean isEnab) {
    }

    public void setChangeNumListener(ChangeNumListener l) {
        this.changeNumListener = l;
    }

    private ChangeNumListener changeNumListener;
}
