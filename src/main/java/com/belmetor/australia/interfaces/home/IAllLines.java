/*
 * Declares one list operation three ways: ILineListM.getlist with an onLineListResult callback,
 * ILineListP.getlist with IParams alone, and ILineListV.setlist, which receives the
 * AllLinesEntity.
 */
package com.belmetor.australia.interfaces.home;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.AllLinesEntity;

public interface IAllLines {
    interface ILineListM {
        void getlist(IParams params, onLineListResult onresult);
    }

    interface ILineListV {
        void setlist(AllLinesEntity back);
    }

    interface ILineListP {
        void getlist(IParams params);
    }

    interface onLineListResult {
        void onResult(AllLinesEntity back);
    }
}
