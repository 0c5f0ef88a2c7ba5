/*
 * Routes the game's calls to the platform SDK: login, role and gate reports, payment, account
 * actions and Android lifecycle callbacks. Each call goes to one of four replaceable
 * collaborators: the user manager, the charger, the activity stub or the exiter. Role calls first
 * write into the shared SGVar user role record, then send a LogReporter report and notify the
 * optional SGConst.OTHER_REPORT_METHOD hook. Login is refused until an OK init result has arrived,
 * then waits for UpdateChecker, whose checkUpdate the first onCreate calls. Payment asks the
 * server for a routing switch, requests an order, and hands the filled SGPayParam to a charger.
 */
package com.pelritec.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.pelritec.game.pelritec.PELRITECActivityStubImpl;
import com.pelritec.game.pelritec.PELRITECCharger;
import com.pelritec.game.pelritec.PELRITECExiter;
import com.pelritec.game.pelritec.PELRITECUserManagerImpl;
import com.pelritec.game.ContextHolder;
import com.pelritec.game.config.SGConfig;
import com.pelritec.game.interf.SGActivityStubInf;
import com.pelritec.game.interf.SGChargerInf;
import com.pelritec.game.interf.SGCommonResult;
import com.pelritec.game.interf.SGExitCallbackInf;
import com.pelritec.game.interf.SGExiterInf;
import com.pelritec.game.interf.SGGameProxyBaseInf;
import com.pelritec.game.interf.SGPayCallBackInf;
import com.pelritec.game.interf.SGRefundCallBackInf;
import com.pelritec.game.interf.SGReportMethodInf;
import com.pelritec.game.interf.SGRoleOptCallBackInf;
import com.pelritec.game.interf.SGUserListenerInf;
import com.pelritec.game.interf.SGUserManagerInf;
import com.pelritec.game.model.SGConst;
import com.pelritec.game.model.SGGamePayKey;
import com.pelritec.game.model.SGPayParam;
import com.pelritec.game.model.SGResult;
import com.pelritec.game.model.SGVar;
import com.pelritec.game.utils.SGMoneyUtils;
import com.pelritec.game.utils.SGReportType;
import com.pelritec.game.update.UpdateChecker;
import com.pelritec.sdk.PelriTecApplication;
import com.pelritec.sdk.PelriTecGameSDK;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.engine.PelriTecHttpClient;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.model.PelriTecRoleParam;
import com.pelritec.sdk.utils.PelriTecDeviceUtils;
import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.utils.SGUtils;
import com.pelritec.sdk.utils.event.CXEventCenter;
import com.pelritec.sdk.utils.event.ICXEventListener;
import com.pelritec.sdk.view.activity.PelriTecUserCenterActivity;
import com.pelritec.sdk.weight.PelriTecDialog;
import com.pelritec.sdk.weight.PelriTecToast;

import java.math.BigDecimal;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens on CXEventCenter so that a "logout" event posted anywhere in the SDK logs the user out
 * through this proxy.
 */
public class SGGameProxyCommon implements SGGameProxyBaseInf,ICXEventListener
{
	/**
	 * Receives login, role, report and account calls. Only showFloatMenu, hideFloatMenu and
	 * downloadApk check it for null; the other methods call it directly.
	 */
	private SGUserManagerInf userManager;
	/**
	 * Builds the channel pay parameters and pays orders. When the switch check in changePayMethod
	 * yields is_ok true, a created order goes to the PELRITECCharger singleton instead of this
	 * field.
	 */
	private SGChargerInf charger;
	private SGActivityStubInf activityStub;
	/**
	 * Set to true only in initCallBack, on an OK result while a callback is registered, and never
	 * reset. login checks it before doing anything.
	 */
	private boolean isInitSucc = false;
	private boolean checkOnCreate = false;
	/**
	 * If this is still null when initCallBack(result) runs, the result is dropped and isInitSucc
	 * stays false. In that case every login call only shows the wait toast.
	 */
	private SGCommonResult initCallBack = null;
	private SGExiterInf exiter;

	/**
	 * The default wiring uses the PELRITEC singletons. The setters can replace any of them later.
	 */
	SGGameProxyCommon()
	{
		this(PELRITECUserManagerImpl.getInstance(), PELRITECCharger.getInstance(), PELRITECActivityStubImpl.getInstance() , PELRITECExiter.getInstance());
	}

	/**
	 * Registering here means the default constructor also subscribes to "logout". onCreate
	 * registers again after each onDestroy has removed the listener.
	 */
	SGGameProxyCommon(SGUserManagerInf userManager, SGChargerInf charger, SGActivityStubInf activityStub,SGExiterInf exiter)
	{
		this.userManager = userManager;
		this.charger = charger;
		this.activityStub = activityStub;
		this.exiter = exiter;
		CXEventCenter.registerEventListener(this, "logout");
	}


	public void setUserManager(SGUserManagerInf userManager)
	{
		this.userManager = userManager;
	}

	public void setCharger(SGChargerInf charger)
	{
		this.charger = charger;
	}

	public void setExiter(SGExiterInf exiter)
	{
		this.exiter = exiter;
	}

	public void setActivityStub(SGActivityStubInf activityStub)
	{
		this.activityStub = activityStub;
	}

	/**
	 * Must be set before the SDK delivers its init result through initCallBack(SGResult).
	 * Otherwise that result is lost and login stays blocked.
	 */
	public void setInitCallBack(SGCommonResult initCallBack)
	{
		this.initCallBack = initCallBack;
	}

	/**
	 * A non-OK result leaves isInitSucc as it was, so an earlier success stays in force. The
	 * result is passed on to the registered callback either way.
	 */
	public void initCallBack(SGResult result){
		if(initCallBack == null)
			return;

		if(result.isOK())
			isInitSucc = true;

		initCallBack.onComplete(result);
	}

	/**
	 * Returns the login context as a JSON string, reading shared SGVar and PelriTecConfig values
	 * and device identifiers.
	 */
	public String getLoginSuccString(Bundle loginBundle){
		Context context = ContextHolder.getContext();
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("platform",SGVar.platform);
			jsonObject.put("game",SGVar.sgGameConfig.getGame());
			JSONObject json = new JSONObject();
			if(loginBundle != null){
				// The bundle entries are copied into their own object, which is stored as a string
				// under "channel_param". So a bundle {token: "t"} yields
				// "channel_param":"{\"token\":\"t\"}", and a null bundle yields "{}".
				for(String key : loginBundle.keySet()){
					json.put(key,loginBundle.get(key));
				}
			}
			jsonObject.put("ad_channel_id",SGVar.ad_channel_id);
			jsonObject.put("ad_channel_child_id",SGVar.ad_channel_child_id);
			jsonObject.put("device_id", PelriTecDeviceUtils.getOpenUDID(context));
			jsonObject.put("channel_param",json.toString());
			jsonObject.put("time",SGUtils.timestamp());
			jsonObject.put("game_version",SGVar.game_version);
			jsonObject.put("game_version_true",SGUtils.getGameVersion(context));
			jsonObject.put("imei_1",PelriTecDeviceUtils.getIMEI1(context));
			jsonObject.put("imei_2",PelriTecDeviceUtils.getIMEI2(context));
			jsonObject.put("oaid", PelriTecApplication.getOaid());
			jsonObject.put("android_id",PelriTecDeviceUtils.getLocalAndroidId(context));
			jsonObject.put("device_model",PelriTecDeviceUtils.getDeviceBrand() + ":" +PelriTecDeviceUtils.getDeviceModel());
			jsonObject.put("device_os",PelriTecDeviceUtils.getDeviceVersion());
			jsonObject.put("sdk_version","3.3.97");
			jsonObject.put("device_type",1);
			jsonObject.put("client_ip", SGConfig.updateInfo.getClient_ip());
			// Unlike the other device fields, this reads the static PelriTecConfig.s_Activity
			// rather than the ContextHolder context.
			jsonObject.put("is_simulator",PelriTecDeviceUtils.isEmulatorsType(PelriTecConfig.s_Activity));
			jsonObject.put("package",context.getPackageName());
		}catch(JSONException e){
			e.printStackTrace();
		}
		return jsonObject.toString();
	}


	@Override
	public void onCXEvent(String eventKey, int arg, int arg2, Object obj) {
		// Only "logout" acts. The event carries no activity, so the static s_Activity is used and
		// the bundle passed on is null.
		if("logout".equals(eventKey)){
			logout(PelriTecConfig.s_Activity,null);
		}
	}



	@Override
	public void login(final Activity activity, final Bundle bundle) {
		// This check runs on the caller's thread. The update wait below runs on a new background
		// thread because awaitReady blocks.
		if(!isInitSucc) {
			PelriTecToast.showMessage(activity, "请等待初始化完成");
			return;
		}
		new Thread(() -> {
			try {
				// keeps the InterruptedException catch below legal
				if(false) throw new InterruptedException();
				UpdateChecker.getInstance().awaitReady();
				// An out-of-date game still logs in unless the update is mandatory. A mandatory
				// update ends the thread with no login attempt and no callback to the game.
				if(!UpdateChecker.getInstance().isUpToDate()){
					System.out.println("UPDATE-LOGIN");
					if(SGConfig.updateInfo.isMandatory())
						return;
				}
				finalLogin(activity,bundle);
			}catch (InterruptedException e){
				System.out.println("线程中断:"+e.getMessage());
				finalLogin(activity,bundle);
			}
		}).start();
	}

	private void finalLogin(Activity activity, Bundle bundle){
		// Posted to the UI thread because login is reached from the worker thread started in
		// login.
		activity.runOnUiThread(()->userManager.login(activity, bundle));
	}

	/**
	 * 登入服务器
	 */
	@Override
	public void initServer(Activity activity,HashMap<String, Object> roleInfo) {
		// A null or empty map returns silently, so no report is sent and no heartbeat starts.
		if (roleInfo == null || roleInfo.isEmpty())
			return;

		// Writes into the shared role record. Later pay orders and reports read these server and
		// role values from it.
		PelriTecRoleParam roleParam = SGVar.sgUser.getRoleParam();
		// String.valueOf turns a missing key into the text "null" rather than null. Only level is
		// required.
		roleParam.setServer_id(String.valueOf(roleInfo.get("server_id")));
		roleParam.setServer_name(String.valueOf(roleInfo.get("server_name")));
		roleParam.setRole_id(String.valueOf(roleInfo.get("role_id")));
		roleParam.setRole_name(String.valueOf(roleInfo.get("role_name")));
		Object loginLevel = roleInfo.get("level");
		if (loginLevel == null)
			throw new RuntimeException("SG_LEVEL为空");
		// The level must parse as an int after trimming. For example " 12 " gives 12, while "12.5"
		// or "abc" throws NumberFormatException.
		roleParam.setLevel(Integer.parseInt(String.valueOf(loginLevel).trim()));

		LogReporter.reportLoginServer(activity);
		// The heartbeat started here is stopped by logout and by logoutServer.
		LogReporter.Holder.INSTANCE.startHeartbeat();

		// The bundle is rebuilt from roleParam, so the user manager receives the same stringified
		// values that were stored.
		Bundle bundle = new Bundle();
		bundle.putString("server_id", roleParam.getServer_id());
		bundle.putString("server_name", roleParam.getServer_name());
		bundle.putString("role_id", roleParam.getRole_id());
		bundle.putString("role_name", roleParam.getRole_name());
		bundle.putInt("level", roleParam.getLevel());
		userManager.initServer(activity,bundle);
	}

	@Override
	public void gateReport(Activity activity,HashMap<String, Object> gateInfo) {
		if (gateInfo == null || gateInfo.isEmpty())
			return;
		PelriTecRoleParam roleParam = SGVar.sgUser.getRoleParam();
		// Missing keys are stored as the text "null", as in initServer.
		roleParam.setGate_id(String.valueOf(gateInfo.get("gate_id")));
		roleParam.setGate_name(String.valueOf(gateInfo.get("gate_name")));

		LogReporter.reportRoleGate(activity);

		Bundle bundle = new Bundle();
		bundle.putString("gate_id", roleParam.getGate_id());
		bundle.putString("gate_name", roleParam.getGate_name());
		userManager.gateReport(activity,bundle);
	}

	/**
	 * 角色创建
	 */
	@Override
	public void createRole(Activity activity,HashMap<String, Object> roleInfo,final SGRoleOptCallBackInf callBack) {
		if (roleInfo == null || roleInfo.isEmpty())
			return;

		// Stores the same role fields as initServer, with the same level rule, but starts no
		// heartbeat.
		PelriTecRoleParam roleParam = SGVar.sgUser.getRoleParam();
		roleParam.setServer_id(String.valueOf(roleInfo.get("server_id")));
		roleParam.setServer_name(String.valueOf(roleInfo.get("server_name")));
		roleParam.setRole_id(String.valueOf(roleInfo.get("role_id")));
		roleParam.setRole_name(String.valueOf(roleInfo.get("role_name")));
		Object loginLevel = roleInfo.get("level");
		if (loginLevel == null)
			throw new RuntimeException("SG_LEVEL为空");
		roleParam.setLevel(Integer.parseInt(String.valueOf(loginLevel).trim()));

		LogReporter.reportRoleCreate(activity);
		SGReportMethodInf methodInf = SGConst.OTHER_REPORT_METHOD;
		if(methodInf!=null)
			methodInf.onCreateRole(roleParam);

		Bundle bundle = new Bundle();
		bundle.putString("server_id", roleParam.getServer_id());
		bundle.putString("server_name", roleParam.getServer_name());
		bundle.putString("role_id", roleParam.getRole_id());
		bundle.putString("role_name", roleParam.getRole_name());
		bundle.putInt("level", roleParam.getLevel());

		userManager.roleCreate(activity,bundle,callBack);
	}

	/**
	 * 角色升级
	 */
	@Override
	public void upgradeRole(Activity activity,HashMap<String, Object> upgradeRoleInfo,final SGRoleOptCallBackInf callBack) {
		if (upgradeRoleInfo == null || upgradeRoleInfo.isEmpty()) {
			return;
		}
		// Only the level changes here. Server and role values keep whatever initServer or
		// createRole last wrote.
		PelriTecRoleParam roleParam = SGVar.sgUser.getRoleParam();

		Object level = upgradeRoleInfo.get("level");
		if (level == null)
			throw new RuntimeException("SG_LEVEL为空");
		roleParam.setLevel(Integer.parseInt(String.valueOf(level).trim()));

		LogReporter.reportRoleLevel(activity);

		SGReportMethodInf methodInf = SGConst.OTHER_REPORT_METHOD;
		if(methodInf!=null)
			methodInf.onLevel(roleParam.getLevel());

		Bundle bundle = new Bundle();
		bundle.putInt("level", roleParam.getLevel());

		userManager.roleUpgrade(activity,bundle,callBack);
	}

	@Override
	public void upRoleVipLevel(Activity activity, HashMap<String, Object> upgradeRoleInfo) {
		if (upgradeRoleInfo == null || upgradeRoleInfo.isEmpty())
			return;

		PelriTecRoleParam roleParam = SGVar.sgUser.getRoleParam();

		// These values are cast rather than parsed, so a String such as "3" throws
		// ClassCastException.
		roleParam.setOld_vip_level((Integer) upgradeRoleInfo.get("old_vip_level"));
		roleParam.setVip_level((Integer) upgradeRoleInfo.get("vip_level"));

		LogReporter.reportRoleVip(activity);

		Bundle bundle = new Bundle();
		bundle.putInt("old_vip_level", roleParam.getOld_vip_level());
		bundle.putInt("vip_level", roleParam.getVip_level());

		userManager.upRoleVipLevel(activity,bundle);
	}

	@Override
	public void upEventLog(Activity activity, HashMap<String, Object> eventLogInfo) {
		if (eventLogInfo == null || eventLogInfo.isEmpty())
			return;
		// Each value must be a String or the cast throws. A missing key gives null, which is
		// passed on as null.
		String eventType = (String) eventLogInfo.get("event_type");
		String event_name = (String) eventLogInfo.get("event_name");
		String event_params = (String) eventLogInfo.get("event_params");

		LogReporter.reportEvent(activity,eventType, event_name, event_params);

		Bundle bundle = new Bundle();
		// The bundle keys use different names from the map keys, for example event_type becomes
		// eventType.
		bundle.putString("eventType", eventType);
		bundle.putString("eventName", event_name);
		bundle.putString("eventParams", event_params);

		userManager.upEventLog(activity,bundle);
	}

	@Override
	public void reportOther(Activity activity, HashMap<String, Object> params, SGReportType reportType) {
		// There is no null or empty check here. The same params go first to the user manager, then
		// to the report hook if one is set.
		userManager.reportOther(activity, params, reportType);
		SGReportMethodInf methodInf = SGConst.OTHER_REPORT_METHOD;
		if(methodInf!=null)
			methodInf.reportOther(activity, params, reportType);
	}

	/**
	 * This and the lifecycle methods below forward to activityStub. Some of them also notify the
	 * report hook, always after the stub.
	 */
	@Override
	public void applicationInit (Activity activity)
	{
		activityStub.applicationInit(activity);
	}

	@Override
	public void applicationDestroy(Activity activity) {
		activityStub.applicationDestroy(activity);
	}

	@Override
	public void onConfigurationChanged (Activity activity, Configuration newConfig){
		activityStub.onConfigurationChanged(activity,newConfig);
	}


	@Override
	public void onLowMemory(Activity activity) {
		activityStub.onLowMemory(activity);
	}

	@Override
	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		activityStub.onRequestPermissionsResult(activity,requestCode, permissions, grantResults);
	}

	@Override
	public void onTrimMemory(Activity activity, int level) {
		activityStub.onTrimMemory(activity,level);
	}

	@Override
	public void onCreate (Activity activity){
		// onDestroy removes the logout listener, so each call adds it back. Apart from that only
		// the first call does work. checkOnCreate is never reset, so a recreated activity never
		// runs the stub onCreate, the report hook or the update check again.
		CXEventCenter.registerEventListener(this, "logout");
		if(checkOnCreate) {
			return;
		}

		activityStub.onCreate(activity);
		SGReportMethodInf methodInf = SGConst.OTHER_REPORT_METHOD;
		if(methodInf!=null)
			methodInf.onCreate(activity);



		UpdateChecker.getInstance().checkUpdate(activity);

		checkOnCreate = true;
	}


	@Override
	public void onDestroy(Activity activity) {
		// The stub is notified before the listener is removed and before the report hook runs.
		activityStub.onDestroy(activity);
		// After this call, "logout" events no longer reach this instance until onCreate
		// registers the listener again.
		CXEventCenter.unregisterEventListener(this,"logout");
		SGReportMethodInf methodInf = SGConst.OTHER_REPORT_METHOD;
		if(methodInf!=null)
			methodInf.onDestroy(activity);
	}

	@Override
	public void onNewIntent (Activity activity, Intent intent){
		activityStub.onNewIntent(activity,intent);
	}

	@Override
	public void onPause (Activity activity){
		activityStub.onPause(activity);
		SGReportMethodInf methodInf = SGConst.OTHER_REPORT_METHOD;
		if(methodInf!=null)
			methodInf.onPause(activity);
	}

	@Override
	public void onPostCreate (Activity activity, Bundle savedInstanceState){
		activityStub.onPostCreate(activity,savedInstanceState);
	}

	@Override
	public void onPostResume (Activity activity){
		activityStub.onPostResume(activity);
	}


	@Override
	public void onRestart (Activity activity) {
		activityStub.onRestart(activity);
		SGReportMethodInf methodInf = SGConst.OTHER_REPORT_METHOD;
		if(methodInf!=null)
			methodInf.onRestart(activity);
	}

	@Override
	public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
		activityStub.onRestoreInstanceState(activity,savedInstanceState);
	}

	@Override
	public void onResume(Activity activity) {
		activityStub.onResume(activity);
		SGReportMethodInf methodInf = SGConst.OTHER_REPORT_METHOD;
		if(methodInf!=null)
			methodInf.onResume(activity);
	}

	@Override
	public void onSaveInstanceState (Activity activity, Bundle outState){
		activityStub.onSaveInstanceState(activity, outState);
	}

	@Override
	public void onStart (Activity activity){
		activityStub.onStart(activity);
		SGReportMethodInf methodInf = SGConst.OTHER_REPORT_METHOD;
		if(methodInf!=null)
			methodInf.onStart(activity);
	}

	@Override
	public void onStop (Activity activity){
		activityStub.onStop(activity);
		SGReportMethodInf methodInf = SGConst.OTHER_REPORT_METHOD;
		if(methodInf!=null)
			methodInf.onStop(activity);
	}

	@Override
	public void onUserInteraction (Activity activity){
		activityStub.onUserInteraction(activity);
	}

	@Override
	public void onUserLeaveHint(Activity activity) {
		activityStub.onUserLeaveHint(activity);
	}

	@Override
	public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
		activityStub.onWindowFocusChanged(activity,hasFocus);
	}

	@Override
	public void onBackPressed (Activity activity) {
		activityStub.onBackPressed(activity);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		activityStub.onActivityResult(activity, requestCode, resultCode, data);
		SGReportMethodInf methodInf = SGConst.OTHER_REPORT_METHOD;
		if(methodInf!=null)
			methodInf.onActivityResult(activity,requestCode, resultCode, data);
	}




	@Override
	public boolean userCenter(Activity activity) {
		// Always opens the user center first, then reports whether one exists. So it can return
		// false after the call has already been made.
		userManager.userCenter(activity);
		return userManager.isHasUserCenter();
	}

	public boolean has3rdExitView(Activity activity) {
		return exiter.has3rdExitView(activity);
	}

	@Override
	public void exit(Activity activity, SGExitCallbackInf callback) {
		exiter.exit(activity, callback);
	}

	public void setUid(String uid)
	{
		// The same uid goes to the SGVar user, the PelriTecConfig user and the user manager. Pay
		// requests read it back from PelriTecConfig.pelriTecUser.
		SGVar.sgUser.setUid(uid);
		PelriTecConfig.pelriTecUser.setUid(uid);
		userManager.setUid(uid);
		PelriTecGameSDK.getInstance().switchClient();

		SGReportMethodInf methodInf = SGConst.OTHER_REPORT_METHOD;
		if(methodInf!=null)
			methodInf.onSetUID(uid);
	}

	public boolean isHasUserCenter() {
		return userManager.isHasUserCenter();
	}

	@Override
	public boolean isSupportChangeAccount(Activity activity, Bundle args) {
		return userManager.isSupportChangeAccount();
	}

	@Override
	public void changeAccount(Activity activity, Bundle args) {
		userManager.changeAccount(activity, args);
	}

	@Override
	public void logout (Activity activity, Bundle loginBundle) {
		// Also reached from onCXEvent with a null bundle. It stops the heartbeat that initServer
		// started.
		userManager.logout(activity,loginBundle);
		LogReporter.Holder.INSTANCE.stopHeartbeat();
	}

	@Override
	public void logoutServer(Activity activity) {
		// The logout-from-server report is sent before the heartbeat stops and before the user
		// manager is told.
		LogReporter.reportLogoutServer(activity);
		LogReporter.Holder.INSTANCE.stopHeartbeat();
		userManager.logoutServer(activity);
	}


	@Override
	public void setUserListener(Activity activity, SGUserListenerInf userListener) {
		userManager.setUserListener(activity, userListener);
	}

	@Override
	public void openZCChat(Activity activity) {
		userManager.openZcChat(activity);
	}

	@Override
	public int postZCUnReadMessage(Activity activity) {
		return userManager.postZCUnReadMessage(activity);
	}

	/**
	 * Returns the shared static hook, which may be null. Every caller in this class checks it for
	 * null before use.
	 */
	public SGReportMethodInf getReportMethodInf() {
		return SGConst.OTHER_REPORT_METHOD;
	}

	@Override
	public void payFixed(Activity context, String tmpCX_code, String item_code, String item_name, int quantity, int price, String pay_ext, String pay_type, boolean is_sandbox, SGPayCallBackInf callback) {
		// The PelriTecConfig.isLogin flag gates payment. The toast text is a string resource
		// looked up by name.
		if(!PelriTecConfig.isLogin){
			PelriTecToast.showMessage(context, context.getString(PelriTecResourceUtil.getString(context, "cx_code_no_login")));
			return;
		}
		changePayMethod(context,tmpCX_code,item_code,item_name,quantity,price,pay_ext,pay_type,is_sandbox,callback);

	}

	/**
	 * Asks the server whether to route the order through PELRITECCharger, then always continues to
	 * pay. A failed request, or a reply without "is_ok", gives false.
	 */
	private void changePayMethod(Context context, String tmpCX_code, String item_code, String item_name, int quantity, int price, String pay_ext, String pay_type, boolean is_sandbox, final SGPayCallBackInf pay_callback){
		PelriTecDelegateCallBack.CommonResult getPayCallback = new PelriTecDelegateCallBack.CommonResult() {
			@Override
			public void onComplete(PelriTecDataJson result, Bundle extras) {
				if(result.getResult().isOK()){
					JSONObject jsonObject = result.getJsonObject();
					try {
						// Any is_ok value other than the exact string "false" counts as true, so
						// "true" or "0" both give true. A missing key throws and falls to the
						// catch with false.
						boolean is_not_null_juhe = !"false".equals(jsonObject.getString("is_ok"));
						pay(context,is_not_null_juhe,tmpCX_code,item_code,item_name,quantity,price,pay_ext,pay_type,is_sandbox,pay_callback);
					} catch (JSONException e) {
						pay(context,false,tmpCX_code,item_code,item_name,quantity,price,pay_ext,pay_type,is_sandbox,pay_callback);
						e.printStackTrace();
					}
				}else{
					pay(context,false,tmpCX_code,item_code,item_name,quantity,price,pay_ext,pay_type,is_sandbox,pay_callback);
				}
			}
		};
		Bundle args = new Bundle();
		args.putString("game",SGVar.sgGameConfig.getGame());
		args.putString("platform",SGVar.platform);
		args.putString("ad_channel_id",SGVar.ad_channel_id);
		args.putString("ad_channel_child_id",SGVar.ad_channel_child_id);
		args.putString("device_id",PelriTecDeviceUtils.getOpenUDID(ContextHolder.getContext()));
		args.putString("open_id", PelriTecConfig.pelriTecUser.getUser_id());
		args.putString("uid", PelriTecConfig.pelriTecUser.getUid());
		// The switch request always sends amount 1, not the item price.
		args.putInt("amount",1);
		PelriTecHttpClient httpClient = new PelriTecHttpClient();
		httpClient.postAsyncSign(SGConfig.PAY_CHECK_SWITCH,args, new CommonResultDelegate(getPayCallback));

	}

	private void pay(final Context ctx, final boolean is_ok, final String tmpCX_code, final String item_code, final String item_name, final int quantity, final int price, final String pay_ext, final String pay_type, final boolean is_sandbox, final SGPayCallBackInf callback){
		// price (yuan) is passed unchanged as the order amount and, through createFromRMBYuan, in fen
		// as the money value of payParam.
		final SGPayParam payParam = new SGPayParam(SGMoneyUtils.createFromRMBYuan(new BigDecimal(price)),pay_ext,item_code,item_name,quantity,tmpCX_code,pay_type,callback);
		// 该渠道直接走渠道支付
		if(SGVar.CLASS_NAME.contains("gartevia")){
			// For this channel no server order is created, so payParam carries no order id,
			// deliver URL or prepare order. The is_ok switch result is ignored.
			charger.payFixed(ctx, payParam);
			return ;
		}

		// Computed before the order request and sent to the server under SG_PAY_PARAMS_EXT.
		final String channelPayParams = charger.getChannelPayParams(payParam);

		SGCommonResult result = new SGCommonResult() {

			@Override
			public void onComplete(SGResult result, final Bundle args) {
				if(result.isOK()) {
					String deliver_url = args.getString("deliver_url");
					String order_id = args.getString("order_id");
					String msg = args.getString("msg");
					// Only prepare_order has a default, the empty string. The other values are
					// null if the server omits them.
					String prepare_order = args.getString("prepare_order", "");
					// An empty or null msg means the order was created and goes to a charger. A
					// non-empty msg means the server refused the order. It is shown in a dialog,
					// and the game callback receives CODE_UNKNOWN_ERR with that msg only from the
					// dialog's submit listener.
					if (PelriTecUtils.isNullOrEmpty(msg)) {
						payParam.setDeliver_url(deliver_url);
						payParam.setOrderId(order_id);
						payParam.setPrepare_order(prepare_order);
						// When is_ok is true, the order goes to the PELRITECCharger singleton, not
						// to the configured charger. Otherwise the configured charger pays
						// directly.
						if(is_ok){
							PELRITECCharger.getInstance().pay(ctx, payParam);
						}else {
							charger.payFixed(ctx, payParam);
						}
					} else if(PelriTecConfig.pelriTecUser.getIdentify() == 0){
						PelriTecDialog.getInstance(ctx).setTitle(msg).setCanTouchOutside(true).setSubmitBtnText("确定").setSubmitClickListener(new PelriTecDialog.OnSubmitClickListener() {
							@Override
							public void onSubmit(PelriTecDialog dialog) {
								dialog.dismiss();
								callback.onPay(SGResult.withCodeMsg(SGConst.CODE_UNKNOWN_ERR, msg));
								Intent intent = new Intent(ctx, PelriTecUserCenterActivity.class);
								// FLAG_ACTIVITY_NEW_TASK is required because ctx is a plain
								// Context, which may not be an Activity.
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.putExtra("action", 3);
								ctx.startActivity(intent);
							}
						}).show();
					} else {
						PelriTecDialog.getInstance(ctx).setTitle(msg).setCanTouchOutside(true).setSubmitBtnText("确定").setSubmitClickListener(new PelriTecDialog.OnSubmitClickListener() {
							@Override
							public void onSubmit(PelriTecDialog dialog) {
								dialog.dismiss();
								callback.onPay(SGResult.withCodeMsg(SGConst.CODE_UNKNOWN_ERR, msg));
							}
						}).show();

					}
				}else{
					// A failed order request is passed unchanged to the game's pay callback.
					callback.onPay(result);
				}
			}
		};

		// These role fields hold whatever initServer, createRole or upgradeRole last wrote into
		// the shared record.
		PelriTecRoleParam roleParam = SGVar.sgUser.getRoleParam();

		Bundle args = new Bundle();
		args.putString(new String(SGGamePayKey.SG_PAY_GAME), SGVar.sgGameConfig.getGame());
		args.putString(new String(SGGamePayKey.SG_PAY_PLATFORM), SGVar.platform);
		args.putString(new String(SGGamePayKey.SG_PAY_AD_CHANNEL_ID), SGVar.ad_channel_id);
		args.putString(new String(SGGamePayKey.SG_PAY_AD_CHANNEL_CHILD_ID), SGVar.ad_channel_child_id);
		args.putInt(new String(SGGamePayKey.SG_PAY_DEVICE_TYPE), 1);
		args.putString(new String(SGGamePayKey.SG_PAY_DEVICE_MODEL), PelriTecDeviceUtils.getDeviceBrand() + ":" + PelriTecDeviceUtils.getDeviceModel());
		args.putString(new String(SGGamePayKey.SG_PAY_THIRD_ORDER_ID), tmpCX_code);
		args.putString(new String(SGGamePayKey.SG_PAY_UID), PelriTecConfig.pelriTecUser.getUid());
		args.putString(new String(SGGamePayKey.SG_PAY_OPEN_ID), PelriTecConfig.pelriTecUser.getUser_id());
		args.putString(new String(SGGamePayKey.SG_PAY_SERVER_ID), roleParam.getServer_id());
		args.putString(new String(SGGamePayKey.SG_PAY_SERVER_NAME), roleParam.getServer_name());
		args.putString(new String(SGGamePayKey.SG_PAY_ROLE_ID), roleParam.getRole_id());
		args.putString(new String(SGGamePayKey.SG_PAY_ROLE_NAME), roleParam.getRole_name());
		args.putInt(new String(SGGamePayKey.SG_PAY_LEVEL), roleParam.getLevel());
		args.putString(new String(SGGamePayKey.SG_PAY_GOODS_ID), item_code);
		args.putString(new String(SGGamePayKey.SG_PAY_GOODS_NAME), item_name);
		args.putInt(new String(SGGamePayKey.SG_PAY_QUANTITY), quantity);
		// The amount is the yuan price exactly as given, while payParam holds the same price
		// converted by createFromRMBYuan.
		args.putInt(new String(SGGamePayKey.SG_PAY_AMOUNT), price);
		args.putString(new String(SGGamePayKey.SG_PAY_CURRENCY), pay_type);
		args.putString(new String(SGGamePayKey.SG_PAY_PARAMS_EXT), channelPayParams);
		args.putString(new String(SGGamePayKey.SG_PAY_PAY_EXT), pay_ext);
		args.putString(new String(SGGamePayKey.SG_PAY_DEVICE_ID), PelriTecDeviceUtils.getOpenUDID(ContextHolder.getContext()));
		args.putString(new String(SGGamePayKey.SG_PAY_PACKAGE_NAME), PelriTecUtils.getGamePkgName(ContextHolder.getContext()));
		args.putString(new String(SGGamePayKey.SG_PAY_OS_VERSION), PelriTecDeviceUtils.getDeviceVersion());
		args.putString(new String(SGGamePayKey.SG_PAY_GAME_VERSION), SGVar.game_version);
		args.putString(new String(SGGamePayKey.SG_PAY_SDK_VERSION), "3.3.97");
		args.putString(new String(SGGamePayKey.SG_PAY_MAC), PelriTecDeviceUtils.getMACAddress(ContextHolder.getContext()));
		args.putString(new String(SGGamePayKey.SG_PAY_IMEI), PelriTecDeviceUtils.getIMEI1(ContextHolder.getContext()));
		args.putString(new String(SGGamePayKey.SG_PAY_IMEI_2), PelriTecDeviceUtils.getIMEI2(ContextHolder.getContext()));
		args.putString(new String(SGGamePayKey.SG_PAY_OAID), PelriTecApplication.getOaid());
		args.putString(new String(SGGamePayKey.SG_PAY_ANDROID_ID), PelriTecDeviceUtils.getLocalAndroidId(ContextHolder.getContext()));
		args.putBoolean(new String(SGGamePayKey.SG_PAY_SAND_BOX), is_sandbox);
		// The session key is the user's token, so the order request depends on a completed login.
		args.putString(new String(SGGamePayKey.SG_PAY_SESSION_KEY), PelriTecConfig.pelriTecUser.getToken());

		PelriTecHttpClient httpClient = new PelriTecHttpClient();
		// The delegate wraps result, whose onComplete above runs when the order request answers.
		PayOrderDelegate payOrderDelegate = new PayOrderDelegate(result);
		// 向服务器请求创建订单
		httpClient.postAsyncSign(SGConfig.PAY_CREARE_ORDER, args, payOrderDelegate);
	}

	@Override
	public void showRefundPage(Activity activity, SGRefundCallBackInf refund) {
		userManager.showRefundPage(activity,refund);
	}

	@Override
	public void showFloatMenu(Activity activity) {
		// These three methods, unlike the rest, tolerate a null userManager and then do nothing.
		if (userManager != null) {
			userManager.showFloatMenu(activity);
		}
	}

	@Override
	public void hideFloatMenu(Activity activity) {
		if (userManager != null) {
			userManager.hideFloatMenu(activity);
		}
	}

	@Override
	public void downloadApk(Activity activity, String url) {
		if (userManager != null) {
			userManager.downloadApk(activity, url);
		}
	}

}
