/*
 * Passes each create-line action from the screen to the model and sends the model's reply straight
 * back to the view method of the same name. It doesn't change or check the result, so a null from
 * a failed request reaches the view as null. The model is always a CreateLineM made in the
 * constructor.
 */
package com.belmetor.australia.guide.activity.createline.createline;

import com.belmetor.australia.aliyun.AliyunSTS;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.guide.entity.CreateLineDetailEntity;
import com.belmetor.australia.guide.entity.CreateLineEntity;
import com.belmetor.australia.interfaces.guide.ICreateLine;

public class CreateLineP implements ICreateLine.ICreateLineP{
    /**
     * The screen that gets every result; it is set once in the constructor and kept for the
     * presenter's whole life.
     */
    ICreateLine.ICreateLineV view;
    ICreateLine.ICreateLineM model;

    public CreateLineP(ICreateLine.ICreateLineV view) {
        this.view = view;
        // The model is built here and not passed in, so this presenter always sends real requests
        // through CreateLineM.
        model = new CreateLineM();
    }

    @Override
    public void publish(IParams params) {
        model.publish(params, new ICreateLine.onCreateLineResult() {
            @Override
            public void onResult(CreateLineEntity entity) {
                // A null entity means the publish request failed, and the view must handle that
                // case.
                view.getpublish(entity);
            }
        });
    }

    @Override
    public void aliyunSts(IParams params) {
        model.aliyunSts(params, new ICreateLine.onAliyunStsResult() {
            @Override
            public void onResult(AliyunSTS entity) {
                view.getAliyunSts( entity);
            }
        });
    }

    @Override
    public void edit(IParams params) {
        model.edit(params, new ICreateLine.onEditResult() {
            @Override
            public void onResult(BaseEntitiy entity) {
                view.getEdit(entity);
            }
        });
    }

    @Override
    public void detail(IParams params) {
        model.detail(params, new ICreateLine.onDetailResult() {
            @Override
            public void onResult(CreateLineDetailEntity entity) {
                view.getDetail(entity);
            }
        });
    }
}
