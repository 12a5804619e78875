/*
 * Declares publishing and editing of a requirement. A publish result carries a PubRequireEntity,
 * while an edit result carries only a BaseEntitiy, and each has its own callback matching the view
 * method's parameter.
 */
package com.belmetor.australia.interfaces.require;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.require.entity.PubRequireEntity;

public interface IPubRequire {
    interface IPubRequireV{
        void publish(PubRequireEntity pubRequireEntity);
        void edit(BaseEntitiy baseEntitiy);
    }

    interface IPubRequireM{
        void  publish(IParams iParams,onPubRequireResult onPubRequireResult);
        void  edit(IParams iParams,onEditResult onEditResult);
    }

    interface IPubRequireP{
        void  publish(IParams iParams);
        void   edit(IParams iParams);
    }

    interface onPubRequireResult{
        void onResult(PubRequireEntity pubRequireEntity);
    }

    /**
     * This callback is a separate type from onPubRequireResult because an edit reports a
     * BaseEntitiy rather than a PubRequireEntity.
     */
    interface onEditResult{
        void onResult(BaseEntitiy baseEntitiy);
    }
}
