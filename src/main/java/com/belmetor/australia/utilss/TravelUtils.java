/*
 * Helpers several screens share: loading, picture and confirm dialogs, login and WeChat checks,
 * RefreshLayout control, tab fragment switching, and three POST queries. Each query hands HttpUtil
 * an empty entity of the expected type and passes the result to a listener. Success goes only to a
 * non-null entity with status STATAUS_OK. Otherwise the error method gets the entity, or null when
 * the request itself failed. The logged-in state is the token kept by SharePerSetting, which the
 * profile query also sends.
 */
package com.belmetor.australia.utilss;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseFragment;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.entity.NeedTypeEntity;
import com.belmetor.australia.login.activity.login.LoginActivity;
import com.belmetor.australia.my.entity.GuideDayFreeEntity;
import com.belmetor.australia.my.entity.TagListEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.widget.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * Dialogs, the login state, list refreshing and the small server queries several screens share.
 */
public class TravelUtils {

    /**
     * Answered by confirm. A forced update dialog has no cancel button, so it only ever answers 1.
     */
    public interface IDialogClickLister {
        /**
         * 1 for the confirm button, 0 for cancel.
         */
        void itemClick(int postion);
    }

    /**
     * Answer of getTagList. The error method gets null for a failed request and the parsed entity
     * for a status other than OK.
     */
    public interface ITagListListener {
        void onAddCartSucess(TagListEntity entity);

        void onAddCartError(TagListEntity entity);
    }

    public interface INeedProfileListener {
        void onNeedSucess(NeedTypeEntity entity);

        void onNeedError(NeedTypeEntity entity);
    }

    public interface IGetDayFreeListener {
        void onFreeSucess(GuideDayFreeEntity entity);

        void onFreeError(GuideDayFreeEntity entity);
    }

    /**
     * The loading dialog: the turning wheel and msg. With loading false (the dismiss path, which
     * upload callbacks also take off the main thread) no dialog is wanted and none is built.
     */
    public static Dialog createLoadingDialog(Context context, String msg, boolean loading) {
        if (!loading) {
            return null;
        }
        // The background of loading_icon in this layout must be an AnimationDrawable, or the cast
        // below throws.
        View view = View.inflate(context, R.layout.loading_dialog, null);
        ImageView image = (ImageView) view.findViewById(R.id.loading_icon);
        ((AnimationDrawable) image.getBackground()).start();
        TextView text = (TextView) view.findViewById(R.id.loading_text);
        text.setText(msg);
        // An empty msg hides the text, so only the turning wheel shows.
        text.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        Dialog dialog = new Dialog(context, R.style.Dialog_loading);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * A dialog of the app's picture that a touch outside closes.
     */
    public static Dialog showImage(Activity activity) {
        ImageView image = new ImageView(activity);
        image.setImageResource(R.mipmap.ic_launcher);
        // The dialog is returned unshown, and the caller must call show().
        Dialog dialog = new Dialog(activity, R.style.Dialog_loading);
        dialog.setContentView(image);
        return dialog;
    }

    public static Dialog getConfirmDialog(Context context, final IDialogClickLister lister, String title, String content) {
        return confirm(context, lister, title, content, false);
    }

    /**
     * A forced update can be neither cancelled nor put off.
     */
    public static Dialog getUpdateConfirmDialog(Context context, final IDialogClickLister lister, String title, String content, boolean force) {
        return confirm(context, lister, title, content, force);
    }

    /**
     * Unlike the other dialog builders, this one shows the dialog before returning it. Either
     * button also dismisses the AlertDialog, so a forced dialog closes after confirm as well.
     */
    private static Dialog confirm(Context context, final IDialogClickLister lister, String title, String content, boolean force) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(!force)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        lister.itemClick(1);
                    }
                });
        if (!force) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    lister.itemClick(0);
                }
            });
        }
        return builder.show();
    }

    /**
     * Logged in means a non-empty stored token; nothing here checks it with the server.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(SharePerSetting.getToken());
    }

    /**
     * The login gate: when logged out it opens the login screen and answers false.
     */
    public static boolean isLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        LoginActivity.launch(context);
        return false;
    }

    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for WeChat's package name.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isExitsSdcard() {
        // True only when storage is mounted for writing; MEDIA_MOUNTED_READ_ONLY gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Shows the refresh wheel and loads the first page.
     */
    public static void firstFresh(RefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener) {
        layout.setRefreshing(true);
        // The listener is called directly, so the first page loads without a pull gesture.
        listener.onRefresh();
    }

    /**
     * Ends a refresh or a page load.
     */
    public static void loadFinish(RefreshLayout layout) {
        // Clears both flags, so one call fits the end of a pull refresh and the end of a bottom
        // page load.
        layout.setRefreshing(false);
        layout.setLoading(false);
    }

    public static int getScreenWeight(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * A new file name from the time.
     */
    public static String getChildeName() {
        // The 17 digits run from year down to millisecond, so names sort in creation order.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    /**
     * Null, "" and non-numeric text such as "abc" all give 0.
     */
    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Shows fragments[index] in the container and hides the others.
     */
    public static void change(int index, List<BaseFragment> fragments, FragmentManager manager, int containerId) {
        // A fragment is added the first time it is chosen and from then on only shown or hidden,
        // so it keeps its views and state between switches. An index outside the list hides every
        // added fragment.
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment fragment = fragments.get(i);
            if (i == index) {
                if (!fragment.isAdded()) {
                    transaction.add(containerId, fragment);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // Allowing state loss lets a switch after onSaveInstanceState go through instead of
        // throwing, but that switch may not be restored with the activity.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The tags a guide or requirement can carry.
     */
    public static void getTagList(IParams params, final ITagListListener listener) {
        // The caller's params are posted unchanged; nothing is added to them here.
        HttpUtil.doPost("/taglist", params, new TagListEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                listener.onAddCartError(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                TagListEntity entity = (TagListEntity) response;
                // A parsed entity with a status other than OK also goes to the error method, so
                // listeners must handle both null and a real entity there.
                if (entity != null && entity.getStatusCode() == ResponseCode.STATAUS_OK) {
                    listener.onAddCartSucess(entity);
                } else {
                    listener.onAddCartError(entity);
                }
            }
        });
    }

    /**
     * Whether the signed-in user must complete the profile before publishing ("0": no).
     */
    public static void getNeedProfile(final INeedProfileListener listener) {
        IParams params = new IParams();
        // Only the stored token is sent, so the answer is about the signed-in user. When logged
        // out, the token is empty.
        params.put("token", SharePerSetting.getToken());
        HttpUtil.doPost("/needprofile", params, new NeedTypeEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                listener.onNeedError(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                NeedTypeEntity entity = (NeedTypeEntity) response;
                if (entity != null && entity.getStatusCode() == ResponseCode.STATAUS_OK) {
                    listener.onNeedSucess(entity);
                } else {
                    listener.onNeedError(entity);
                }
            }
        });
    }

    /**
     * A guide's free days, for the guide named by params.
     */
    public static void getNeedProfile(IParams params, final IGetDayFreeListener listener) {
        // Shares its name with the profile query but posts to /dayfree and answers through
        // IGetDayFreeListener.
        HttpUtil.doPost("/dayfree", params, new GuideDayFreeEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                listener.onFreeError(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                GuideDayFreeEntity entity = (GuideDayFreeEntity) response;
                if (entity != null && entity.getStatusCode() == ResponseCode.STATAUS_OK) {
                    listener.onFreeSucess(entity);
                } else {
                    listener.onFreeError(entity);
                }
            }
        });
    }
}
