package com.caltatro.tuanle.http;

/**
 * app内部H5地址管理
 */
public interface HTMLConstants {

    String BASE_HTML_URL = "http://m.mall.example/app-share/views/";

    /**
     * 关于我们
     */
    String ABOUT_US = BASE_HTML_URL + "about_we.html";
    /**
     * 用户注册规则<p/>
     * <p>用户注册 url</p>
     */
    String USER_REGISTER_RULE = BASE_HTML_URL + "user_register_rule.html";
    /**
     * 商品描述说明<p/>
     * <p>商品描述说明 url</p>
     */
    String PRODUCT_DES_EXPLAIN = BASE_HTML_URL + "product_des_explain.html";
    /**
     * 定位说明<p/>
     * <p>定位说明 url</p>
     */
    String ORIENTATION_EXPLAIN = BASE_HTML_URL + "orientation_explain.html";
    /**
     * 常见问题<p/>
     * <p>常见问题 url</p>
     */
    String COMMON_TROUBLE = BASE_HTML_URL + "common_trouble.html";
    /**
     * 截图说明<p/>
     * <p>截图说明 url</p>
     */
    String SCREENSHOT_EXPLAIN = BASE_HTML_URL + "screenShot_explain.html";
    /**
     * 提现说明<p/>
     * <p>提现说明 url</p>
     */
    String TOCASH_RULE = BASE_HTML_URL + "toCash_rule.html";
    /**
     * 退货说明<p/>
     * <p>退货说明 url</p>
     */
    String REFUND_INSTRUCTION_RULE = BASE_HTML_URL + "return_rule.html";
    /**
     * 门店使用说明<p/>
     * <p>门店使用说明 url</p>
     */
    String STORE_USE_EXPLAIN = BASE_HTML_URL + "store_use_explain.html";
    /**
     * 现金使用说明<p/>
     * <p>现金使用说明 url</p>
     */
    String CASH_USE_EXPLAIN = BASE_HTML_URL + "cash_use_explain.html";



}
