/*
 * Holds the absolute base addresses and the relative endpoint paths that request builders join by
 * plain string concatenation, as in BASE_USER_URL + VIP_LOGIN. Every base ends in a slash and no
 * path starts with one, so each join gives exactly one separator. Paths declared near the end are
 * built from short prefix constants, e.g. GROUP + "tMerchant/list" gives "group/tMerchant/list".
 * All values are compile-time constants, so they are inlined into the classes that use them, and a
 * changed value takes effect only after those classes are recompiled.
 */
package com.caltatro.tuanle.http;

/**
 * Fields declared in an interface are implicitly public, static and final, so the modifiers
 * written on each line change nothing; the interface carries only constants.
 */
public interface URLConstants {
	/**
	 * Root of the main API. The good, user, order and IPC bases below hold exactly the same
	 * string, so a path joined to any of them reaches the same server path, and changing only one
	 * of them would move that group of endpoints elsewhere.
	 */
	public static final String BASE_TEMPLATE_URL = "https://api.backend.example/app-api/api/";
	/**
	 * The only base that differs from the others: UpFileBussniess joins APP_UPLOAD and
	 * APP_BATCH_UPLOAD to this one, not to the API root.
	 */
	public static final String BASE_PHOTO_URL = "https://api.backend.example/upload-service/";

	/**
	 * Each of these four equals BASE_TEMPLATE_URL; UserBussniess joins its paths only to
	 * BASE_USER_URL.
	 */
	public static final String BASE_GOOD_URL = "https://api.backend.example/app-api/api/";
	public static final String BASE_USER_URL = "https://api.backend.example/app-api/api/";
	public static final String BASE_ORDER_URL = "https://api.backend.example/app-api/api/";
	public static final String BASE_IPC_URL = "https://api.backend.example/app-api/api/";

	/**
	 * The "operate/" prefix is written out literally here, which gives the same string as
	 * concatenating the OPERATE constant declared further down.
	 */
	public static final String TEMPLATE_INDEX = "operate/tTemplatePage/index";// 商城首页数据
	public static final String TEMPLATE_SUBJECT_INDEX = "operate/tSubject/index";// 专题页面
	public static final String PURCHAS_ESET_INDEX = "operate/tcPurchaseSet/index";// 采购入口

	/**
	 * These goods, merchant and category paths carry no module prefix, unlike the
	 * "mall/tGoods/..." paths further down, so the two sets resolve to different server paths even
	 * though both name tGoods.
	 */
	public static final String GOOD_GET_GOODS_LIST = "tGoods/list";// 获取商品列表接口
	public static final String GOOD_SEARCH = "tGoods/search";// 搜索商品
	public static final String GOOD_GET_GOODS_DETAILS = "tGoods/detail";// 获取商品详情

	public static final String GOOD_GET_MERCHANT_INFO = "tMerchant/index";// 获取商家信息
	public static final String GOOD_GET_GOODS_BY_MERCHANT_CATEGORY = "tMerchant/categoryGoods";// 根据商家Id和类目Id获取商家的商品列表

	public static final String TYPE_GET_CATEGORY_LIST = "tCategory/list";// 根据类型获取分类信息

	/**
	 * Single-segment paths joined straight to the base; register and login both post only phone
	 * and password, so the login URL is the base followed by "login".
	 */
	public static final String VIP_REGISTER = "register";// 用户注册
	public static final String VIP_LOGIN = "login";// 用户登录
	/**
	 * Address paths sit directly under the base, without the "member/" prefix used by the profile
	 * paths below.
	 */
	public static final String ADDRESS_GET_AREA = "address/getArea";// 获取省市区联动
	public static final String ADDRESS_BY_ACCOUNT = "address/addressByAccount";// 获取默认地址
	public static final String GET_ADDRESS_INFO_BY_ID = "address/infoById";// 根据地址id获取地址详情
	public static final String ADDRESS_SET_DEFAULT = "address/setDefault";// 设置默认地址
	public static final String ADDRESS_DELETE = "address/delete";// 删除地址
	public static final String SAVE_OR_UPDATE = "address/saveOrUpdate";// 新增或修改地址

	/**
	 * Mall order paths are unprefixed, while the group-buy order paths further down are
	 * MEMBER_GROUP + "tOrders/...", so similarly named constants in the two sets point at
	 * different server paths.
	 */
	public static final String ORDER_SETTLEMENT = "tOrders/settlement";// 订单-获取结算信息
	public static final String ORDER_ORDER_IMM = "tOrders/orderImm";// 订单-立即下单
	public static final String ORDER_GET_DELIVERY_FEE = "tOrders/getDeliveryFee";// 订单-获取配送费
	public static final String ORDER_WALLET_PAY = "tOrders/walletPay";// 订单-钱包付款
	public static final String ORDER_GET_ORDER_COUNT = "tOrders/ordersCount";// 订单-获取各个订单类型数量
	public static final String ORDER_GET_ORDER_LIST = "tOrders/orderList";// 订单-获取订单列表
	/**
	 * Ends with a slash, so whatever is appended becomes the final path segment: ORDER_CANCEL +
	 * "42" gives "tOrders/cancel/42", whereas without the slash it would be "tOrders/cancel42".
	 * ORDER_RECEIVE_CONFIRM follows the same pattern.
	 */
	public static final String ORDER_CANCEL = "tOrders/cancel/";// 订单-取消订单
	public static final String ORDER_GET_ORDER_DETAILS = "tOrders/orderDetail";// 获取订单详情
	public static final String ORDER_CONFIRM = "tOrders/confirm";// 赊购订单确认
	public static final String ORDER_CONFIRM_IMM = "tOrders/confirmImm";// 赊购订单确认,返回支付参数
	public static final String ORDER_RECEIVE_CONFIRM = "tOrders/receiveConfirm/";// 用户收货
	public static final String ORDER_CALCULATE_PAID_AMOUNT = "tOrders/calculatePaidAmount";// 确认订单计算支付金额

	/**
	 * These three spell out "member/mall/" literally, the same string MEMBER_MALL + "tOrders/..."
	 * would produce.
	 */
	public static final String THIRD_PAY_COMPLETE = "member/mall/tOrders/thirdPayComplete";// 第三方支付订单修改订单状态--从微信支付回来后调用
	public static final String GET_WECHAT_PAY_PARAMS = "member/mall/tOrders/weixinSubCode";// 生成微信支付参数
	public static final String GET_ALI_PAY_PARAMS = "member/mall/tOrders/cnmobiCode";// 生成支付宝支付参数

	public static final String ORDER_GET_REFUND_LIST = "tRefund/list";// 退换货-获取订单退换货
	public static final String ORDER_GET_REFUND_DETAILS = "tRefund/detail";// 退换货-获取退货详情
	/**
	 * Trailing slash again: the caller appends the final segment directly.
	 */
	public static final String ORDER_REFUND_CANCEL = "tRefund/cancelRefund/";// 退换货-取消退货

	public static final String CART_GET_SHOP_CART = "tCart/index";// 购物车-获取购物车
	public static final String CART_ADD_CART = "tCart/add";// 购物车-添加购物车
	public static final String CART_UPDATE_NUM = "tCart/updateIndex";// 购物车-修改购物车商品数量
	public static final String CART_UPDATE_CART_DETAILS = "tCart/updateDetail";// 购物车-修改购物车商品规格
	public static final String CART_DELETE_CART = "tCart/delete";// 购物车-删除购物车商品

	public static final String SMS_SEND_SMS = "sms/tSms/send";// 短信-发送短信
	public static final String SMS_CHECK_SMS = "sms/tSms/check";// 短信-短信验证码校验

	/**
	 * The mall and group variants differ only in the "mall" versus "group" segment; the second
	 * equals MEMBER_GROUP + "tOrders/thirdPayParam".
	 */
	public static final String GET_THIRD_PAY_PARAMS = "member/mall/tOrders/thirdPayParam";// 获取第三方支付参数
	public static final String GET_IPC_THIRD_PAY_PARAMS = "member/group/tOrders/thirdPayParam";// 获取第三方支付参数

	/**
	 * Used by UserBussniess for the message list, message add, state change and unread count
	 * requests, all joined to BASE_USER_URL.
	 */
	public static final String MESSAGE_LIST = "member/tMessage/list";// 消息列表
	public static final String MESSAGE_ADD = "member/tMessage/add";// 新增消息
	public static final String MESSAGE_CHANGE_STATE = "member/tMessage/changeState";// 修改消息状态
	public static final String MESSAGE_GET_UNREAD_MSG_COUNT = "member/tMessage/messageCount";// 获取未读消息数量

	/**
	 * 上传图片
	 */
	public static final String APP_UPLOAD = "app/upload";
	/**
	 * Joined to BASE_PHOTO_URL by batchUpLoadFile. The segment is sent exactly as written, so it
	 * has to match the server path character for character.
	 */
	public static final String APP_BATCH_UPLOAD = "app/bathUpload";
	/**
	 * Account info, profile update and password change live under "member/", while CHECK_MEMBER,
	 * INFO_BY_PHONE and USER_FORGET_PASSWORD below are bare segments.
	 */
	public static final String USER_GET_ACCOUNT_INFO = "member/accountInfo";// 获取用户信息，包括账户金额
	public static final String UPDATE_PERSONAL_INFO = "member/updatePersonalInfo";// 用户修改个人信息
	public static final String CHECK_MEMBER = "checkmember";// 检测用户是否存在
	public static final String INFO_BY_PHONE = "infoByPhone";// 通过手机号获取用户
	public static final String USER_FORGET_PASSWORD = "forgetPassword";// 忘记密码
	public static final String UPDATE_PASSWORD = "member/updatePassword";// 修改密码

	public static final String GOODS_EVALUATE_LIST = "mall/tGoods/evaluateList";// 商品评价
	public static final String GET_EVALUATE_ORDER = "member/mall/tOrders/evaluateList";// 获取订单评价列表
	public static final String GOODS_ORDER_EVALUATE = "member/mall/tEvaluate/evaluate";// 订单评价提交

	/**
	 * Each of these three ends with a slash, so whatever the caller appends becomes its own final
	 * segment.
	 */
	public static final String GOODS_GET_HOT = "mall/tGoods/getHot/";// 获取热销商品
	public static final String GOODS_GET_RECOMMEND = "mall/tGoods/recommend/";// 获取推荐商品
	public static final String GOODS_GET_FAVORITE = "mall/tGoods/favorite/";// 获取优质好货
	public static final String MERCHANT_PAYMENT_TYPE = "mall/tMerchant/getMerchantType";// 获取商家支付方式

	public static final String REFUND_ORDER_REFUND = "member/mall/tRefund/orderRefund";// 订单退货
	public static final String REFUND_GOOD_REFUND = "member/mall/tRefund/detailRefund";// 商品退货
	public static final String REFUND_DELIVER = "member/mall/tRefund/deliver";// 提交寄货信息
	public static final String REFUND_REFUND_REASON = "member/mall/tRefund/refundReasons";// 获取退货原因

	public static final String PARTITION_GOODS = "mall/tMerchant/partitionGoods";// 商品区域配送信息
	/**
	 * Posted by UserBussniess.addLoginLog with account, ip and a fixed state.
	 */
	public static final String LOGIN_ADD = "tLoginLog/add";// 登录日志

	/**
	 * Only the index path uses the "operate/" prefix; every other purchase-order path below sits
	 * under "member/operate/".
	 */
	public static final String PURCHASE_ORDER_INDEX = "operate/tcPurchaseOrder/index";// 采购需求
	public static final String PURCHASE_ORDER_ADD = "member/operate/tcPurchaseOrder/add";// 采购需求：需求提交
	public static final String PURCHASE_ORDER_GET_LIST = "member/operate/tcPurchaseOrder/list";// 获取采购需求列表
	public static final String PURCHASE_ORDER_UPDATE = "member/operate/tcPurchaseOrder/update";// 商家修改采购需求
	public static final String PURCHASE_ORDER_GET_DETAILS = "member/operate/tcPurchaseOrder/detail";// 根据采购需求id获取采购需求详情

	public static final String PURCHASE_ORDER_GET_DETAILS_UPDATEBEFORE = "member/operate/tcPurchaseOrder/updateBefore";// 获取需求信息及报价信息
	public static final String PURCHASE_ORDER_GIVE_UP = "member/operate/tcPurchaseOrder/giveUp";// 采购需求：放弃

	/**
	 * The constant names vary between BROW and BROWSE, but all four paths share "member/tBrowse/".
	 */
	public static final String USER_BROW_ADD = "member/tBrowse/add";// 用户新增浏览纪录
	public static final String USER_BROW_LIST = "member/tBrowse/list";// 获取用户浏览纪录列表
	public static final String USER_BROWSE_CANCEL = "member/tBrowse/cancel";// 删除浏览纪录
	public static final String USER_BROWSE_CLEAR = "member/tBrowse/clear";// 清空浏览纪录

	public static final String USER_SHARE_LIST = "member/tShare/list";// 获取分享列表
	public static final String USER_SHARE_ADD = "member/tShare/add";// 分享
	public static final String USER_SHARE_CANCEL = "member/tShare/cancel";// 取消分享
	public static final String USER_SHARE_CLEAR = "member/tShare/clear";// 清空分享列表

	/**
	 * Fetched with a GET and no parameters by UserBussniess.getStatistic.
	 */
	public static final String USER_STATISTIC = "member/statistic";// 用户空间订单统计

	/**
	 * Every collect call sends a collectType, so one set of paths serves all collect types.
	 */
	public static final String USER_COLLECT_LIST = "member/tCollect/list";// 获取收藏列表
	public static final String USER_CLEAR_COLLECT_LIST = "member/tCollect/clear";// 清空收藏列表
	public static final String USER_CANCEL_COLLECT = "member/tCollect/cancel";// 取消收藏
	public static final String USER_IS_COLLECT = "member/tCollect/ifCollect";// 是否已收藏
	public static final String USER_ADD_COLLECT = "member/tCollect/collect";// 添加收藏

	/**
	 * Each prefix ends in a slash so the suffix concatenated after it starts a new segment. These
	 * constants must stay above the constants that use them, because Java rejects a field
	 * initializer that refers by simple name to a field declared later in the same type.
	 */
	public static final String GROUP = "group/";
	public static final String MALL = "mall/";
	public static final String OPERATE = "operate/";
	public static final String MEMBER_GROUP = "member/group/";
	public static final String MEMBER_MALL = "member/mall/";
	public static final String MEMBER_OPERATE = "member/operate/";

	/**
	 * Public group-buy lookups use GROUP, while order, refund and evaluation actions use
	 * MEMBER_GROUP, e.g. IPC_GET_ORDER_LIST is "member/group/tOrders/list".
	 */
	public static final String IPC_GET_MERCHANT_BY_CATEGORY = GROUP + "tMerchant/list";// 获取商家列表
	public static final String IPC_GET_NEARBY_SHOP = GROUP + "tMerchant/nearby";// 获取附近商家列表
	public static final String IPC_GET_HOT = GROUP + "tMerchant/getHot";// 获取热点商家

	public static final String IPC_GET_CATEGORY_LIST = GROUP + "tCategory/list";// 获取团购分类列表
	public static final String IPC_GET_MERCHANT_DETAILS = GROUP + "tMerchant/detail";// 获取商家详情
	public static final String IPC_GET_SETMEAL_DETAILS = GROUP + "tGoods/detail";// 获取套餐详情
	public static final String IPC_GET_ORDER_COUNT = MEMBER_GROUP + "tOrders/orderCount";// 订单-获取各个订单类型数量
	public static final String IPC_GET_ORDER_LIST = MEMBER_GROUP + "tOrders/list";// 获取订单列表
	public static final String IPC_GET_ORDER_DETAILS = MEMBER_GROUP + "tOrders/detail";// 获取订单详情
	public static final String IPC_GET_ORDER_REFUND_LIST = MEMBER_GROUP + "tRefund/list";// 退换货-获取订单退换货
	public static final String IPC_GET_ORDER_REFUND_DETAILS = MEMBER_GROUP + "tRefund/detail";// 退换货-获取退货详情
	public static final String IPC_SEZRCH_SHOP = GROUP + "tMerchant/search";// 搜索店铺
	public static final String IPC_ORDER_IMM = MEMBER_GROUP + "tOrders/orderImm";// 订单-立即下单
	/**
	 * IPC_CANCEL_ORDER ("tOrders/giveUp") and IPC_ORDER_CANCEL ("tOrders/cancel/") are two
	 * distinct endpoints despite their similar names.
	 */
	public static final String IPC_CANCEL_ORDER = MEMBER_GROUP + "tOrders/giveUp";// 取消订单
	public static final String IPC_CANCEL_APPLY = MEMBER_GROUP + "tOrders/cancelApply";// 取消申请
	public static final String IPC_VERIFICATION = MEMBER_GROUP + "tOrders/verification";// 验证码验证
	public static final String IPC_REFUND_ORDER = MEMBER_GROUP + "tOrders/refund";// 退款
	public static final String IPC_CONFIRM_REFUND_ORDER = MEMBER_GROUP + "tOrders/confirmRefund";// 确认退款
	public static final String IPC_ORDER_WALLET_PAY = MEMBER_GROUP + "tOrders/walletPay";// 钱包支付
	public static final String IPC_ORDER_CALCULATE_PAID_ACCOUNT = MEMBER_GROUP + "tOrders/calculatePaidAmount";// 计算支付金额
	/**
	 * Trailing slash: the appended value becomes the last path segment.
	 */
	public static final String IPC_ORDER_CANCEL = MEMBER_GROUP + "tOrders/cancel/";// 取消订单请求
	public static final String IPC_ORDER_CONFIRM_IMM = MEMBER_GROUP + "tOrders/confirmImm";// 团购订单确认,未付款：返回支付参数、已付款：提示支付成功
	public static final String IPC_THIRD_PAY_COMPLETE = MEMBER_GROUP + "tOrders/thirdPayComplete";// 团购订单第三方支付回调
	public static final String IPC_EVALUATE_LIST = GROUP + "tMerchant/evaluateList";// 获取评价列表
	public static final String IPC_ORDER_EVALUATE = MEMBER_GROUP + "tEvaluate/evaluate";// 提交评价

	/**
	 * Listing calls use MALL with the "tsPromotion" segment, while ordering uses MEMBER_MALL with
	 * "tPromotion". The two segments differ and both are sent as written; SNAP_GET_GOODS ends in a
	 * slash for an appended id.
	 */
	public static final String SNAP_GET_TITLE_LIST = MALL + "tsPromotion/getList";// 抢购首页标题时间段列表
	public static final String SNAP_GET_CURRENT_LIST = MALL + "tsPromotion/getCurrent";// 获取当前设置的秒杀活动
	public static final String SNAP_GET_GOODS = MALL + "tsPromotion/getGoods/";// 根据抢购表id获取抢购商品列表（无论时间段）
	public static final String SNAP_ORDER_IMM = MEMBER_MALL + "tPromotion/orderImm";// 立即下单
	public static final String SNAP_CONFIRM_ORDER_IMM = MEMBER_MALL + "tPromotion/confirmImm";// 抢购订单确认
}
