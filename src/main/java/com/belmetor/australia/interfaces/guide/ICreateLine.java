/*
 * Declares contracts for four operations: publish, detail, edit and aliyunSts. ICreateLineM takes
 * IParams together with a result callback, ICreateLineP takes IParams only, and ICreateLineV has
 * one getter per operation. Each getter takes the same type that the matching callback delivers.
 */
package com.belmetor.australia.interfaces.guide;

import com.belmetor.australia.aliyun.AliyunSTS;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.guide.entity.CreateLineDetailEntity;
import com.belmetor.australia.guide.entity.CreateLineEntity;

public interface ICreateLine {
    interface ICreateLineM {
        void publish(IParams params, onCreateLineResult onresult);

        void detail(IParams params, onDetailResult onresult);

        void edit(IParams params, onEditResult onresult);

        void aliyunSts(IParams params, onAliyunStsResult onresult);
    }

    interface ICreateLineV {
        void getpublish(CreateLineEntity back);

        void getDetail(CreateLineDetailEntity back);

        void getEdit(BaseEntitiy back);

        void getAliyunSts(AliyunSTS back);
    }

    interface ICreateLineP {
        void publish(IParams params);

        void detail(IParams params);

        void edit(IParams params);

        void aliyunSts(IParams params);
    }
    /**
     * There is one callback per ICreateLineM method. The parameter of each matches the
     * ICreateLineV getter for the same operation: CreateLineEntity for publish,
     * CreateLineDetailEntity for detail, BaseEntitiy for edit and AliyunSTS for aliyunSts.
     */
    interface onCreateLineResult {
        void onResult(CreateLineEntity back);
    }

    interface onDetailResult {
        void onResult(CreateLineDetailEntity back);
    }

    interface onEditResult {
        void onResult(BaseEntitiy back);
    }

    interface onAliyunStsResult {
        void onResult(AliyunSTS back);
    }
}
