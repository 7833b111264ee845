/*
 * Gives each outcome of an asynchronous HTTP request, and a few locally defined dialog actions, a
 * fixed int code. A result can then travel as one number and be matched by comparing or switching
 * on it. Codes are grouped by module into numeric ranges, and each success constant has a failure
 * partner exactly one above it. As interface fields they are implicitly public static final
 * compile-time constants, so every class that uses them has the number copied in at compile time
 * and must be rebuilt when a value here changes.
 */
package com.caltatro.tuanle.http;

/**
 *   http 异步消息 MsgType
 */
public interface MsgTypes {
    /**
     * The negative codes from -9 to -1 are all distinct and lie below every request code, which
     * starts at 0. A receiver can therefore tell a local dialog or action code from a request
     * outcome by its sign alone.
     */
    int DIALOG_CANCEL_ORDER=-9;//自定义 取消订单 对话框
    int DIALOG_COMPATIBLE_COMPLETE=-8;//自定义 兼容提示 对话框
    int DIALOG_ALTER_LOGIN_ID=-7;//自定义 修改登录名提示框
    int DIALOG_ALTER_PWD=-6;//自定义 修改密码提示框
    /**
     * Declaration order has no effect in Java; -3 sits between -6 and -5 only in the source. A new
     * code in this block needs just a negative value not yet taken, such as -10.
     */
    int DIALOG_UPDATE=-3;//自定义更新提示
    int PPT_SWITCH=-5;//切换手机到投屏
    int DIALOG_EXIT_LOGIN=-4;//自定义 退出登录提示框
    int DIALOG_GOTO_OK=-2;//自定义 跳转图片详情后是否返回
    /**
     * As the highest negative code, -1 marks the upper edge of the local block; any new request
     * code must stay at zero or above to keep the sign split.
     */
    int DONOTHING=-1;              //自定义 什么都不用做

    /**
     * Login and logoff share 0 for success and 1 for failure. A receiver that gets 0 cannot tell
     * from the number which of the two finished and must rely on which request it issued. A single
     * switch also cannot list both names as case labels, because Java rejects duplicate case
     * constants.
     */
    int COMMON_LOGIN_SUCCESS = 0;               //登录成功                    //公共
    int COMMON_LOGIN_FAILED = 1;               //登录失败
    int COMMON_LOGOFF_SUCCESS = 0;              //登出成功
    int COMMON_LOGOFF_FAILED = 1;              //登出失败
    /**
     * The common account codes step by ten per request, with success on the multiple of ten and
     * failure one above it, for example registration at 10/11 and password change at 20/21.
     */
    int COMMON_REG_SUCCESS = 10;              //注册成功
    int COMMON_REG_FAILED = 11;              //注册失败
    int COMMON_ALTER_PASSWORD_SUCCESS = 20;              //修改密码成功
    int COMMON_ALTER_PASSWORD_FAILED = 21;              //修改密码失败
    int COMMON_ADD_PWD_PROTECTED_SUCCESS = 30;
    int COMMON_ADD_PWD_PROTECTED_FAILED = 31;
    int COMMON_FIND_PWD_SUCCESS = 40;              //找回密码成功
    int COMMON_FIND_PWD_FAILED = 41;              //找回密码失败
    int COMMON_LOG_LOGIN_SUCCESS = 50;              //日志上传成功
    int COMMON_LOG_LOGIN_FAILED = 51;              //日志上传失败
    int COMMON_LOG_EXCEPTION_UPLOAD_SUCCESS = 60;              //异常上传成功
    int COMMON_LOG_EXCEPTION_UPLOAD_FAILED = 61;              //异常上传失败
    int COMMON_JPUSH_REG_SUCCESS = 70;              //极光推送注册成功
    int COMMON_JPUSH_REG_FAILED = 71;              //极光推送注册失败
    int COMMON_GET_USERID_SUCCESS = 80;              //获取userId成功
    int COMMON_GET_USERID_FAILED = 81;              //获取userId失败
    /**
     * These pairs and the update pairs 122 to 125 fall between the ten-step codes. The 95/96 pair
     * shows that a success value need not be even; the only pattern is that failure is one higher.
     */
    int FORGET_PWD_SUCCESS = 90;
    int FORGET_PWD_FAILED = 91;
    int RESET_PWD_SUCCESS = 95;
    int RESET_PWD_FAILED = 96;
    int UPDATE_PERSONAL_INFO_SUCCESS = 122;
    int UPDATE_PERSONAL_INFO_FAILED = 123;
    int UPDATE_PASSWORD_SUCCESS = 124;
    int UPDATE_PASSWORD_FAILED = 125;

    /**
     * Collection, browse, share and statistic codes run 162 to 183 in consecutive pairs, while the
     * user codes below use 120, 130, 140, 150 and 160. Because 160/161 and 162/163 sit side by
     * side, any new value between 110 and 183 must be checked against both groups.
     */
    int USER_COLLECT_LIST_SUCCESS = 162;             //收藏列表成功
    int USER_COLLECT_LIST_FAILED = 163;              //收藏列表失败
    int USER_CLEAR_COLLECT_LIST_SUCCESS = 164;       //清空收藏列表成功
    int USER_CLEAR_COLLECT_LIST_FAILED = 165;        //清空收藏列表失败
    int USER_BROW_LIST_SUCCESS = 166;                //浏览列表成功
    int USER_BROW_LIST_FAILED = 167;                 //浏览列表失败
    int USER_BROW_ADD_SUCCESS = 168;                 //添加浏览成功
    int USER_BROW_ADD_FAILED = 169;                  //添加浏览失败
    int USER_SHARE_LIST_SUCCESS = 170;               //分享列表成功
    int USER_SHARE_LIST_FAILED = 171;                //分享列表失败
    int USER_SHARE_ADD_SUCCESS = 172;                //添加分享成功
    int USER_SHARE_ADD_FAILED = 173;                 //添加分享失败
    int USER_SHARE_CANCEL_SUCCESS = 174;             //取消分享成功
    int USER_SHARE_CANCEL_FAILED = 175;              //取消分享失败
    int USER_SHARE_CLEAR_SUCCESS = 176;              //删除分享成功
    int USER_SHARE_CLEAR_FAILED = 177;
    int USER_BROWSE_CANCEL_SUCCESS = 178;
    int USER_BROWSE_CANCEL_FAILED = 179;
    int USER_BROWSE_CLEAR_SUCCESS = 180;
    int USER_BROWSE_CLEAR_FAILED = 181;
    int USER_STATISTIC_SUCCESS = 182;
    int USER_STATISTIC_FAILED = 183;
    int USER_FORGET_PASSWORD_SUCCESS = 130;
    int USER_FORGET_PASSWORD_FAILED = 131;
    int USER_ADD_COLLECT_SUCCESS = 140;              //添加收藏成功
    int USER_ADD_COLLECT_FAILED = 141;               //添加收藏失败
    int USER_CANCEL_COLLECT_SUCCESS = 150;           //取消收藏成功
    int USER_CANCEL_COLLECT_FAILED = 151;            //取消收藏失败
    int USER_GET_ACCOUNT_INFO_SUCCESS = 120;
    int USER_GET_ACCOUNT_INFO_FAILED = 121;
    int USER_IS_COLLECT_SUCCESS = 160;
    int USER_IS_COLLECT_FAILED = 161;


    /**
     * Phone validation at 110/111 and lookup by phone at 112/113 fill the gap just below account
     * info at 120.
     */
    int VALIDATE_PHONE_SUCCESS = 110;
    int VALIDATE_PHONE_FAILED = 111;

    int INFO_BY_PHONE_SUCCESS = 112;
    int INFO_BY_PHONE_FAILED = 113;

    /**
     * The values 5 and 6 appear nowhere else in this interface, so they fit inside the low block
     * whose values 0 and 1 are shared by login and logoff.
     */
    int THIRD_LOGIN_SUCCESS = 5;
    int THIRD_LOGIN_FAILED = 6;

    /**
     * 70001/70002 lies far above every other account code and shares the 70000s with no other
     * module.
     */
    int LOGIN_ADD_SUCCESS = 70001;
    int LOGIN_ADD_FAILED = 70002;
    /***
     *  周边模块,
     */
    int TYPE_GET_CATEGORY_LIST_SUCCESS = 1000;   //商家分类列表成功
    /**
     * The category list pair is the only one in the 1000s range.
     */
    int TYPE_GET_CATEGORY_LIST_FAILED = 1001;    //商家分类列表失败
    /***
     *  商家模块,
     */
    int IPC_GET_MERCHANT_BY_CATEGORY_SUCCESS = 10000;   //根据分类代码获取商家列表成功
    /**
     * Merchant codes occupy 10000 to 10157. Their order-related codes are separate numbers from
     * the order module's 4000 and 30000 ranges, so a check against 4000 will never match 10022.
     */
    int IPC_GET_MERCHANT_BY_CATEGORY_FAILED = 10001;    //根据分类代码获取商家列表失败
    int IPC_GET_MERCHANT_DETAILS_SUCCESS = 10010;       //根据商家Id获取商家详细信息成功
    int IPC_GET_MERCHANT_DETAILS_FAILED = 10011;        //根据商家Id获取商家详细信息失败
    int IPC_GET_SETMEAL_DETAILS_SUCCESS = 10020;        //根据商家Id，商家套餐类别Id，获取该商家符合该商家套餐类别Id的商家套餐信息成功
    int IPC_GET_SETMEAL_DETAILS_FAILED = 10021;         //根据商家Id，商家套餐类别Id，获取该商家符合该商家套餐类别Id的商家套餐信息失败
    int IPC_GET_ORDER_LIST_SUCCESS = 10022;             //获取购买或核销订单列表成功
    int IPC_GET_ORDER_LIST_FAILED = 10023;              //获取购买或核销订单列表失败
    int IPC_GET_ORDER_DETAILS_SUCCESS = 10024;          //获取购买或核销订单详情成功
    int IPC_GET_ORDER_DETAILS_FAILED = 10025;           //获取购买或核销订单详情失败
    int IPC_GET_ORDER_COUNT_SUCCESS = 10026;            //获取退款中订单或待退款订单的数量成功
    int IPC_GET_ORDER_COUNT_FAILED = 10027;             //获取退款中订单或待退款订单的数量失败
    int IPC_GET_ORDER_REFUND_LIST_SUCCESS=10028;        //获取退款/售后订单列表成功
    int IPC_GET_ORDER_REFUND_LIST_FAILED=10029;         //获取退款/售后订单列表失败
    int IPC_GET_ORDER_REFUND_DETAILS_SUCCESS=10030;     //获取退款/售后订单详情信息成功
    int IPC_GET_ORDER_REFUND_DETAILS_FAILED=10031;      //获取退款/售后订单详情信息失败
    int IPC_CANCEL_ORDER_SUCCESS=10032;                 //取消订单成功
    int IPC_CANCEL_ORDER_FAILED=10033;                  //取消订单失败
    int IPC_REFUND_ORDER_SUCCESS=10034;                 //申请退款订单成功
    int IPC_REFUND_ORDER_FAILED=10035;                  //申请退款订单失败
    int IPC_CONFIRM_REFUND_ORDER_SUCCESS=10036;         //确认退款订单成功
    int IPC_CONFIRM_REFUND_ORDER_FAILED=10037;          //确认退款订单失败
    int IPC_CANCEL_APPLY_SUCCESS=10037;                //取消申请成功
    int IPC_CANCEL_APPLY_FAILED=10038;                 //取消申请失败
    /**
     * From 10100 the immediate-order, prepay confirm, amount calculation, wallet pay, cancel and
     * evaluate codes step by ten. The source order differs from the numeric order: 10120 is
     * declared after 10130, and verification at 10142 comes numerically just after the cancel pair
     * at 10140/10141.
     */
    int IPC_ORDER_IMM_SUCCESS = 10100;              //立即下单成功
    int IPC_ORDER_IMM_FAILED = 10101;               //立即下单失败
    int IPC_ORDER_CONFIRM_IMM_SUCCESS = 10110;              //确认预支付成功
    int IPC_ORDER_CONFIRM_IMM_FAILED = 10111;               //确认预支付失败
    int IPC_ORDER_WALLET_PAY_SUCCESS = 10130;              //订单钱包支付成功
    int IPC_ORDER_WALLET_PAY_FAILED = 10131;               //订单钱包支付失败
    int IPC_ORDER_CALCULATE_PAID_ACCOUNT_SUCCESS = 10120;   //计算实付金额成功
    int IPC_ORDER_CALCULATE_PAID_ACCOUNT_FAILED = 10121;    //计算实付金额失败
    /**
     * This cancel pair, 10140/10141, has different values from the cancel-order pair 10032/10033
     * above, so code that compares against one will never see the other.
     */
    int IPC_ORDER_CANCEL_SUCCESS = 10140;
    int IPC_ORDER_CANCEL_FAILED = 10141;
    int IPC_ORDER_EVALUATE_SUCCESS = 10150;
    int IPC_ORDER_EVALUATE_FAILED = 10151;
    int IPC_EVALUATE_LIST_SUCCESS=10152;
    int IPC_EVALUATE_LIST_FAILED=10153;
    /**
     * Search and hot list codes take 10154 to 10157, continuing in steps of two from the evaluate
     * list at 10152/10153.
     */
    int IPC_SEZRCH_SHOP_SUCCESS=10154;
    int IPC_SEZRCH_SHOP_FAILED=10155;
    int IPC_GET_HOT_SUCCESS=10156;
    int IPC_GET_HOT_FAILED=10157;
    int IPC_VERIFICATION_SUCCESS=10142;        //核销成功
    int IPC_VERIFICATION_FAILED=10143;         //核销失败

    /***
     *  商品模块
     */
    int GOOD_GET_GOODS_LIST_SUCCESS = 2000; //获取商品列表成功
    /**
     * Goods codes span 2000 to 2201 and interleave with cart codes (2040 to 2081) and with
     * evaluation and home goods codes (2100 to 2109) declared further down. The whole 2000s block
     * must be read together before a new number is chosen.
     */
    int GOOD_GET_GOODS_LIST_FAILED = 2001; //获取商品列表失败
    int GOOD_GET_GOODS_DETAILS_SUCCESS = 2010; //获取商品详细成功
    int GOOD_GET_GOODS_DETAILS_FAILED = 2011; //获取商品详细失败
    int GOOD_GET_GOODS_BY_MERCHANT_CATEGORY_SUCCESS = 2030; //根据商家类别查找商品成功
    int GOOD_GET_GOODS_BY_MERCHANT_CATEGORY_FAILED = 2031; //根据商家类别查找商品失败
    int GOOD_GET_MERCHANT_INFO_SUCCESS = 2020; //获取商家详细信息成功
    int GOOD_GET_MERCHANT_INFO_FAILED = 2021; //获取商家详细信息失败

    int GOOD_SEARCH_SUCCESS = 2090; //商品搜索成功
    int GOOD_SEARCH_FAILED = 2091; //商品搜索失败
    int PARTITION_GOODS_SUCCESS = 2092;
    int PARTITION_GOODS_FAILED = 2093;
    /**
     * 2200/2201 sits apart from the other goods codes; the irregular spacing in the declaration
     * does not change the value.
     */
    int MERCHANT_PAYMENT_TYPE_SUCCESS=2200;    //获取商家支付类型列表成功
    int MERCHANT_PAYMENT_TYPE_FAILED=    2201;     //获取商家支付类型列表失败
    /***
     * 购物车
     */
    int CART_GET_SHOP_CART_SUCCESS = 2040;   //获取购物车成功
    /**
     * Cart codes fill the tens 2040 to 2080 that the goods codes leave free between 2030 and 2090.
     */
    int CART_GET_SHOP_CART_FAILED = 2041;    //获取购物车失败
    int CART_ADD_CART_SUCCESS = 2050;  //添加购物车成功
    int CART_ADD_CART_FAILED = 2051;  //购物车添加失败
    int CART_UPDATE_NUM_SUCCESS = 2060;  //修改购物车数量成功
    int CART_UPDATE_NUM_FAILED = 2061;  //修改购物车数量失败
    int CART_UPDATE_CART_DETAILS_SUCCESS = 2070;    //修改购物车详细成功
    int CART_UPDATE_CART_DETAILS_FAILED = 2071;
    int CART_DELETE_CART_SUCCESS = 2080;    //删除购物车成功
    int CART_DELETE_CART_FAILED = 2081;

    /***
     *  消息模块
     */
    int MESSAGE_LIST_SUCCESS = 60000;  //消息模块列表成功
    /**
     * Message codes run 60000 to 60007 in steps of two with no gaps, so the next free pair in this
     * range is 60008/60009.
     */
    int MESSAGE_LIST_FAILED = 60001;  //消息模块列表失败
    int MESSAGE_CHANGE_STATE_SUCCESS = 60002;  //消息列表状态修改成功
    int MESSAGE_CHANGE_STATE_FAILED = 60003;  //消息列表状态修改失败
    int MESSAGE_ADD_SUCCESS = 60004;  //消息添加成功
    int MESSAGE_ADD_FAILED = 60005;  //消息添加失败
    int MESSAGE_GET_UNREAD_MSG_COUNT_SUCCESS = 60006;    //获取未读消息数量成功
    int MESSAGE_GET_UNREAD_MSG_COUNT_FAILED = 60007;   //获取未读消息数量失败
    /***
     * 订单模块
     */
    int ORDER_GET_ORDER_LIST_SUCCESS = 4000;
    /**
     * The order list, refund list, details, refund details and count codes step by ten from 4000
     * to 4041. Their declaration order (4000, 4020, 4040, 4010, 4030) differs from the numeric
     * order.
     */
    int ORDER_GET_ORDER_LIST_FAILED = 4001;
    int ORDER_GET_ORDER_DETAILS_SUCCESS = 4020;
    int ORDER_GET_ORDER_DETAILS_FAILED = 4021;
    int ORDER_GET_ORDER_COUNT_SUCCESS = 4040;
    int ORDER_GET_ORDER_COUNT_FAILED = 4041;
    int ORDER_GET_REFUND_LIST_SUCCESS = 4010;
    int ORDER_GET_REFUND_LIST_FAILED = 4011;
    int ORDER_GET_REFUND_DETAILS_SUCCESS = 4030;
    int ORDER_GET_REFUND_DETAILS_FAILED = 4031;

    /**
     * The 30000 range is shared by order flow, refund (30080 to 30109) and payment (30110 to
     * 30131), and these interleave. For example, refund reason at 30080 sits between receive
     * confirm at 30070 and cancel at 30102.
     */
    int ORDER_ORDER_IMM_SUCCESS = 30000;
    int ORDER_ORDER_IMM_FAILED = 30001;
    int ORDER_GET_DELIVERY_FEE_SUCCESS = 30010;
    int ORDER_GET_DELIVERY_FEE_FAILED = 30011;
    int ORDER_CONFIRM_IMM_SUCCESS = 30020;
    int ORDER_CONFIRM_IMM_FAILED = 30021;
    int ORDER_CALCULATE_PAID_AMOUNT_SUCCESS = 30030;
    int ORDER_CALCULATE_PAID_AMOUNT_FAILED = 30031;
    int ORDER_SETTLEMENT_SUCCESS = 30040;
    int ORDER_SETTLEMENT_FAILED = 30041;
    int ORDER_CONFIRM_SUCCESS = 30050;
    int ORDER_CONFIRM_FAILED = 30051;
    int ORDER_WALLET_PAY_SUCCESS = 30060;
    int ORDER_WALLET_PAY_FAILED = 30061;
    int ORDER_RECEIVE_CONFIRM_SUCCESS = 30070;
    int ORDER_RECEIVE_CONFIRM_FAILED = 30071;
    /**
     * These pairs take 30102 to 30107 in steps of two, between refund's 30100/30101 and refund
     * delivery at 30108/30109. As a result no value from 30100 to 30113 is free.
     */
    int ORDER_CANCEL_SUCCESS = 30102;
    int ORDER_CANCEL_FAILED = 30103;
    int GET_EVALUATE_ORDER_SUCCESS = 30104;
    int GET_EVALUATE_ORDER_FAILED = 30105;
    int ORDER_REFUND_CANCEL_SUCCESS = 30106;
    int ORDER_REFUND_CANCEL_FAILED = 30107;

    /***
     * 退款模块
     */
    int REFUND_REFUND_REASON_SUCCESS = 30080;
    int REFUND_REFUND_REASON_FAILED = 30081;
    int REFUND_GOOD_REFUND_SUCCESS = 30090;
    int REFUND_GOOD_REFUND_FAILED = 30091;
    int REFUND_ORDER_REFUND_SUCCESS = 30100;
    int REFUND_ORDER_REFUND_FAILED = 30101;
    int REFUND_DELIVER_SUCCESS = 30108;
    int REFUND_DELIVER_FAILED = 30109;
    /***
     *  模板专题模块
     */
    int TEMPLATE_INDEX_SUCCESS = 20000;             //模板首页
    /**
     * Template codes 20000 to 20011 share the 20000s with the purchase codes 21000 to 21071
     * declared below.
     */
    int TEMPLATE_INDEX_FAILED = 20001;
    int TEMPLATE_SUBJECT_INDEX_SUCCESS = 20010;
    int TEMPLATE_SUBJECT_INDEX_FAILED = 20011;
    /**
     * 订单评价模块
     */
    int GOODS_ORDER_EVALUATE_SUCCESS = 2100;
    /**
     * Evaluation and home goods codes run 2100 to 2109 in steps of two, directly above the search
     * and partition codes 2090 to 2093.
     */
    int GOODS_ORDER_EVALUATE_FAILED = 2101;
    int GOODS_EVALUATE_LIST_SUCCESS = 2102;
    int GOODS_EVALUATE_LIST_FAILED = 2103;
    /**
     * 首页商品
     */
    int GOODS_GET_HOT_SUCCESS = 2104;
    int GOODS_GET_HOT_FAILED = 2105;
    int GOODS_GET_FAVORITE_SUCCESS = 2106;
    int GOODS_GET_FAVORITE_FAILED = 2107;
    int GOODS_GET_RECOMMEND_SUCCESS = 2108;
    int GOODS_GET_RECOMMEND_FAILED = 2109;
    /**
     * app公用接口
     */
    int APP_SEND_SMS_SUCCESS = 80000;          //发送短信验证码成功
    /**
     * The SMS pair uses 80000/80001, while the batch upload pair sits at 50010/50011, next to the
     * file upload pair 50000/50001 at the end.
     */
    int APP_SEND_SMS_FAILED = 80001;
    int APP_BATCH_UPLOAD_SUCCESS = 50010;
    int APP_BATCH_UPLOAD_FAILED = 50011;

    /**地址模块*/
    int ADDRESS_GET_AREA_SUCCESS = 40000;      //获取地区列表成功
    /**
     * Address codes run 40000 to 40011 in consecutive pairs; the last pair lacks the ADDRESS
     * prefix but belongs to the same range.
     */
    int ADDRESS_GET_AREA_FAILED = 40001;
    int ADDRESS_SAVE_OR_UPDATE_SUCCESS = 40002; // 保存/修改地址成功
    int ADDRESS_SAVE_OR_UPDATE_FAILED = 40003;
    int ADDRESS_DELETE_SUCCESS = 40004;         // 删除地址成功
    int ADDRESS_DELETE_FAILED = 40005;
    int ADDRESS_SET_DEFAULT_SUCCESS = 40006;    // 设置默认地址成功
    int ADDRESS_SET_DEFAULT_FAILED = 40007;
    int ADDRESS_GET_ADDRESS_SUCCESS = 40008;    // 获取地址列表成功
    int ADDRESS_GET_ADDRESS_FAILED = 40009;
    int GET_ADDRESS_INFO_BY_ID_SUCCESS = 40010; // 获取地址详细信息成功
    int GET_ADDRESS_INFO_BY_ID_FAILED = 40011;
    //采购单
    int PURCHAS_ESET_INDEX_SUCCESS = 21000;
    /**
     * Purchase codes step by ten from 21000 to 21071, success on the multiple of ten and failure
     * one above.
     */
    int PURCHAS_ESET_INDEX_FAILED = 21001;
    int PURCHASE_ORDER_INDEX_SUCCESS = 21010;
    int PURCHASE_ORDER_INDEX_FAILED = 21011;
    int PURCHASE_ORDER_ADD_SUCCESS = 21020;
    int PURCHASE_ORDER_ADD_FAILED = 21021;
    int PURCHASE_ORDER_GET_LIST_SUCCESS = 21030;
    int PURCHASE_ORDER_GET_LIST_FAILED = 21031;
    int PURCHASE_ORDER_GET_DETAILS_SUCCESS = 21040;
    int PURCHASE_ORDER_GET_DETAILS_FAILED = 21041;
    int PURCHASE_ORDER_GIVE_UP_SUCCESS = 21050;
    int PURCHASE_ORDER_GIVE_UP_FAILED = 21051;
    int PURCHASE_ORDER_GET_DETAILS_UPDATEBEFORE_SUCCESS = 21060;
    int PURCHASE_ORDER_GET_DETAILS_UPDATEBEFORE_FAILED = 21061;
    int PURCHASE_ORDER_UPDATE_SUCCESS = 21070;
    int PURCHASE_ORDER_UPDATE_FAILED = 21071;

    // 支付模块
    int GET_THIRD_PAY_PARAMS_SUCCESS = 30112;
    /**
     * 30112 is declared before 30110; the numeric order of the payment codes is 30110, 30112,
     * 30120, 30130.
     */
    int GET_THIRD_PAY_PARAMS_FAILED = 30113;
    int THIRD_PAY_COMPLETE_SUCCESS = 30110;
    int THIRD_PAY_COMPLETE_FAILED = 30111;
    int GET_ALI_PAY_PARAMS_SUCCESS = 30120;
    int GET_ALI_PAY_PARAMS_FAILED = 30121;
    int GET_WECHAT_PAY_PARAMS_SUCCESS = 30130;
    int GET_WECHAT_PAY_PARAMS_FAILED = 30131;

    /***
     * 投屏接口
     */
    int SNAP_GET_CURRENT_LIST_SUCCESS = 5000;     //获取目前专题列表成功
    /**
     * Screen projection codes use 5000 to 5005 in consecutive pairs and are the only codes in the
     * 5000s.
     */
    int SNAP_GET_CURRENT_LIST_FAILED = 5001;
    int SNAP_GET_TITLE_LIST_SUCCESS = 5002;
    int SNAP_GET_TITLE_LIST_FAILED = 5003;
    int SNAP_GET_GOODS_SUCCESS = 5004;
    int SNAP_GET_GOODS_FAILED = 5005;

    /**
     * 50000/50001 and 50010/50011 are the only codes in the 50000s, so 50020 would clash with
     * nothing declared here.
     */
    int UPLOAD_FILE_SUCCESS=50000;
    int UPLOAD_FILE_FAILED=50001;

}
