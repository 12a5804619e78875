/*
 * Network model for the user's own demands, with two independent calls. Each posts the given
 * parameters through HttpUtil and passes the parsed entity, or null on failure, to the caller's
 * callback. getList reads from "/mydemand" into a RequireListEntity, and serviceOff posts to
 * "/demandonoff", expecting only a BaseEntitiy status.
 */
package com.belmetor.australia.require.activity.myRequireList;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.require.IMyRequireList;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.require.entity.RequireListEntity;

import okhttp3.Call;

public class MyRequireListM implements IMyRequireList.IRequireListM {
    @Override
    public void getList(IParams params, final IMyRequireList.onRequireListResult result) {
        HttpUtil.doPost("/mydemand", params, new RequireListEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                // Failure yields null rather than an exception; MyRequireListActivity.getList then
                // only stops its refresh spinner.
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity o, int id) {
                RequireListEntity entity = (RequireListEntity) o;
                result.onResult(entity);
            }
        });
    }

    @Override
    public void serviceOff(IParams params, final IMyRequireList.onServerOffResult result) {
        HttpUtil.doPost("/demandonoff", params, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                // Same null-on-failure rule; the activity reloads only when a non-null entity
                // carries an OK status.
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity o, int id) {
                BaseEntitiy entitiy = (BaseEntitiy) o;
                result.onResult(entitiy);
            }
        });
    }
}
