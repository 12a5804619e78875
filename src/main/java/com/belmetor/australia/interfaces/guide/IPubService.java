/*
 * Declares contracts for five operations: publish, detail, edit, aliyunSts and imgface. IPublishM
 * takes IParams with a result callback, IPublishP takes IParams only, and IPublishV receives the
 * results. Except for imgface, each IPublishV method is named get followed by the operation.
 */
package com.belmetor.australia.interfaces.guide;

import com.belmetor.australia.aliyun.AliyunSTS;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.entity.PubServiceEntity;
import com.belmetor.australia.guide.entity.ServiceDetailEntity;

public interface IPubService {
    interface IPublishM {
        void publish(IParams params, onPublishResult onresult);

        void detail(IParams params, onDetailResult onresult);

        void edit(IParams params, onEditResult onresult);

        void aliyunSts(IParams params, onAliyunStsResult onresult);

        void imgface(IParams params, onImagFaceResult onresult);
    }

    interface IPublishV {
        void getpublish(PubServiceEntity back);

        void getDetail(ServiceDetailEntity back);

        void getEdit(BaseEntitiy back);

        void getAliyunSts(AliyunSTS back);

        /**
         * Unlike the other IPublishV methods, this one has no get prefix and shares its name with
         * IPublishP.imgface. A class implementing both interfaces therefore holds two overloads,
         * told apart only by parameter type: BaseEntitiy versus IParams.
         */
        void imgface(BaseEntitiy back);
    }

    interface IPublishP {
        void publish(IParams params);

        void detail(IParams params);

        void edit(IParams params);

        void aliyunSts(IParams params);

        void imgface(IParams params);
    }
    interface onImagFaceResult {
        void onResult(BaseEntitiy back);
    }

    interface onPublishResult {
        void onResult(PubServiceEntity back);
    }

    interface onDetailResult {
        void onResult(ServiceDetailEntity back);
    }

    interface onEditResult {
        void onResult(BaseEntitiy back);
    }

    interface onAliyunStsResult {
        void onResult(AliyunSTS back);
    }
}
