package com.belmetor.australia.my.activity.setting;

/**
 * 退出登录通知
 */

public class ExitEvent {
}
