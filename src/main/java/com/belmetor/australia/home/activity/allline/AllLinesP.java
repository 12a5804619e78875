/*
 * Forwards each getlist request from AllLinesActivity to an AllLinesM that it creates itself.
 * Every result, null included, goes straight back to the view's setlist.
 */
package com.belmetor.australia.home.activity.allline;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.AllLinesEntity;
import com.belmetor.australia.interfaces.home.IAllLines;

/**
 * 全部线路
 */

public class AllLinesP implements IAllLines.ILineListP {
    IAllLines.ILineListM model;
    IAllLines.ILineListV view;

    public AllLinesP(IAllLines.ILineListV view) {
        this.view = view;
        model = new AllLinesM();
    }

    @Override
    public void getlist(IParams params) {
        model.getlist(params,new IAllLines.onLineListResult() {
            @Override
            public void onResult(AllLinesEntity entity) {
                // Passed on unchecked; setlist does the null and status-code checks.
                view.setlist(entity);
            }
        });
    }
}
