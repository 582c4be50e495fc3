package com.lanvelor.fnsdk.platform;

/**
 * Build-time settings for the 360 channel, read as static fields.
 */
public class FNConfigQihoo {
	
	public static String fn_gameId = "YOUR_FN_GAME_ID";// 游戏ID

	/**
	 * The adapter constructor copies this value and fn_platformTag into FNConfig.
	 */
	public static String fn_platformId = "17";// 平台渠道ID

	public static String fn_platformTag = "360";// 平台渠道TAG 用于区分

	/**
	 * 充值兑换比率
	 * */
	public static String PAY_EXCHANGE_RATE = "1";
	
	/* 游戏名称  */
	public static String APP_NAME = "小小英雄";// 360app的名字
	
	/*自己后台的通知地址*/
	public static String APP_SERVER_NOTIFY_URI = "http://pay.example/ahshsgdb/360/pay.php";
	
	/* 自己后台验证 access_token 的地址; on this machine the stand-in in stubs/ */
	public static String APP_SERVER_URL_GET_USER = "http://localhost:18210/user";

	/**
	 * 是否为横屏模式 屏幕方向 true为横屏, false为竖屏
	 */
	public static boolean IS_LANDSCAPE = true;
	
	/**
	 * 是否去除屏幕背景色
	 */
	public static boolean IS_BGTRANSPARENT = true;

	/**
	 * 是否固定充值金额, true 使用商品价格, false 金额为0
	 */
	public static boolean IS_FIXED = true;

	/**
	 * 登陆界面是否显示关闭按钮
	 */
	public static boolean IS_LOGIN_SHOW_CLOSE_ICON = true;

	/**
	 * 是否显示自动登录 切换键
	 */
	public static boolean IS_SHOW_AUTOLOGIN_SWITCH = true;

	/**
	 * 是否隐藏第一次进入欢迎动画
	 */
	public static boolean IS_HIDE_WELLCOME = false;

	/**
	 * 是否支持离线功能
	 */
	public static boolean IS_SUPPORT_OFFLINE = false;

	/**
	 * 背景图片路径, 为空则使用默认背景
	 */
	public static String UI_BACKGROUND_PICTRUE = "";
	
	/**
	 * assets 中的背景图片名称
	 */
	public static String UI_BACKGROUND_PICTURE_IN_ASSERTS = "fn_transparent_bg.png";

	/**
	 * 社交分享是否使用debug
	 */
	public static boolean IS_SOCIAL_SHARE_DEBUG = false;

}
