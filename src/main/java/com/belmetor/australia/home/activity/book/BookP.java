/*
 * Builds its own BookM and relays each dayFree request to it, handing whatever entity comes back,
 * which is null on error, straight to the view's dayFree.
 */
package com.belmetor.australia.home.activity.book;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.home.IBook;
import com.belmetor.australia.my.entity.GuideDayFreeEntity;

public class BookP implements IBook.IBookP {
    IBook.IBookV view;
    IBook.IBookM model;
    public BookP(IBook.IBookV view){
        this.view = view;
        this.model = new BookM();
    }
    @Override
    public void dayFree(IParams iParams) {
        model.dayFree(iParams, new IBook.onBookDayFreeResult() {
            @Override
            public void onResult(GuideDayFreeEntity entity) {
                view.dayFree(entity);
            }
        });
    }
}
