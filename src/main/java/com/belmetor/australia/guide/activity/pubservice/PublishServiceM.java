/*
 * Sends the service-publishing requests to the server and reports each result through a one-method
 * listener. Each method posts the given params to its own endpoint with HttpUtil.doPost, passing
 * an empty entity of the expected response type as the template. Each callback path hands the
 * listener exactly one value: onFailed gives null, and onResponse gives the response cast to the
 * template's type. A null response therefore reaches the listener the same way as a failure, so
 * listeners must treat null as "no result" without knowing why. PublishServiceP is the caller that
 * relays these results to the view.
 */
package com.belmetor.australia.guide.activity.pubservice;

import com.belmetor.australia.aliyun.AliyunSTS;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.entity.PubServiceEntity;
import com.belmetor.australia.guide.entity.ServiceDetailEntity;
import com.belmetor.australia.interfaces.guide.IPubService;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

public class PublishServiceM implements IPubService.IPublishM {

    @Override
    public void publish(IParams params, final IPubService.onPublishResult listener) {
        // The PubServiceEntity template and the cast in onResponse must name the same type; if one
        // is changed, change the other too.
        HttpUtil.doPost("/createservice", params, new PubServiceEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                listener.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int sourceId) {
                PubServiceEntity res = (PubServiceEntity) response;
                listener.onResult(res);
            }

        });
    }

    @Override
    public void detail(IParams params, final IPubService.onDetailResult result) {
        // Same pattern for /servicedetail; the ServiceDetailEntity template and the cast below
        // must change together.
        HttpUtil.doPost("/servicedetail", params, new ServiceDetailEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int sourceId) {
                ServiceDetailEntity res = (ServiceDetailEntity) response;
                result.onResult(res);
            }

        });
    }

    @Override
    public void edit(IParams params, final IPubService.onEditResult result) {
        // Editing uses the shared BaseEntitiy both as template and as the result type handed to
        // the listener.
        HttpUtil.doPost("/editservice", params, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int sourceId) {
                BaseEntitiy entitiy = (BaseEntitiy) response;
                result.onResult(entitiy);
            }

        });
    }

    @Override
    public void aliyunSts(IParams params, IPubService.onAliyunStsResult result) {
        // Requests Aliyun STS credentials from /stsaliyun; the listener gets null both on failure
        // and when the response itself is null.
        HttpUtil.doPost("/stsaliyun", params, new AliyunSTS(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int sourceId) {
                AliyunSTS entitiy = (AliyunSTS) response;
                if (entitiy != null) {
                    result.onResult(entitiy);
                } else {
                    result.onResult(null);
                }
            }

        });

    }

    @Override
    public void imgface(IParams params, IPubService.onImagFaceResult result) {
        // Posts to /imgface with a BaseEntitiy template; as with the STS call, a failure and a
        // null response both reach the listener as null.
        HttpUtil.doPost("/imgface", params, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int sourceId) {
                BaseEntitiy entitiy = (BaseEntitiy) response;
                if (entitiy != null) {
                    result.onResult(entitiy);
                } else {
                    result.onResult(null);
                }
            }

        });
    }
}
