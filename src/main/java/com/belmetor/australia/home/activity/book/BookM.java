/*
 * Forwards a day-free request to TravelUtils.getNeedProfile and reports the outcome through the
 * caller's callback. It passes the received entity on success and null on error, so every receiver
 * of onResult must handle null.
 */
package com.belmetor.australia.home.activity.book;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.home.IBook;
import com.belmetor.australia.my.entity.GuideDayFreeEntity;
import com.belmetor.australia.utilss.TravelUtils;

public class BookM implements IBook.IBookM {
    @Override
    public void dayFree(IParams iParams, final IBook.onBookDayFreeResult result) {
        TravelUtils.getNeedProfile(iParams, new TravelUtils.IGetDayFreeListener() {

            @Override
            public void onFreeSucess(GuideDayFreeEntity entity) {
                result.onResult(entity);
            }

            @Override
            public void onFreeError(GuideDayFreeEntity entity) {
                // The error entity is dropped here, so null is the only failure signal the caller
                // gets.
                result.onResult(null);
            }
        });
    }
}
