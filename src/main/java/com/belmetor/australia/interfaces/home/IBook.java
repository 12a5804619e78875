/*
 * Declares a single dayFree operation three ways: IBookM with an onBookDayFreeResult callback,
 * IBookP with IParams alone, and IBookV receiving the GuideDayFreeEntity.
 */
package com.belmetor.australia.interfaces.home;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.my.entity.GuideDayFreeEntity;

public interface IBook {

    interface IBookM {
        void dayFree(IParams params, onBookDayFreeResult onresult);
    }

    interface IBookV {
        void dayFree(GuideDayFreeEntity back);
    }

    interface IBookP {
        void dayFree(IParams params);
    }

    interface onBookDayFreeResult {
        void onResult(GuideDayFreeEntity back);
    }
}
