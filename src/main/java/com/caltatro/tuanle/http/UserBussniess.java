/*
 * Builds and sends user-account requests: registration and login, profile and password changes,
 * collections, browse and share history, messages, and login logging. Each method joins a
 * URLConstants path to BASE_USER_URL, fills a parameter map, and hands it to HttpRequest along
 * with the class the response is parsed into and a pair of int codes; no two methods here share a
 * pair. Several methods read the member or account from Utils while building the request, so they
 * depend on whatever login state Utils holds at that moment. Nothing is returned; results come
 * back only through the Handler.
 */
package com.caltatro.tuanle.http;

import android.content.Context;
import android.os.Handler;

import com.caltatro.tuanle.classify.third.CategoryBean;
import com.caltatro.tuanle.entity.BaseVO;
import com.caltatro.tuanle.entity.BrowVO;
import com.caltatro.tuanle.entity.CollectListVO;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.IPVO;
import com.caltatro.tuanle.entity.PayResultVO;
import com.caltatro.tuanle.entity.ShareListVO;
import com.caltatro.tuanle.entity.StatisticVO;
import com.caltatro.tuanle.entity.TMessageVO;
import com.caltatro.tuanle.entity.UnReadMsgCountVO;
import com.caltatro.tuanle.entity.UserAmountVO;
import com.caltatro.tuanle.entity.UserMemberVO;
import com.caltatro.tuanle.util.ShareVO;
import com.caltatro.tuanle.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户模块相关网络请求
 *
 */
public class UserBussniess {
	/**
	 * 检测用户是否存在
	 * 
	 * @param mContext
	 *            上下文环境
	 * @param mHandler
	 *            结果返回地址
	 */
	public static void checkmember(Context mContext, Handler mHandler, String phone) {
		// Sends {"phone": phone} in the body; the response is parsed as CommonResultStateVO.
		String url = URLConstants.BASE_USER_URL + URLConstants.CHECK_MEMBER;
		Map<String, String> params = new HashMap<>();
		params.put("phone", phone);
		HttpRequest.post(mContext, mHandler, url, new JSONObject(params),
				CommonResultStateVO.class, HttpRequest.REQUEST_TYPE_CLASS, 110, 111);
	}

	/**
	 * 用户注册
	 * 
	 * @param mContext
	 *            上下文环境
	 * @param mHandler
	 *            结果返回地址
	 * @param phone
	 *            手机号
	 * @param password
	 *            密码
	 */
	public static void register(Context mContext, Handler mHandler, String phone,
			String password) {
		String url = URLConstants.BASE_USER_URL + URLConstants.VIP_REGISTER;
		Map<String, String> params = new HashMap<>();
		params.put("phone", phone);
		params.put("password", password);
		// Same parameters and response class as login; only the path and the codes (10/11 here,
		// 0/1 there) differ.
		HttpRequest.post(mContext, mHandler, url, new JSONObject(params),
				UserMemberVO.class, HttpRequest.REQUEST_TYPE_CLASS, 10, 11, true);
	}

	/**
	 * 用户登录
	 * 
	 * @param mContext
	 *            上下文环境
	 * @param mHandler
	 *            结果返回地址
	 * @param phone
	 *            手机号
	 * @param password
	 *            密码
	 */
	public static void login(Context mContext, Handler mHandler, String phone,
			String password) {
		String url = URLConstants.BASE_USER_URL + URLConstants.VIP_LOGIN;
		Map<String, String> params = new HashMap<>();
		params.put("phone", phone);
		params.put("password", password);
		HttpRequest.post(mContext, mHandler, url, new JSONObject(params),
				UserMemberVO.class, HttpRequest.REQUEST_TYPE_CLASS, 0, 1, true);
	}

	/**
	 * 通过手机号获取用户信息
	 * 
	 * @param mContext
	 *            上下文环境
	 * @param mHandler
	 *            结果返回地址
	 * @param phone
	 *            手机号
	 */
	public static void infoByPhone(Context mContext, Handler mHandler, String phone) {
		String url = URLConstants.BASE_USER_URL + URLConstants.INFO_BY_PHONE;
		Map<String, String> params = new HashMap<>();
		params.put("phone", phone);
		HttpRequest.post(mContext, mHandler, url, new JSONObject(params),
				UserMemberVO.class, HttpRequest.REQUEST_TYPE_CLASS, 112, 113);
	}

	/**
	 * 获取用户账户信息：金额。。
	 * 
	 * @param mContext
	 * @param mHandler
	 */
	public static void getAccountInfo(Context mContext, Handler mHandler) {
		String url = URLConstants.BASE_USER_URL + URLConstants.USER_GET_ACCOUNT_INFO;
		// A GET with no parameters; no member id is sent, unlike updatePersonalInfo, which puts
		// mid into its body.
		HttpRequest.getByOkGo(mContext, mHandler, url, null, UserAmountVO.class,
				HttpRequest.REQUEST_TYPE_CLASS, 120, 121);
	}

	/**
	 * 修改个人信息
	 * 
	 * @param mContext
	 * @param mHandler
	 * @param pic
	 *            头像
	 * @param nickName
	 *            昵称
	 * @param sex
	 *            性别
	 * @param birthday
	 *            生日
	 */
	public static void updatePersonalInfo(Context mContext, Handler mHandler,
			String pic, String nickName, String sex, String birthday) {
		String url = URLConstants.BASE_USER_URL + URLConstants.UPDATE_PERSONAL_INFO;
		Map<String, Object> params = new HashMap<>();
		// The map holds Object values because mid comes from Utils.getMember() at call time rather
		// than from the caller.
		params.put("mid", Utils.getMember().getMid());
		params.put("pic", pic);
		params.put("nickName", nickName);
		params.put("sex", sex);
		params.put("birthday", birthday);
		HttpRequest.post(mContext, mHandler, url, new JSONObject(params),
				UserMemberVO.class, HttpRequest.REQUEST_TYPE_CLASS, 122, 123, true);
	}

	/**
	 * 修改密码
	 * 
	 * @param mContext
	 * @param mHandler
	 * @param phone
	 *            获取验证码的手机号
	 * @param vCode
	 *            验证码
	 * @param password
	 *            要修改的密码
	 */
	public static void updatePassword(Context mContext, Handler mHandler,
			String phone, String vCode, String password) {
		String url = URLConstants.BASE_USER_URL + URLConstants.UPDATE_PASSWORD;
		Map<String, Object> params = new HashMap<>();
		// Sends the current mid along with the phone, code and new password; forgetPassword sends
		// the same fields without mid to an unprefixed path.
		params.put("mid", Utils.getMember().getMid());
		params.put("phone", phone);
		params.put("vCode", vCode);
		params.put("password", password);
		HttpRequest.post(mContext, mHandler, url, new JSONObject(params),
				CommonResultStateVO.class, HttpRequest.REQUEST_TYPE_CLASS, 124, 125, true);
	}

	/**
	 * 忘记密码：重置密码
	 * 
	 * @param mContext
	 * @param mHandler
	 * @param phone
	 *            手机号
	 * @param vCode
	 *            验证码
	 * @param password
	 *            重置后的密码
	 */
	public static void forgetPassword(Context mContext, Handler mHandler,
			String phone, String vCode, String password) {
		String url = URLConstants.BASE_USER_URL + URLConstants.USER_FORGET_PASSWORD;
		Map<String, String> params = new HashMap<>();
		params.put("phone", phone);
		params.put("vCode", vCode);
		params.put("password", password);
		HttpRequest.post(mContext, mHandler, url, new JSONObject(params),
				CommonResultStateVO.class, HttpRequest.REQUEST_TYPE_CLASS, 130, 131, true);
	}

	/**
	 * 添加收藏
	 * 
	 * @param collectType
	 *            收藏类型
	 * @param id
	 *            id
	 * @param name
	 *            收藏名称
	 */
	public static void addCollect(Context mContext, Handler mHandler,
			int collectType, String id, String name) {
		String url = URLConstants.BASE_USER_URL + URLConstants.USER_ADD_COLLECT;
		Map<String, Object> params = new HashMap<>();
		// collectType is autoboxed, so it goes out as a JSON number:
		// {"collectType":1,"id":"9","name":"x"}.
		params.put("collectType", collectType);
		params.put("id", id);
		params.put("name", name);
		HttpRequest.post(mContext, mHandler, url, new JSONObject(params),
				BaseVO.class, HttpRequest.REQUEST_TYPE_CLASS, 140, 141, true);
	}

	/**
	 * 取消收藏
	 * 
	 * @param mContext
	 * @param mHandler
	 * @param collectType
	 * @param ids
	 */
	public static void cancelCollect(Context mContext, Handler mHandler,
			Integer collectType, List<Integer> ids) {
		String url = URLConstants.BASE_USER_URL + URLConstants.USER_CANCEL_COLLECT;
		Map<String, Object> params = new HashMap<>();
		params.put("collectType", collectType);
		// org.json wraps a collection value into a JSON array, so ids [3,7] give
		// {"collectType":2,"ids":[3,7]}.
		params.put("ids", ids);
		HttpRequest.post(mContext, mHandler, url, new JSONObject(params),
				BaseVO.class, HttpRequest.REQUEST_TYPE_CLASS, 150, 151, true);
	}

	/**
	 * 是否已收藏
	 * 
	 * @param mContext
	 * @param mHandler
	 * @param collectType
	 * @param id
	 */
	public static void isCollect(Context mContext, Handler mHandler,
			Integer collectType, String id) {
		String url = URLConstants.BASE_USER_URL + URLConstants.USER_IS_COLLECT;
		Map<String, Object> params = new HashMap<>();
		params.put("collectType", collectType);
		params.put("id", id);
		HttpRequest.post(mContext, mHandler, url, new JSONObject(params),
				CommonResultStateVO.class, HttpRequest.REQUEST_TYPE_CLASS, 160, 161);
	}

	/**
	 * 获取收藏列表
	 * 
	 * @param mContext
	 * @param mHandler
	 * @param collectType
	 * @param page
	 * @param limit
	 */
	public static void userCollectList(Context mContext, Handler mHandler,
			Integer collectType, Integer page, Integer limit) {
		String url = URLConstants.BASE_USER_URL + URLConstants.USER_COLLECT_LIST;
		Map<String, Object> params = new HashMap<>();
		params.put("collectType", collectType);
		// page and limit are Integers here, so they go out as JSON numbers ("page":1); getMsgList
		// takes them as Strings and sends "page":"1".
		params.put("page", page);
		params.put("limit", limit);
		HttpRequest.post(mContext, mHandler, url, new JSONObject(params),
				CollectListVO.class, HttpRequest.REQUEST_TYPE_CLASS, 162, 163);
	}

	/**
	 * 获取用户浏览纪录
	 * 
	 * @param mContext
	 * @param mHandler
	 * @param page
	 * @param limit
	 */
	public static void getUserBrowList(Context mContext, Handler mHandler,
			Integer page, Integer limit) {
		String url = URLConstants.BASE_USER_URL + URLConstants.USER_BROW_LIST;
		Map<String, Object> params = new HashMap<>();
		params.put("page", page);
		params.put("limit", limit);
		HttpRequest.post(mContext, mHandler, url, new JSONObject(params), BrowVO.class,
				HttpRequest.REQUEST_TYPE_CLASS, 166, 167, true);
	}

	/**
	 * 新增用户浏览纪录
	 * 
	 * @param mContext
	 * @param mHandler
	 * @param id
	 */

	public static void addBrow(Context mContext, Handler mHandler, String id) {
		String url = URLConstants.BASE_USER_URL + URLConstants.USER_BROW_ADD;
		Map<String, Object> params = new HashMap<>();
		// The body carries only the id; no account is added here.
		params.put("id", id);
		HttpRequest.post(mContext, mHandler, url, new JSONObject(params),
				BaseVO.class, HttpRequest.REQUEST_TYPE_CLASS, 168, 169);
	}

	/**
	 * 清空收藏列表
	 * 
	 * @param mContext
	 * @param mHandler
	 * @param collectType
	 */
	public static void clearCollectList(Context mContext, Handler mHandler,
			Integer collectType) {
		String url = URLConstants.BASE_USER_URL + URLConstants.USER_CLEAR_COLLECT_LIST;
		Map<String, Object> params = new HashMap<>();
		params.put("collectType", collectType);
		// Clears only the given collectType, sent as the single body field.
		HttpRequest.post(mContext, mHandler, url, new JSONObject(params),
				BaseVO.class, HttpRequest.REQUEST_TYPE_CLASS, 164, 165, true);
	}

	/**
	 * 获取分享列表
	 * 
	 * @param mContext
	 * @param mHandler
	 * @param page
	 * @param limit
	 */
	public static void shareList(Context mContext, Handler mHandler, Integer page,
			Integer limit) {
		String url = URLConstants.BASE_USER_URL + URLConstants.USER_SHARE_LIST;
		Map<String, Object> params = new HashMap<>();
		params.put("page", page);
		params.put("limit", limit);
		HttpRequest.post(mContext, mHandler, url, new JSONObject(params),
				ShareListVO.class, HttpRequest.REQUEST_TYPE_CLASS, 170, 171, true);
	}

	/**
	 * 分享
	 * 
	 * @param mContext
	 * @param mHandler
	 * @param id
	 *            商品id
	 */
	public static void shareAdd(Context mContext, Handler mHandler, String id) {
		String url = URLConstants.BASE_USER_URL + URLConstants.USER_SHARE_ADD;
		Map<String, Object> params = new HashMap<>();
		params.put("id", id);
		// The response is parsed into ShareVO from the util package, not into an entity class.
		HttpRequest.post(mContext, mHandler, url, new JSONObject(params),
				ShareVO.class, HttpRequest.REQUEST_TYPE_CLASS, 172, 173);
	}

	/**
	 * 取消分享
	 * 
	 * @param mContext
	 * @param mHandler
	 * @param ids
	 *            id集合
	 */
	public static void shareCancel(Context mContext, Handler mHandler, List<Integer> ids) {
		String url = URLConstants.BASE_USER_URL + URLConstants.USER_SHARE_CANCEL;
		// The body is a bare JSON array string, e.g. ids [3,7] give "[3,7]" with no wrapping
		// object, unlike cancelCollect, which nests ids under "ids".
		HttpRequest.post(mContext, mHandler, url, new JSONArray(ids).toString(),
				BaseVO.class, HttpRequest.REQUEST_TYPE_CLASS, 174, 175, true);
	}

	/**
	 * 清空分享列表
	 * 
	 * @param mContext
	 * @param mHandler
	 */
	public static void shareClear(Context mContext, Handler mHandler) {
		String url = URLConstants.BASE_USER_URL + URLConstants.USER_SHARE_CLEAR;
		// A GET with no parameters; the server decides whose list to clear.
		HttpRequest.getByOkGo(mContext, mHandler, url, null, BaseVO.class,
				HttpRequest.REQUEST_TYPE_CLASS, 176, 177, true);
	}

	/**
	 * 删除浏览记录
	 * 
	 * @param mContext
	 * @param mHandler
	 * @param ids
	 *            id集合
	 */
	public static void browseCancel(Context mContext, Handler mHandler, List<Integer> ids) {
		String url = URLConstants.BASE_USER_URL + URLConstants.USER_BROWSE_CANCEL;
		// Same bare-array body as shareCancel, sent to the browse path.
		HttpRequest.post(mContext, mHandler, url, new JSONArray(ids).toString(),
				BaseVO.class, HttpRequest.REQUEST_TYPE_CLASS, 178, 179, true);
	}

	/**
	 * 清空浏览列表
	 * 
	 * @param mContext
	 * @param mHandler
	 */
	public static void browseClear(Context mContext, Handler mHandler) {
		String url = URLConstants.BASE_USER_URL + URLConstants.USER_BROWSE_CLEAR;
		HttpRequest.getByOkGo(mContext, mHandler, url, null, BaseVO.class,
				HttpRequest.REQUEST_TYPE_CLASS, 180, 181, true);
	}

	/**
	 * 用户空间订单统计
	 * 
	 * @param mContext
	 * @param mHandler
	 */
	public static void getStatistic(Context mContext, Handler mHandler) {
		String url = URLConstants.BASE_USER_URL + URLConstants.USER_STATISTIC;
		// A GET with no parameters; the result is parsed as StatisticVO.
		HttpRequest.getByOkGo(mContext, mHandler, url, null, StatisticVO.class,
				HttpRequest.REQUEST_TYPE_CLASS, 182, 183);
	}

	// ------------------------------------------
	// 获取消息列表
	// account 用户手机号
	// page 页码
	// limit 页大小
	private final static int GET_USER_MSG_LIST = 60000;
	/**
	 * The four message methods use 60000 to 60007 in pairs, each pair declared next to its method.
	 */
	private final static int GET_USER_MSG_ERROR = 60001;
	public static void getMsgList(Context mContext, Handler mHandler, String p,
			String limit) {
		String method = URLConstants.BASE_USER_URL + URLConstants.MESSAGE_LIST;
		Map<String, Object> params = new HashMap<>();
		// The account comes from Utils.getUserAccount() when the request is built, not from a
		// parameter.
		params.put("account", Utils.getUserAccount());
		params.put("page", p);
		params.put("limit", limit);// 每页多少条数据；
		JSONObject jsonObject = new JSONObject(params);
		// True only when p is exactly "1": "1" gives true, while "2" or null gives false, and
		// calling equals on the literal means a null p throws nothing. The value is passed as the
		// last argument, after false.
		boolean mIsRegister = "1".equals(p);
		HttpRequest.post(mContext, mHandler, method, jsonObject.toString(),
				TMessageVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				GET_USER_MSG_LIST, GET_USER_MSG_ERROR, false, mIsRegister);
	}

	// 数据 id 消息id
	private final static int CHANGE_USER_MSG_STATE = 60002;
	private final static int CHANGE_USER_MSG_ERROR = 60003;
	// 修改消息状态
	public static void changeMsgState(Context mContext, Handler mHandler, String id) {
		String method = URLConstants.BASE_USER_URL + URLConstants.MESSAGE_CHANGE_STATE;
		Map<String, String> params = new HashMap<>();
		params.put("id", id);// 消息id
		// The id goes in the params map of a GET; the response is parsed into CategoryBean from
		// the classify package.
		HttpRequest.getByOkGo(mContext, mHandler, method, params, CategoryBean.class,
				HttpRequest.REQUEST_TYPE_CLASS, CHANGE_USER_MSG_STATE,
				CHANGE_USER_MSG_ERROR);
	}
	
	private final static int GET_UN_READ_MSG_COUNT = 60006;
	private final static int GET_UN_READ_MSG_ERROR = 60007;
	/**
	 * 获取未读消息数量，未登录时不请求
	 * 
	 * @param mContext
	 * @param mHandler
	 */
	public static void getUnReadMsgCount(Context mContext, Handler mHandler) {
		// When not logged in, the method returns before any request, so the Handler gets no
		// message and a caller must not wait for one.
		if (!Utils.isLogin(mContext)) {
			return;
		}
		String method = URLConstants.BASE_USER_URL + URLConstants.MESSAGE_GET_UNREAD_MSG_COUNT;
		Map<String, String> params = new HashMap<>();
		params.put("account", Utils.getUserAccount());
		HttpRequest.getByOkGo(mContext, mHandler, method, params,
				UnReadMsgCountVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				GET_UN_READ_MSG_COUNT, GET_UN_READ_MSG_ERROR);
	}

	// ----------------------------------------------------------------
	// pic 缩略图
	// name 消息标题
	// objId 对象id
	// objType 对象类型
	// type 消息类型
	private final static int MSG_ADD = 60004;
	/**
	 * msgAdd uses 60004/60005, which sit between the state-change and unread-count codes.
	 */
	private final static int MSG_ADDERROR = 60005;

	public static void msgAdd(Context mContext, Handler mHandler, String pic,
			String name, String objId, String objType, String type) {
		String method = URLConstants.BASE_USER_URL + URLConstants.MESSAGE_ADD;
		Map<String, Object> params = new HashMap<>();
		// Only the account is taken from Utils; all other fields come from the caller as strings.
		params.put("account", Utils.getUserAccount());// 手机号
		params.put("pic", pic);
		params.put("name", name);
		params.put("objId", objId);
		params.put("objType", objType);
		params.put("type", type);
		JSONObject jsonObject = new JSONObject(params);
		// The response is parsed into PayResultVO.
		HttpRequest.post(mContext, mHandler, method, jsonObject,
				PayResultVO.class, HttpRequest.REQUEST_TYPE_CLASS, MSG_ADD,
				MSG_ADDERROR);
	}

	/**
	 * account// 用户手机号，必填<br/>
	 * ip用户ip，必填<br/>
	 * state// 状态，必填<br/>
	 * <br/>
	 * 
	 * @param mContext
	 * @param mHandler
	 */
	public static void addLoginLog(Context mContext, Handler mHandler, String ip) {
		String method = URLConstants.BASE_USER_URL + URLConstants.LOGIN_ADD;
		Map<String, Object> params = new HashMap<>();
		params.put("account", Utils.getUserAccount());
		params.put("ip", ip);
		// state is always sent as "1"; only account and ip vary between calls.
		params.put("state", "1");
		JSONObject jsonObject = new JSONObject(params);
		// The JSON is sent as a string, with codes 70001/70002.
		HttpRequest.post(mContext, mHandler, method, jsonObject.toString(),
				CommonResultStateVO.class, HttpRequest.REQUEST_TYPE_CLASS, 70001,
				70002);
	}
	
	/*
	 * 功能描述 : 获取网络IP
	 *
	 */
	public static void getNetWorkIP(Context mContext, Handler mHandler) {

		// An absolute address to an external IP lookup service, not joined to any base in
		// URLConstants; the response is parsed as IPVO with codes 110110/110111, distinct from
		// checkmember's 110/111.
		String method = "http://ip.taobao.com/service/getIpInfo.php?ip=myip";
		HttpRequest.getByOkGo(mContext, mHandler, method, null, IPVO.class,
				HttpRequest.REQUEST_TYPE_CLASS, 110110,
				110111);
	}
}
