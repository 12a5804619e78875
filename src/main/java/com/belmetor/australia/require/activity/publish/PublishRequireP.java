/*
 * Relays form submissions from the activity to PublishRequireM and results back: publish and edit
 * each pass the parameters to the model with a callback that forwards the returned entity,
 * possibly null, to the matching view method. The model is created in the constructor, so each
 * presenter owns its own.
 */
package com.belmetor.australia.require.activity.publish;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.require.IPubRequire;
import com.belmetor.australia.require.entity.PubRequireEntity;

public class PublishRequireP implements IPubRequire.IPubRequireP {

    IPubRequire.IPubRequireM model;
    IPubRequire.IPubRequireV view;

    public PublishRequireP(IPubRequire.IPubRequireV pubRequireV) {
        this.view = pubRequireV;
        model = new PublishRequireM();
    }

    @Override
    public void publish(IParams iParams) {
        model.publish(iParams, new IPubRequire.onPubRequireResult() {
            @Override
            public void onResult(PubRequireEntity data) {
                view.publish(data);
            }
        });
    }

    @Override
    public void edit(IParams iParams) {
        model.edit(iParams, new IPubRequire.onEditResult() {
            @Override
            public void onResult(BaseEntitiy data) {
                view.edit(data);
            }
        });

    }
}
